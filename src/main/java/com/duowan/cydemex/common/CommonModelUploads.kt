package com.duowan.cydemex.common

import com.duowan.cydemex.common.scheduler.YYTaskExecutor

/**
 * The upload that leaves the local file as it is (CommonModel.uploadPictureWithoutRename): it
 * uploads on a worker, cancels the caller's timeout when the upload ends and hands the uploaded
 * picture's url to the listener on the main thread, or onFail when the reply names none.
 */
fun CommonModel.uploadKeepingTheFile(filename: String, timeout: Runnable, listener: CommonModel.UploadPictureListener?) {
    YYTaskExecutor.execute {
        val imageUrl = uploadAttachment(filename)
        YYTaskExecutor.removeRunnableFromMainThread(timeout)
        if (listener != null) {
            mainHandler.post { if (imageUrl.isNullOrEmpty()) listener.onFail() else listener.onSuccess(imageUrl) }
        }
    }
}
