/*
 * Carries one dynamic text entry for an SVGA animation: a key, its text value, and an optional
 * color and size, all fixed at construction. Every property read logs through LogInjectManager
 * first.
 */
package com.cydemex.mobile.tools.svgaPlayer

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class SvgaDynamicTextData(key: String, value: String, color: String?, size: Int?) {
    val key: String = key
        get() {
            LogInjectManager.info("Inject_SvgaDynamicTextData", arrayOf<Any?>("getKey"))
            return field
        }

    val value: String = value
        get() {
            LogInjectManager.info("Inject_SvgaDynamicTextData", arrayOf<Any?>("getValue"))
            return field
        }

    val color: String? = color
        get() {
            LogInjectManager.info("Inject_SvgaDynamicTextData", arrayOf<Any?>("getColor"))
            return field
        }

    val size: Int? = size
        get() {
            LogInjectManager.info("Inject_SvgaDynamicTextData", arrayOf<Any?>("getSize"))
            return field
        }
}
