/*
 * Places two anchor videos side by side over the video container and draws each available frame
 * into its scaled slot. If the container is missing, a fixed offset and size are used in its
 * place.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF

open class AllaDorCaptureAttaches : AbsAnchorVideoAttaches() {

    override fun getVideoLocation(index: Int, activity: Activity): RectF {
        val anchor = getVideoContainer(activity)
        val location = anchor?.let { getLocationInActivity(activity, it) } ?: intArrayOf(200, 0)
        val width = anchor?.width?.toFloat() ?: 200f
        val height = anchor?.height?.toFloat() ?: 200f
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val bottom = top + height
        // Example: a container at (0, 100) sized 400×300 gives index 0 (0, 100, 200, 400) and
        // index 1 (200, 100, 400, 400). Any index other than 1 gets the left half.
        return if (index == 1) {
            // Both halves are cut from the container width, starting at its left offset.
            RectF(left + width / 2, top, left + width, bottom)
        } else {
            RectF(left, top, left + width / 2, bottom)
        }
    }

    override fun attachVideo(canvas: Canvas, activity: Activity, scale: Float) {
        getVideoScreenShot(0)?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, getScaledVideoLocation(0, activity, scale), null)
            bitmap.recycle()
        }
        getVideoScreenShot(1)?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, getScaledVideoLocation(1, activity, scale), null)
            bitmap.recycle()
        }
    }

    companion object {
        fun create() = AllaDorCaptureAttaches()

        // Java callers take the layout through Companion.getAttaches().
        fun getAttaches(): AnchorVideoAttach = create()
    }
}
