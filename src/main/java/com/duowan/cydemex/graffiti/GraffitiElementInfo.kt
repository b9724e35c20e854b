/*
 * Holds one placed graffiti image: its prop, position and bitmap.
 */
package com.duowan.cydemex.graffiti

import android.graphics.Bitmap
import android.support.annotation.Keep

import nativemap.java.Types

@Keep
class GraffitiElementInfo(val propInfo: Types.PropInfo, val x: Float, val y: Float, var bitmap: Bitmap)
