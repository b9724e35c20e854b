/*
 * Draws only the first video's snapshot onto a canvas, at the base class's scaled rectangle for
 * index 0. getVideoLocation here returns the container's full bounds, and subclasses inherit this
 * layout.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF

open class SingleVideoPanel : VideoEffectBase() {
    override fun attachVideo(canvas: Canvas, activity: Activity, scale: Float) {
        val index = 0
        val snapshot = getVideoScreenShot2(index)
        if (snapshot != null) {
            val dst = getScaledVideoRect(index, activity, scale)
            canvas.drawBitmap(snapshot, null, dst, null)
            snapshot.recycle()
        }
    }

    override fun getVideoLocation(index: Int, activity: Activity): RectF {
        val container = getZwLoveVideoContainer(activity)
        val loc = container?.let {
            getRelativeLocation(activity, it)
        } ?: intArrayOf(0, 0)
        val x = loc[0].toFloat()
        val y = loc[1].toFloat()
        val bottom = y + (container?.height?.toFloat() ?: 0f)
        val right = x + (container?.width?.toFloat() ?: 0f)
        return RectF(x, y, right, bottom)
    }

    companion object {
        fun create(): SingleVideoPanel {
            return SingleVideoPanel()
        }
    }
}
