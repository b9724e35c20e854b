/*
 * Builds a downscaled screenshot of the Activity by drawing layers onto one bitmap and then
 * cropping it. captureScreen reads the game type as an index and creates an RGB_565 bitmap at
 * CAPTURE_SCALE of the decor view size. It runs four composites on that bitmap's canvas in a fixed
 * order, crops to the area getFitSize computes, and recycles the full bitmap.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.SystemClock
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

class StarMomentsCapture(private val captureScale: Float = 0.35f) {
    private fun createScreenBitmap(activity: Activity, scale: Float): Bitmap {
        val width = (activity.window?.decorView?.width ?: 0)
        val height = (activity.window?.decorView?.height ?: 0)
        return Bitmap.createBitmap(
            (width * scale).toInt(), (height * scale).toInt(),
            Bitmap.Config.RGB_565
        )
    }

    private fun cropBitmap(bitmap: Bitmap, rect: RectF): Bitmap {
        return Bitmap.createBitmap(
            bitmap,
            rect.left.toInt(),
            rect.top.toInt(),
            rect.width().toInt(),
            rect.height().toInt()
        )
    }

    private fun getFitSize(activity: Activity, scale: Float, index: Int): RectF {
        val width = activity.window?.decorView?.width ?: 0
        val height = activity.window?.decorView?.height ?: 0
        val topPosition = getAnchorVideoAttaches(index).getVideoLocation(0, activity).top
        // Keep at most a 2:3 (width:height) area below the top of the first video
        val fitHeight = (height * 1.0f).coerceAtMost(width / (2f / 3f) + topPosition)
        // The edges are multiplied by the same scale as the screen bitmap, so the crop uses that
        // bitmap's pixel coordinates.
        return RectF(0f, topPosition * scale, width * scale, fitHeight * scale)
    }

    /**
     * 屏幕截图
     */
    suspend fun captureScreen(activity: Activity): Bitmap {
        val start = System.currentTimeMillis()
        val model: GameCenterModel? = LoveModelManager.getModel2(GameCenterModel::class.java)
        // Without a model, index 0 is passed to the composites and to getFitSize.
        val index = model?.gameType ?: 0
        val screenBitmap = createScreenBitmap(activity, CAPTURE_SCALE)
        val canvas = Canvas(screenBitmap)
        // Order matters: every composite draws onto the same canvas, so later ones paint over
        // earlier ones.
        arrayOf(
            BackgroundComposite(),
            AnchorVideoComposite(),
            TransparentActivityComposite(),
            EffectVideosComposite()
        ).forEach {
            val start = SystemClock.uptimeMillis()
            Logger.debug(TAG, "${it.javaClass.simpleName} start")
            it.composite(canvas, activity, CAPTURE_SCALE, index)
            Logger.debug(TAG, "${it.javaClass.simpleName} end, cost:${SystemClock.uptimeMillis() - start}")
        }
        val output = cropBitmap(screenBitmap, getFitSize(activity, CAPTURE_SCALE, index))
        screenBitmap.recycle()
        Logger.info(TAG, "截屏耗时：${System.currentTimeMillis() - start}")
        return output
    }

    companion object {
        private const val TAG = "StarMomentsCapture"
        private const val CAPTURE_SCALE = 0.35f
    }
}
