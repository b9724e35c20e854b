/*
 * Makes sure the bundled face-model archive is unpacked into app-private storage, then passes the
 * model file paths to a listener. getModelFilePath checks whether the model folder already has any
 * entry. If it does, it calls the listener at once on the caller's thread. If not, it unzips the
 * asset archive on an IO thread and reports either the paths or an error on the main thread. The
 * paths are seven fixed names built from constants, and checkFile only logs whether each one
 * exists.
 */
package com.duowan.cydemex.engagement.venus

import android.annotation.SuppressLint

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.YYFileUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * @描述: 识别管理器类
 */
object FaceDetectionManager {
    /**
     * This base folder under filesDir is the unzip target, and modelFileDir creates it on demand.
     */
    private val VENUS_MODEL_BASE_DIR = (GlobalAppManager.application.applicationContext.filesDir.absolutePath
            + File.separator + "venus_model")
    /**
     * Ends with a separator so that file names can be appended directly. Unzipping targets the
     * base folder, so this subfolder appears only through the archive's own entries.
     */
    private val VENUS_MODEL_DIR = VENUS_MODEL_BASE_DIR + File.separator + "venus_face_data" + File.separator
    /**
     * A path inside the APK assets, passed to unZipAssetFile as the archive to extract.
     */
    private const val VENUS_MODEL_NAME = "venus_model/venus_cpu_data_model.zip"
    private const val MODEL_SUFFIX = ".vnmodel"
    const val TAG = "FaceDetectionManager"

    /**
     * 获取模型的文件路径
     *
     * 模型文件不存在时，会异步解压后再回调
     */
    fun getModelFilePath(listener: OnObtainModelFilePathListener?) {
        // Any single entry in the folder counts as present, so a partly extracted folder skips
        // unzipping and still reports all seven paths.
        if (modeFileExits()) {
            MLog.info(TAG, "modeFileExits is true")
            if (listener != null) {
                // On this path the callback runs synchronously on whatever thread called
                // getModelFilePath.
                listener!!.obtainModelFilePathSuccess(listModelFilePaths())
            }
        } else {
            unzipModelFileAndSetPath(listener)
        }
    }

    /**
     * ====================================================================================================
     * 子线程中执行操作
     * 解压模型文件，并列出模型文件。
     */
    @SuppressLint("CheckResult")
    private fun unzipModelFileAndSetPath(listener: OnObtainModelFilePathListener?) {
        MLog.info(TAG, "unzipModelFileAndSetPath called")
        // A one-item stream used only to move the work off the caller's thread. The returned
        // Disposable is discarded, which is why CheckResult is suppressed.
        Flowable.just(VENUS_MODEL_NAME).subscribeOn(Schedulers.io())
                .map(object : Function<String, Array<String>> {
                    override fun apply(t: String): Array<String> {
                        // Unzipping and listing both run on the IO scheduler. An exception thrown
                        // by either one goes to the error consumer below instead of the success
                        // consumer.
                        YYFileUtils.unZipAssetFile(GlobalAppManager.application.applicationContext,
                                t, modelFileDir.absolutePath)
                        return listModelFilePaths()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { strings ->
                    MLog.info(TAG, "unzipModelFileAndSetPath success~！")
                    if (null != listener) {
                        // Both outcomes reach the listener on the main thread because of
                        // observeOn, unlike the synchronous path in getModelFilePath.
                        listener!!.obtainModelFilePathSuccess(strings)
                    }
                }, Consumer { throwable ->
                    MLog.info(TAG, "unzipModelFileAndSetPath error~, message %s", throwable?.message ?: "")
                    if (null != listener) {
                        listener!!.unZipModelFileError()
                    }
                    if (MLog.isDebuggable()) {
                        throwable!!.printStackTrace()
                    }
                })

    }

    /**
     * 判断模型文件存在
     */
    private fun modeFileExits(): Boolean {
        // File.list returns null when the path is missing or is not a directory, and that case is
        // treated as no model.
        val files = File(VENUS_MODEL_DIR).list()
        return files != null && files.size > 0
    }

    /**
     * ----------------------------------------------------------------------------------------------------
     * 返回一个文件夹，即文件夹里面的全部模型文件
     */
    internal fun listModelFilePaths(): Array<String> {
        // Always returns model0 to model6 with the suffix, whether or not each file exists.
        val files = arrayOf(VENUS_MODEL_DIR + "model0" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model1" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model2" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model3" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model4" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model5" + MODEL_SUFFIX, VENUS_MODEL_DIR + "model6" + MODEL_SUFFIX)
        // Logs the existence of each path but returns nothing, so a missing file never changes the
        // result.
        checkFile(files)
        return files
    }

    internal val modelFileDir: File
        get() {
            // Checked on every access, so the folder is recreated if it was deleted. The result of
            // mkdirs is not checked.
            val dir = File(VENUS_MODEL_BASE_DIR)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

    private fun checkFile(files: Array<String>) {
        MLog.info(TAG, "checkFile called")
        for (path in files) {
            val f = File(path)
            MLog.info(TAG, "checkFile called, f.exists() = " + f.exists() + ", path = " + path)
        }
    }

    /**
     * 将模型文件转换好路径
     */
    interface OnObtainModelFilePathListener {
        /**
         * 成功
         */
        fun obtainModelFilePathSuccess(paths: Array<String>)

        /**
         * 失败
         */
        fun unZipModelFileError()
    }
}
