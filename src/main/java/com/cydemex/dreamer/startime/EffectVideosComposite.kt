/*
 * Draws every playing Mp4PlayerView in the activity's content tree onto a given canvas, so a
 * screenshot of the page can include video frames. composite walks the view tree for players, asks
 * each one's VodPlayer for a frame through a suspended callback, and draws each frame at the
 * player's window position, scaled. Players are handled one after another, so each frame request
 * finishes before the next starts.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift.widget.Mp4PlayerView
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.transvod.player.VodPlayer

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class EffectVideosComposite : PictureCompositor {
    /**
     * Depth-first search that does not descend into a found player; the linked set keeps tree
     * order and drops repeats.
     */
    private fun findMp4Children(group: ViewGroup): Collection<View> {
        val result = linkedSetOf<View>()
        group.children.forEach {
            if (it is Mp4PlayerView) {
                result.add(it)
            } else if (it is ViewGroup) {
                result.addAll(findMp4Children(it))
            }
        }
        return result
    }

    /**
     * 得到mp4的截图
     */
    private suspend fun getBitmapFromVodPlayer(mp4Player: Mp4PlayerView): Bitmap? {
        return when {
            !mp4Player.isAttachedToWindow -> {
                Logger.info(TAG, "mp4Player is not attached to window")
                null
            }
            mp4Player.visibility != View.VISIBLE -> {
                Logger.info(TAG, "mp4Player is not visible")
                null
            }
            else -> {
                val vodPlayer = mp4Player.player
                // If no frame arrives within 1000 ms, withTimeout throws a cancellation exception
                // that leaves composite and skips the remaining players.
                withTimeout(1000) {
                    suspendCancellableCoroutine<Bitmap?> { continuation ->
                        Logger.info(TAG, "mp4Player isPlaying ${mp4Player.isPlaying}")
                        if (mp4Player.isPlaying && vodPlayer != null) {
                            // The frame is delivered on the main thread handler, which resumes the
                            // suspended caller.
                            vodPlayer.screenShot(YYTaskExecutor.mainThreadHandler(), object : VodPlayer.VodPlayerScreenShotCallback {
                                override fun onScreenShot(bmp: Bitmap) {
                                    Logger.info(TAG, "vodPlayer got bitmap")
                                    continuation.resume(bmp, onCancellation = {
                                        Logger.error(
                                            TAG,
                                            "getBitmapSync $it main:${Looper.getMainLooper() == Looper.myLooper()}"
                                        )
                                    })
                                }
                            })
                        } else {
                            // A player that is not playing, or has no VodPlayer, yields null at
                            // once instead of waiting for the timeout.
                            continuation.resume(null, onCancellation = {
                                Logger.error(
                                    TAG,
                                    "getBitmapSync vodPlayer no playing $it"
                                )
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills window-relative coordinates, which match the content root used by composite.
     */
    private fun getLocationOnActivity(view: View): IntArray {
        return intArrayOf(0, 0).also {
            view.getLocationInWindow(it)
        }
    }

    /**
     * 查找出所有打开的mp4内容，并提得到他们在页面上的位置、大小和截图，检查到异常情况立马返回
     */
    override suspend fun composite(canvas: Canvas, activity: Activity, scale: Float, timeout: Int) {
        // One rectangle is reused for every player to avoid allocating in the loop.
        val tmpRect = RectF()
        // Uses the first child of the content frame as the root; without a ViewGroup there,
        // nothing is drawn.
        val rootViewGroup = activity.findViewById<View>(android.R.id.content).let { it as? ViewGroup }?.getChildAt(0)
        if (rootViewGroup !is ViewGroup) return
        val start = SystemClock.uptimeMillis()
        val mp4WindowList = findMp4Children(rootViewGroup)
        mp4WindowList.forEach { mp4Player ->
            mp4Player as Mp4PlayerView
            // 同步阻塞获取bitmap
            val bitmap = getBitmapFromVodPlayer(mp4Player)
            if (bitmap != null) {
                Logger.debug(TAG, "composite mp4")
                // Example: left 100, top 200, width 300, height 150 and scale 0.5 give the
                // rectangle 50, 100, 200, 175.
                val (l, t) = getLocationOnActivity(mp4Player)
                val w = mp4Player.width
                val h = mp4Player.height
                val l1 = (l) * scale
                val t1 = (t) * scale
                val r1 = (l + w) * scale
                val b1 = (t + h) * scale
                tmpRect.set(l1, t1, r1, b1)
                // A null source rectangle stretches the whole frame to fill the destination.
                canvas.drawBitmap(bitmap, null, tmpRect, null)
                // The frame is not used after drawing, so its pixel memory is released here.
                bitmap.recycle()
                Logger.info(TAG, "composite mp4 location:${tmpRect}")
            }
        }
        // Elapsed time covers the search, every frame request and all drawing.
        Logger.debug(TAG, "findMp4Children cost:${SystemClock.uptimeMillis() - start}")
    }

    private companion object {
        private const val TAG = "ICompositePicture"
    }
}
