// Stand-in for the host's user card (com.yy.dreamer.usercard): the look of a bottom button in the
// compact card: a rounded dark plate, and the label's size.
package com.yy.dreamer.usercard.bottomitem

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.TextView

object BottomItemStyles {
    @JvmStatic
    fun background(): Drawable = GradientDrawable().apply {
        cornerRadius = 16f
        setColor(Color.parseColor("#33000000"))
    }

    @JvmStatic
    fun applyLabelStyle(label: TextView?, width: Int, height: Int) {
        label?.layoutParams = FrameLayout.LayoutParams(width, height)
    }
}

typealias BottomItemStyle = BottomItemStyles
