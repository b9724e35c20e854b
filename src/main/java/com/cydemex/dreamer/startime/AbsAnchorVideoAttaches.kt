/*
 * Shared base for the layouts that draw anchor video frames onto a capture canvas. Subclasses give
 * each video index a rectangle in Activity coordinates through getVideoLocation and fetch frames
 * with getVideoScreenShot. getScaledVideoLocation multiplies that rectangle by the capture scale
 * so it lines up with a downscaled bitmap. A view's position becomes relative to the Activity by
 * subtracting the decor view's screen position from the view's own.
 */
package com.cydemex.dreamer.startime

import viewer.ViewerSdk
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.duowan.cydemex.R

abstract class AbsAnchorVideoAttaches : AnchorVideoAttach {
    private fun getActivityLocationOnScreen(activity: Activity): IntArray {
        val decorView = activity.window.decorView
        return getScreenLocation(decorView)
    }

    private fun scaleRect(rect: RectF, scale: Float): RectF {
        // Every edge is multiplied, so with scale 0.5 a rect (100, 40, 300, 240) becomes (50, 20,
        // 150, 120).
        return RectF(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale)
    }

    /**
     * 获取屏幕位置
     */
    private fun getScreenLocation(view: View): IntArray {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        return viewLocation
    }

    /**
     * 获取当前 view 在 Activity 中的位置
     */
    protected fun getLocationInActivity(activity: Activity, view: View): IntArray {
        val activityLocation = getActivityLocationOnScreen(activity)
        val dialogLocation = getScreenLocation(view)
        return intArrayOf(
            dialogLocation[0] - activityLocation[0], dialogLocation[1] - activityLocation[1]
        )
    }

    /**
     * 获取缩放之后的 video 位置
     */
    fun getScaledVideoLocation(index: Int, activity: Activity, scale: Float): RectF {
        return scaleRect(getVideoLocation(index, activity), scale)
    }

    protected fun getVideoContainer(activity: Activity): ViewGroup? {
        return activity.findViewById<ViewGroup>(R.id.zw_love_video_container)
    }

    protected fun getVideoScreenShot(index: Int): Bitmap? {
        return ViewerSdk.getViewerComponentApi().videoApi.getVideoScreenShot(index)
    }
}
