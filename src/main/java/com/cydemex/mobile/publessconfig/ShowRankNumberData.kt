/*
 * Holds the rank integer that the annotations map to property cydemex_reform of the dreamer config
 * showRankNumberConfig. Each read and write is logged.
 */
package com.cydemex.mobile.publessconfig

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(bssCode = "dreamer", name = "showRankNumberConfig")
class ShowRankNumberData {

    /**
     * Defaults to 1 until a value is set.
     */
    @BssValue(key = "rank", property = "cydemex_reform")
    var rank: Int = 1
        get() {
            LogInjectManager.info("Inject_ShowRankNumberData", arrayOf("getRank"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_ShowRankNumberData", arrayOf("setRank", value))
            field = value
        }

    /**
     * The text uses the name ShowRankNumberConfig rather than the class name.
     */
    override fun toString(): String {
        return "ShowRankNumberConfig(rank=$rank)"
    }
}
