/*
 * Reads the status bar height from the system "status_bar_height" dimension, caches it, and
 * converts dp to pixels. getStatusBarHeight() passes in the application. If reading throws, an
 * Activity context falls back to reading the dimension through the Activity's resources and
 * rescaling it.
 */
package com.cydemex.mobile.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.yy.mobile.util.log.Logger as LogUtil

object ScreenUtil {
    /**
     * Zero means not yet read, so a device without the dimension recomputes it on every call.
     */
    private var cachedStatusBarHeight = 0 // 状态栏高度缓存

    private fun getStatusBarHeightFromActivity(activity: Activity?): Int {
        var statusBarHeight = 0
        try {
            if (activity != null) {
                val resourceId = Resources.getSystem().getIdentifier("status_bar_height",
                        "dimen", "android")
                if (resourceId > 0) {
                    val value1 = activity.getResources()
                            .getDimensionPixelSize(resourceId)
                    val value2 = Resources.getSystem().getDimensionPixelSize(resourceId)
                    // A larger or equal system value is used as is; a larger Activity value is
                    // rescaled from the Activity's density to the system density.
                    if (value2 >= value1) {
                        statusBarHeight = value2
                    } else {
                        val density1 = activity.getResources().getDisplayMetrics().density
                        val density2 = Resources.getSystem().getDisplayMetrics().density
                        val scaled = value1 * density2 / density1
                        // Rounds half away from zero: 72 px at Activity density 3 with system
                        // density 2.75 gives 66.0, plus 0.5 is 66.5, which truncates to 66.
                        statusBarHeight = (scaled + (if (scaled >= 0) 0.5f else -0.5f)).toInt()
                    }
                }
            }
        } catch (e: Resources.NotFoundException) {
        }
        return statusBarHeight
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            if (cachedStatusBarHeight == 0) {
                val resourceId = Resources.getSystem().getIdentifier("status_bar_height",
                        "dimen", "android")
                cachedStatusBarHeight = if (resourceId > 0) {
                    Resources.getSystem().getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                return cachedStatusBarHeight
            }
        } catch (t: Throwable) {
            LogUtil.error("ScreenUtil", "挂了 getStatusBarHeight$t")
            // Only an Activity context gets the fallback; any other context gets the cached value,
            // which may still be 0.
            if (context is Activity) {
                return getStatusBarHeightFromActivity(context)
            }
        }
        return cachedStatusBarHeight
    }

    @JvmStatic fun getStatusBarHeight(): Int = getStatusBarHeight(com.duowan.cydemex.GlobalAppManager.application())
    @JvmStatic fun getScreenSize(): IntArray = Resources.getSystem().displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

    /** dp in pixels of the system display. */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5, plus 0.5 is 28.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /** dp in pixels of the context's display. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
