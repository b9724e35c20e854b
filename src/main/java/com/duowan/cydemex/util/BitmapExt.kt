/*
 * Reports a bitmap's memory size: allocationByteCount on KitKat and later, byteCount before that.
 */
package com.duowan.cydemex.util

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getAllocationByteCount(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        this.allocationByteCount
    } else {
        this.byteCount
    }
}
