// Stand-in for the host program's file upload service (the BS2 upload that a host registers in Darts):
// the plug-in asks Darts for it and reports an error when the host has none.
package upload

import io.reactivex.Observable

interface UploadService {
    /** Uploads the local file at [path]; the result's response is the uploaded file's URL. */
    fun uploadToBs2Observable(path: String, type: Int, timeoutSeconds: Int): Observable<UploadResult>
}

/** code 0 with a response is a success; otherwise code and exception tell the failure. */
data class UploadResult(val code: Int, val response: String?, val exception: Throwable? = null)
