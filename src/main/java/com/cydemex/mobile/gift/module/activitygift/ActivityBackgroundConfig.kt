/*
 * Holds one background entry with a url and a playMode, neither of which Kotlin code outside the
 * class can reassign. Every getter call logs its name under Inject_ActivityBackgroundConfig before
 * returning the stored value.
 */
package com.cydemex.mobile.gift.module.activitygift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
public class ActivityBackgroundConfig
{
    val url : String = ""
        get() {
            LogInjectManager.info("Inject_ActivityBackgroundConfig", arrayOf<Any?>("getUrl"))
            return field
        }

    var playMode : Int = 0
        get() {
            LogInjectManager.info("Inject_ActivityBackgroundConfig", arrayOf<Any?>("getPlayMode"))
            return field
        }
        private set

    override fun toString(): String {
        return "ActivityBackgroundConfig:[$url, $playMode]"
    }
}
