/*
 * Uploads an image file as a multipart form POST, in two forms: an asynchronous one that reports
 * through a ResponseCallBack, and a blocking one that parks the calling thread until that callback
 * runs. upload wraps uploadImage with a callback that stores either the response text or the error
 * message in a shared local, sets a done flag and unparks the waiting thread. The form filename is
 * built from the file content's MD5 and its extension, while the file part is named by
 * UrlGenerator.
 */
package com.ixrozo.model

import android.util.Log
import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.MD5Utils
import com.duowan.yylove.yysdkpackage.im.contract.upload.UrlGenerator
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ImageUpload {
    private var TAG: String = "ImageUpload"
    private var url: String = "https://fs.upload.example/uploadfile"

    @JvmStatic
    fun upload(uid: Long, fileName: String) : String
    {
        // Captured so that the callback, which may run on another thread, can wake this one.
        val thread = Thread.currentThread()

        var ret = ""
        // The flag decides when waiting ends, not the wake-up itself, because parkNanos may return
        // early.
        val done = AtomicBoolean(false)

        val callBack = object: ResponseCallBack<String>()
        {
            override fun onSucceeded(call: Call?, result: String?) {

                if (result != null) {
                    ret = result
                }

                done.set(true)
                LockSupport.unpark(thread)

                if (result == null) {
                    throw NullPointerException()
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                ret = e?.message ?: ""

                Log.w(TAG, e.toString())

                done.set(true)
                LockSupport.unpark(thread)
            }

        }

        uploadImage(uid, fileName, callBack);

        // Block the caller until the callback fires or 60 seconds pass
        val nanoTimes = TimeUnit.SECONDS.toNanos(60)
        val deadline = System.nanoTime() + nanoTimes
        // Loops because parkNanos can wake early, and each pass sleeps only for the time left
        // before the deadline. If uploadImage fails synchronously, done is already true and the
        // loop is skipped.
        while (!done.get() && deadline - System.nanoTime() > 0) {
            LockSupport.parkNanos(deadline - System.nanoTime())
        }

        // After a timeout the result is empty; a callback that arrives later still writes ret, but
        // it is no longer read.
        return if (done.get()) ret else ""
    }

    /**
     * Asynchronous; on success or failure the result goes to the callback. If building the request
     * throws, the error is logged and passed to the callback's onFailure.
     */
    fun uploadImage(uid: Long, filePath: String, result: ResponseCallBack<String>) {
        try {
            val md5_name = MD5Utils.fileMd5(filePath)
            val ext = File(filePath).extension

            val pair = UrlGenerator.getDownloadUrlAndFileName(filePath, UrlGenerator.MediaType.IMAGE)
            var fName = pair.second as String

            var requestBodyBuilder = MultipartBody.Builder()
            requestBodyBuilder.setType(MultipartBody.FORM)
            // The name depends on the file's bytes, so uploading the same content again produces
            // the same filename.
            requestBodyBuilder.addFormDataPart("filename", md5_name + ext)

            requestBodyBuilder.addFormDataPart("bucket", "makefriends")
            requestBodyBuilder.addFormDataPart("uid", uid.toString())
            requestBodyBuilder.addFormDataPart("ticket", "")
            // The part is labelled image/jpeg whatever the file's extension.
            requestBodyBuilder.addFormDataPart("file", fName, RequestBody.create(MediaType.parse("image/jpeg"), File(filePath)))
            val requestBody: RequestBody = requestBodyBuilder.build()

            OkHttpUtil.getInstance().postAsync(
                url, requestBody,
                OkHttpUtil.PostThread.WORK_THREAD, result
            )
        } catch (e: Exception) {
            // Any failure while hashing, naming or building the request reaches onFailure with a
            // null call, so upload's wait still ends.
            MLog.error(TAG, "uploadImage error[file=%s]", filePath, e)
            result.onFailure(null, e)
        }
    }
}
