package com.duowan.cydemex.graffiti

import android.graphics.Bitmap

import com.ixrozo.java.Types.PropInfo

/**
 * Drawing surface behind GraffitiView; isSamePropInfo decides whether a new gift clears it.
 */
interface IGraffitiDrawView {
    fun clear()
    fun setMaxCount(count: Int)

    fun setGraffitiElement(propInfo: PropInfo, bitmap: Bitmap)

    fun isSamePropInfo(propInfo: PropInfo): Boolean

    fun release()
}
