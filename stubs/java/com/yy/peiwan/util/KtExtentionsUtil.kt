// Stand-in for the peiwan UI kit's Kotlin view helpers (com.yy.peiwan.util.KtExtentionsUtil), which
// no registry serves: dp to px through the system display density, and a view group's children.
package com.yy.peiwan.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

class KtExtentionsUtil {
    companion object {
        @JvmStatic
        fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

        @JvmStatic
        fun getChildViews(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }
    }
}
