/*
 * Holds the integer list that the annotations map to key data of property
 * love_keyinfo_filter_config in the dreamer config KeyInfoFilterCheckerConfig. Each read and write
 * is logged.
 */
package com.cydemex.mobile.publessconfig

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(bssCode = "dreamer", name = "KeyInfoFilterCheckerConfig")
internal class KeyInfoFilterCheckerData {

    /**
     * Starts as an empty list, so readers see no entries until a value is set.
     */
    @BssValue(key = "data", property = "love_keyinfo_filter_config")
    var data: List<Int> = ArrayList()
        get() {
            LogInjectManager.info("Inject_KeyInfoFilterCheckerData", arrayOf("getData"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_KeyInfoFilterCheckerData", arrayOf("setData", value))
            field = value
        }

    override fun toString(): String {
        return "KeyInfoFilterCheckerData(data=$data)"
    }
}
