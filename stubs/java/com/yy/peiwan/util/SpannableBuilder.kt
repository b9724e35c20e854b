// Stand-in for the platform's rich text builder (com.yy.peiwan.util.SpannableBuilder): appends text in a colour
// (bold if asked) and pictures as image spans. The tag background drawable each piece names is not drawn.
package com.yy.peiwan.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

class SpannableBuilder private constructor(private val context: Context) {
    private val text = SpannableStringBuilder()

    fun append(piece: CharSequence?, bgRes: Int, colorRes: Int): SpannableBuilder = appendStyled(piece, bgRes, colorRes, false)

    fun appendStyled(piece: CharSequence?, bgRes: Int, colorRes: Int, bold: Boolean): SpannableBuilder {
        if (piece.isNullOrEmpty()) return this
        val start = text.length
        text.append(piece)
        text.setSpan(ForegroundColorSpan(context.resources.getColor(colorRes)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Appends the picture; null when it has no size to show. */
    fun appendImage(drawable: Drawable, align: Int): SpannableBuilder? {
        if (drawable.bounds.isEmpty) return null
        val start = text.length
        text.append("\uFFFC")
        text.setSpan(ImageSpan(drawable, align), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence = text

    companion object {
        @JvmStatic
        fun create(context: Context): SpannableBuilder = SpannableBuilder(context)
    }
}
