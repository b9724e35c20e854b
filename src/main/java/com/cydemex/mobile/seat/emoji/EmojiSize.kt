/*
 * Fixed emoji sizes in dp, converted to pixels by DensityUtil on every read.
 */
package com.cydemex.mobile.seat.emoji

import com.cydemex.mobile.util.DensityUtil

enum class EmojiSize(val width: Int,val height:Int) {
    Big(92,92),
    Middle(56,56),
    Small(46,46);

    val widthPx
        get() = DensityUtil.dipToPx(width.toFloat())

    val heightPx
        get() = DensityUtil.dipToPx(height.toFloat())
}
