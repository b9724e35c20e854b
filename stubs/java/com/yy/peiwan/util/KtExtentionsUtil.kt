// Stand-in for the peiwan UI kit's Kotlin view helpers (com.yy.peiwan.util.KtExtentionsUtil), which
// no registry serves: dp to px through the system display density, a view group's children,
// loading a picture into an image view, and a tap handler that drops repeated taps.
package com.yy.peiwan.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class KtExtentionsUtil {
    companion object {
        @JvmStatic
        fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

        val Int.dp: Float get() = dp(this)

        @JvmStatic
        fun getChildViews(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

        /** Loads the picture at url into the view, as ImageLoader.load does. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) = ImageLoader.load(view, url)

        /** Runs action on a tap, dropping taps within delayMs of the last one run; each run is reported under statId. */
        @JvmStatic
        fun setDelayedClick(view: View, delayMs: Long, action: () -> Unit, statId: String) {
            var last = 0L
            view.setOnClickListener {
                val now = android.os.SystemClock.elapsedRealtime()
                if (last == 0L || now - last >= delayMs) {
                    last = now
                    com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter.reportClick(statId)
                    action()
                }
            }
        }
    }
}
