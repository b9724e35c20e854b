// Stand-in for the peiwan UI kit's Kotlin view helpers (com.yy.peiwan.util.KtExtentionsUtil), which
// no registry serves: dp to px through the system display density, a view group's children, and
// loading a picture into an image view.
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
    }
}
