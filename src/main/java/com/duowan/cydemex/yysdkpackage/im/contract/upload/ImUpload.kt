/*
 * Uploads a local image file as a multipart form POST to a fixed endpoint, alongside the user's
 * uid and the AuthSDK cookies Base64-encoded with no line wraps. The upload part's file name comes
 * from UrlGenerator for the image media type. The server response goes to the caller's
 * ResponseCallBack on the UI thread through OkHttpUtil.
 */
package com.duowan.cydemex.yysdkpackage.im.contract.upload

import com.duowan.yylove.yysdkpackage.im.contract.upload.UrlGenerator

import android.util.Base64
import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.Base64Utils
import com.yy.udbauth.AuthSDK
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ImUpload {

    private val TAG = "ImUpload"
    private val url = "https://im-upload.example/user_upl.php"

    fun uploadImage(filePath: String, uid: Long, result: ResponseCallBack<String>) {
        // Any exception thrown while building or posting the request is only logged, and result is
        // never called in that case.
        try {
            val cookie = Base64Utils.encodeToString(AuthSDK.getYYCookies(), Base64.NO_WRAP)
            val fileName = UrlGenerator.getDownloadUrlAndFileName(filePath, UrlGenerator.MediaType.IMAGE).second

            val multipartBuilder = MultipartBody.Builder()
            multipartBuilder.setType(MultipartBody.FORM)
            multipartBuilder.addFormDataPart("uid", uid.toString())
            multipartBuilder.addFormDataPart("cooie", cookie)
            // The file part is always labelled image/jpeg, whatever the file's real format.
            multipartBuilder.addFormDataPart("screenshot", fileName, RequestBody.create(MediaType.parse("image/jpeg"), File(filePath)))

            val requestBody = multipartBuilder.build()

            OkHttpUtil.getInstance().postAsync(url, requestBody, OkHttpUtil.PostThread.UI_THREAD, result)
        } catch (ex: Exception) {
            MLog.error(TAG, "uploadImage error", ex)
        }
    }
}
