/*
 * Captures a screenshot for a report, scales it to half size and saves it as a JPEG in a temporary
 * reported folder, returning the saved path as a one-item Flowable. screenshotAndSave runs the
 * flow. The capture emits one bitmap or an error, then map calls saveScreenshot, which builds the
 * path and writes the file.
 */
package com.duowan.yylove.report


import com.duowan.cydemex.report.ReportScreenShot
import android.app.Activity
import android.graphics.Bitmap
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.YYFileUtils
import com.duowan.cydemex.util.YYImageUtils
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class ReportHelper {
    companion object {
        private val TAG = "ReportHelper"

        internal fun saveScreenshot(bitmap: Bitmap, context: Activity): String {
            // The path is built before any image work. If the folder cannot be created this
            // throws, and inside the Flowable map that reaches the subscriber as onError.
            val filePath = generateScreenshotPath(context)
            try {
                val resizeBitmap = YYImageUtils.resize(bitmap, 0.5f)
                if (resizeBitmap != null) {
                    YYFileUtils.saveBitmap(resizeBitmap, filePath, Bitmap.CompressFormat.JPEG,
                            80)
                } else {
                    MLog.info(TAG, "compress faild resizeBitmap")
                }
            } catch (e: Exception) {
                MLog.info(TAG, "compress faild " + e)
            }

            // The path is returned even when resizing gave null or saving threw, because those
            // failures are only logged.
            return filePath
        }

        @JvmStatic
        fun screenshotAndSave(isLiving: Boolean, reportUid: Long,
                              context: Activity): Flowable<String> {
            // Both the capture and the map that saves the file run on the main thread. subscribeOn
            // sets where the create block runs, and there is no observeOn before map.
            return Flowable.create<Bitmap>({ e ->
                val bitmap = ReportScreenShot.getScreenSnapShot(reportUid, context, isLiving)
                if (bitmap != null) {
                    e.onNext(bitmap)
                    e.onComplete()
                } else {
                    e.onError(IllegalStateException("截图失败"))
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(
                AndroidSchedulers.mainThread()).map { bitmap -> saveScreenshot(bitmap, context) }
        }

        private fun generateScreenshotPath(context: Activity): String {
            val reportDir = YYFileUtils.getTempFile(context, "/reported")
            if (!reportDir.exists() && !reportDir.mkdirs()) {
                throw IllegalStateException("创建截图文件路径失败")
            }

            return reportDir.absolutePath + "/" + "yy_report_" + buildScreenshotFileName()
        }

        private fun buildScreenshotFileName(): String {
            var fileName = ""
            // Example: at time 12345 and uid 42, the full name becomes
            // yy_report_12345_42_android_mobileyy.jpg.
            fileName += java.lang.Long.toString(System.currentTimeMillis()) + "_"
            fileName += LoginApi.uid.toString() + "_android_" + "mobileyy.jpg"
            return fileName
        }
    }

}
