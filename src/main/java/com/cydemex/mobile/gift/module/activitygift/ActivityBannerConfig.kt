/*
 * Holds one banner entry: level, background url, two text color strings with fixed defaults, and
 * font size. Kotlin code outside the class cannot reassign any of them, and every getter logs its
 * name under Inject_ActivityBannerConfig before returning.
 */
package com.cydemex.mobile.gift.module.activitygift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
public class ActivityBannerConfig
{
    var level = 0
        get() {
            LogInjectManager.info("Inject_ActivityBannerConfig", arrayOf<Any?>("getLevel"))
            return field
        }
        private set
    val bgUrl : String = ""
        get() {
            LogInjectManager.info("Inject_ActivityBannerConfig", arrayOf<Any?>("getBgUrl"))
            return field
        }
    val baseTextColor : String = "#ffe209"
        get() {
            LogInjectManager.info("Inject_ActivityBannerConfig", arrayOf<Any?>("getBaseTextColor"))
            return field
        }
    val keyTextColor : String = "#FFFFFF"
        get() {
            LogInjectManager.info("Inject_ActivityBannerConfig", arrayOf<Any?>("getKeyTextColor"))
            return field
        }
    var fontSize = 0
        get() {
            LogInjectManager.info("Inject_ActivityBannerConfig", arrayOf<Any?>("getFontSize"))
            return field
        }
        private set

    // Reads all five properties through their getters, so one call writes five log entries; unset
    // values show as 0 or the defaults.
    override fun toString(): String {
        return "ActivityBannerConfig: {level:$level,bgUrl:$bgUrl,baseTextColor:$baseTextColor,keyTextColor:$keyTextColor,fontSize:$fontSize}"
    }
}
