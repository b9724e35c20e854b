/*
 * Declares drawing-board operations: clearing, capping the count, placing a prop bitmap, comparing
 * props and releasing.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Bitmap

import nativemap.java.Types.PropInfo

interface IGraffitiDrawView {
    fun clear()
    fun setMaxCount(count: Int)

    fun setGraffitiElement(propInfo: PropInfo, bitmap: Bitmap)

    fun isSamePropInfo(propInfo: PropInfo): Boolean

    fun release()
}
