/*
 * Captures a frame from the live camera controller, crops it from the centre to an 8:9
 * width-to-height ratio, and saves it as an image file. takeScreenShot chains capture, crop and
 * save into an Observable that emits the saved path. The useCacheDir flag chooses between the app
 * cache directory and the app folder.
 */
package app.screenshot

import android.graphics.Bitmap
import app.camera.LiveCameraController
import app.love.ImageUtils
import com.duowan.lovebase.utils.repository.FileHelper
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.garvato.core.CoreManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object PreviewLiveUtils {

    /** The helper under the name its Java callers use. */
    @JvmField
    val instance = this

    /**
     * 保存截屏,useCacheDir为true时保存到app缓存目录下,否则保存到app目录下
     * @param bitmap 截屏
     * @param shortName 文件名
     * @return 路径
     */
    private fun saveScreenShot(
        bitmap: Bitmap,
        shortName: String,
        useCacheDir: Boolean
    ): String {
        return ImageUtils.saveImg(
            bitmap,
            shortName,
            if (useCacheDir) BasicConfig.getInstance().appContext.cacheDir.path else FileHelper.getAppFolder(),
            null
        )
    }

    private fun takeMyLiveScreenShot2(): Observable<Bitmap> {
        // Emits at most one bitmap. A missing controller or a null capture ends the stream with an
        // error instead.
        return Observable.create<Bitmap> { e ->
            val bitmap = CoreManager.getCore(
                LiveCameraController::class.java
            )?.takeScreenShot()
            Logger.info(
                "PreviewLiveUtils",
                "takeMyLiveScreenShot call, bitmap = " + bitmap
            )
            if (bitmap == null) {
                e.onError(Exception("bitmap == null"))
            } else {
                e.onNext(bitmap)
            }
        }.map { bitmap ->
            var bitmap = bitmap
            // Example: a 720x1280 frame gives a target height of 810, a top offset of (1280-810)/2
            // = 235 and a crop height of 810. A shorter 720x600 frame gets offset 0 and keeps its
            // full 600 rows, so it ends up wider than 8:9.
            if (bitmap.width != 0 && bitmap.height != 0) {
                // 按宽高比8:9从中间裁剪
                val height = bitmap.width * 9 / 8
                bitmap = ImageUtils.cropBitmap(
                    bitmap,
                    0,
                    Math.max(0, bitmap.height - height) / 2,
                    bitmap.width,
                    if (bitmap.height < height) bitmap.height else height,
                    true
                )!!
            }
            bitmap
        }
    }

    fun takeScreenShot(shortFileName: String, useCacheDir: Boolean): Observable<String> {
        // subscribeOn(io) runs the capture, crop and file save on an io thread.
        return takeMyLiveScreenShot2()
            .subscribeOn(Schedulers.io())
            .map { bitmap ->
                saveScreenShot(bitmap, shortFileName, useCacheDir)
            }
    }
}
