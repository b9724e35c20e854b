// Stand-in for the peiwan UI kit's avatar view (com.yy.peiwan.widget), which no registry serves: a
// round avatar with the frame (image or animation url) it wears; it keeps the urls and fetches none.
package com.yy.peiwan.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ZWAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var frameUrl: String? = null
        private set
    var frameSvgaUrl: String? = null
        private set

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.LTGRAY)
        }
    }

    fun setAvatarFrame(url: String?, svgaUrl: String?) {
        frameUrl = url
        frameSvgaUrl = svgaUrl
    }
}
