/*
 * Draws up to six video snapshots onto a canvas, each at the base class's scaled rectangle for its
 * index. getVideoLocation lays those indices out as a three-column, two-row grid over the video
 * recycler view.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF

class GridVideoPanel : VideoEffectBase() {
    override fun attachVideo(canvas: Canvas, activity: Activity, scale: Float) {
        val count = 6
        for (index in 0 until count) {
            val snapshot = getVideoScreenShot2(index)
            if (snapshot != null) {
                val dst = getScaledVideoRect(index, activity, scale)
                canvas.drawBitmap(snapshot, null, dst, null)
                // The bitmap is recycled as soon as it is drawn, so it cannot be used after this
                // point.
                snapshot.recycle()
            }
        }
    }

    override fun getVideoLocation(index: Int, activity: Activity): RectF {
        val videoScaleX = 3F
        val videoScaleY = 2F
        val container = getVideoRecyclerView(activity)
        val loc = container?.let {
            getRelativeLocation(activity, it)
        } ?: intArrayOf(200, 0)
        val w = container?.width?.toFloat() ?: 200F
        val h = container?.height?.toFloat() ?: 200F
        // Column is index % 3 and row is index / 3. For example, index 4 with w 300 and h 200 is
        // offset by (100, 100).
        val x = loc[0].toFloat() + ((index % 3) * w / (videoScaleX)).toFloat()
        val y = loc[1].toFloat() + ((index / 3) * h / (videoScaleY)).toFloat()
        val right = x + w / 3
        val bottom = y + h / 2
        return RectF(x, y, right, bottom)
    }

    companion object {
        fun create(): GridVideoPanel {
            return GridVideoPanel()
        }
    }
}
