/*
 * Lays out a single anchor video that covers the whole video container and draws frame 0 into that
 * scaled rectangle. MidaTiaCaptureAttaches reuses this layout unchanged.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF

open class EngagementCaptureAttaches : AbsAnchorVideoAttaches() {
    override fun getVideoLocation(index: Int, activity: Activity): RectF {
        val anchor = getVideoContainer(activity)
        // Without a container, the location and size fall back to zero, which gives an empty
        // rectangle at the origin, so the frame covers no area.
        val location = anchor?.let { getLocationInActivity(activity, it) } ?: intArrayOf(0, 0)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val bottom = top + (anchor?.height?.toFloat() ?: 0f)
        // The right edge is left plus the container width.
        val right = left + (anchor?.width?.toFloat() ?: 0f)
        return RectF(left, top, right, bottom)
    }

    override fun attachVideo(canvas: Canvas, activity: Activity, scale: Float) {
        getVideoScreenShot(0)?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, getScaledVideoLocation(0, activity, scale), null)
            bitmap.recycle()
        }
    }

    companion object {
        fun create() = EngagementCaptureAttaches()

        // Java callers take the layout through Companion.getAttaches().
        fun getAttaches(): AnchorVideoAttach = create()
    }
}
