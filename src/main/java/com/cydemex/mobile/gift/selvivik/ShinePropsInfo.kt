/*
 * Describes the gift in a shine notice: a fixed prop id, count and combo, plus a name and icon.
 * The name and icon are vars defaulting to null, so they can be filled in later. Each accessor
 * logs its name under Inject_ShinePropsInfo, and setters also log the new value.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class ShinePropsInfo(propId: Long, count: Long, combo: Long, name: String? = null, icon: String? = null) {
    val propId: Long = propId
        get() {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("getPropId"))
            return field
        }

    /**
     * Fixed at construction, like propId and combo; none of these three has a setter.
     */
    val count: Long = count
        get() {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("getCount"))
            return field
        }

    val combo: Long = combo
        get() {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("getCombo"))
            return field
        }

    /**
     * Null unless supplied, and mutable, so display details can be attached after the numeric
     * fields are set.
     */
    var name: String? = name
        get() {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("getName"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("setName", value))
            field = value
        }

    var icon: String? = icon
        get() {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("getIcon"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ShinePropsInfo", arrayOf<Any?>("setIcon", value))
            field = value
        }
}
