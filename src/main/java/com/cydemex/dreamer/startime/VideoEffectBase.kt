/*
 * Gives video effect subclasses helpers to find video containers in an activity, turn a view's
 * screen position into coordinates relative to the window's decor view, scale a video rectangle,
 * and fetch a video frame through the extension block's video API.
 */
package com.cydemex.dreamer.startime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import extension.ExtensionBlock
import com.duowan.cydemex.R

abstract class VideoEffectBase : VideoLayer {

    /**
     * Returns null when the activity's layout has no view with this id.
     */
    protected fun getVideoRecyclerView(activity: Activity): ViewGroup? {
        return activity.findViewById(R.id.video_rv)
    }

    protected fun getZwLoveVideoContainer(activity: Activity): ViewGroup? {
        return activity.findViewById(R.id.zw_love_video_container)
    }

    private fun getDecorViewLocation(activity: Activity): IntArray {
        val decorView = activity.window.decorView
        return getLocationOnScreen(decorView)
    }

    private fun getLocationOnScreen(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /**
     * Subtracting the decor view's screen origin makes the result window-relative: a view at
     * screen (100, 300) in a decor view at (0, 50) gives (100, 250).
     */
    protected fun getRelativeLocation(activity: Activity, view: View): IntArray {
        val decorViewLocation = getDecorViewLocation(activity)
        val videoLocation = getLocationOnScreen(view)
        return intArrayOf(
            videoLocation[0] - decorViewLocation[0],
            videoLocation[1] - decorViewLocation[1]
        )
    }

    /**
     * Every edge is multiplied, so scaling is anchored at the origin: (10, 20, 30, 40) scaled by 2
     * becomes (20, 40, 60, 80), moving the rectangle as well as resizing it.
     */
    private fun scaleRect(rect: RectF, scale: Float): RectF {
        return RectF(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        )
    }

    fun getScaledVideoRect(index: Int, activity: Activity, scale: Float): RectF {
        val videoRect = getVideoLocation(index, activity)
        return scaleRect(videoRect, scale)
    }

    protected fun getVideoScreenShot2(index: Int): Bitmap {
        return ExtensionBlock.instance.getViewerComponentApi().getVideoApi().getVideoScreenShot(index)
    }
}
