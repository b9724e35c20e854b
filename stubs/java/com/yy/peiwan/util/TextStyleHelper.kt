// Stand-in for the platform's text style helper (com.yy.peiwan.util.TextStyleHelper).
package com.yy.peiwan.util

import android.graphics.Typeface
import android.widget.TextView

object TextStyleHelper {
    /** Bold italic face for a title. */
    @JvmStatic
    fun boldMediumItalic(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD_ITALIC)
    }
}
