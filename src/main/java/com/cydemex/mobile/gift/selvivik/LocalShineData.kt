/*
 * Pairs one LocalShineNotice with an optional SVGA bitmap path and a consume flag. Every getter
 * and setter first calls LogInjectManager.info under the Inject_LocalShineData tag with its
 * accessor name, and setters also pass the new value, before reading or storing the field.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class LocalShineData(notice: LocalShineNotice, svgaBitmapPath: String? = null, consume: Boolean = false) {
    val notice: LocalShineNotice = notice
        get() {
            LogInjectManager.info("Inject_LocalShineData", arrayOf<Any?>("getNotice"))
            return field
        }

    /**
     * Null unless the caller supplies it. Because it is a var, the path can be attached after the
     * data object exists.
     */
    var svgaBitmapPath: String? = svgaBitmapPath
        get() {
            LogInjectManager.info("Inject_LocalShineData", arrayOf<Any?>("getSvgaBitmapPath"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_LocalShineData", arrayOf<Any?>("setSvgaBitmapPath", value))
            field = value
        }

    /**
     * Starts false unless passed. It is mutable, so a holder can mark the same instance as
     * consumed without building a new one.
     */
    var consume: Boolean = consume
        get() {
            LogInjectManager.info("Inject_LocalShineData", arrayOf<Any?>("getConsume"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_LocalShineData", arrayOf<Any?>("setConsume", value))
            field = value
        }
}
