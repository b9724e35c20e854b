/*
 * Holds one dynamic SVGA text entry: a key, its value, an optional color and an optional size;
 * @Keep keeps it from being stripped by code shrinking.
 */
package com.duowan.yylove.svgaplay

import android.support.annotation.Keep

@Keep
class SvgaDynamicTextData @JvmOverloads constructor(val key:String, val value: String, val color:String?, val size:Int?)
