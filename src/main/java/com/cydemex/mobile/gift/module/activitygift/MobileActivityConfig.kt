/*
 * Groups the banner and background config lists of an activity. Both lists are nullable, default
 * to null, and log every get and set under Inject_MobileActivityConfig. toString builds a readable
 * dump of both.
 */
package com.cydemex.mobile.gift.module.activitygift

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
public class MobileActivityConfig
{
    var activityBannerConfig : List<ActivityBannerConfig>? = null
        get() {
            LogInjectManager.info("Inject_MobileActivityConfig", arrayOf<Any?>("getActivityBannerConfig"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_MobileActivityConfig", arrayOf<Any?>("setActivityBannerConfig", value))
            field = value
        }
    var background : List<ActivityBackgroundConfig>? = null
        get() {
            LogInjectManager.info("Inject_MobileActivityConfig", arrayOf<Any?>("getBackground"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_MobileActivityConfig", arrayOf<Any?>("setBackground", value))
            field = value
        }

    override fun toString(): String {
        val res : String

        val builder = StringBuilder()
        builder.append("MobileActivityConfig:[")
        // Each banner uses its own toString and is followed by a comma, so a non-empty banner part
        // always ends with a trailing comma before the background section.
        activityBannerConfig?.let {
            for (config in it)
            {
                builder.append(config.toString()).append(",")
            }
        }

        builder.append(";background: ")
        // Background entries are appended as url, comma, playMode with no separator between
        // entries: entries ("a",1) and ("b",2) give "a,1b,2". A null list leaves the section
        // empty.
        background?.let {
            for (config in it)
            {
                builder.append(config.url).append(",").append(config.playMode)
            }
        }

        builder.append("]")

        res = builder.toString()
        return res
    }
}
