/*
 * Holds one property entry of a gift config: a target int array, a validTime long, a count and a
 * ceil. Each getter and setter logs under Inject_ConfigProperty before touching the backing field,
 * setters with the new value, so every access leaves a log line.
 */
package com.cydemex.mobile.gift.module.activitygift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class ConfigProperty
{
    // Nullable with no default array; readers must handle null when no target was ever assigned.
    var target : IntArray? = null
        get() {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("getTarget"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("setTarget", value))
            field = value
        }

    // Starts at 0 like count and ceil, so an entry that was never assigned reads as all zeros.
    var validTime : Long = 0
        get() {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("getValidTime"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("setValidTime", value))
            field = value
        }

    var count : Int = 0
        get() {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("getCount"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("setCount", value))
            field = value
        }

    var ceil : Int = 0
        get() {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("getCeil"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ConfigProperty", arrayOf<Any?>("setCeil", value))
            field = value
        }
}
