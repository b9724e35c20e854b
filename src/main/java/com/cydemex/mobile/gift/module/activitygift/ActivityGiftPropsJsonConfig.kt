/*
 * Describes one activity gift props entry: an id, an SVGA url, a type string, a playMode int array
 * and a list of ConfigProperty items. Every property is publicly readable and writable. Both
 * directions log through LogInjectManager.info under Inject_ActivityGiftPropsJsonConfig, and
 * setters also log the new value. Apart from propsId, which starts at 0, all start null.
 */
package com.cydemex.mobile.gift.module.activitygift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

import java.util.ArrayList

@Keep
public class ActivityGiftPropsJsonConfig
{
    var propsId : Int = 0
        get() {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("getPropsId"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("setPropsId", value))
            field = value
        }
    var svgaUrl : String? = null
        get() {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("getSvgaUrl"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("setSvgaUrl", value))
            field = value
        }
    var type : String? = null
        get() {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("getType"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("setType", value))
            field = value
        }
    var playMode : IntArray? = null
        get() {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("getPlayMode"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("setPlayMode", value))
            field = value
        }
    // The getter returns the stored list itself, so items added or removed through it bypass the
    // setter and leave no log line.
    var property : ArrayList<ConfigProperty>? = null
        get() {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("getProperty"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ActivityGiftPropsJsonConfig", arrayOf<Any?>("setProperty", value))
            field = value
        }
}
