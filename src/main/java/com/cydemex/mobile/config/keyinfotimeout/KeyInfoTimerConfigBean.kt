/*
 * Declares a config-center binding for KeyInfoTimerConfig under bssCode "mobyy-room". Its
 * cydemex_keyinfo_timeout property fills one TimerBean, which holds the per-game keyinfo timeouts.
 */
package com.cydemex.mobile.config.keyinfotimeout

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 *
 * @Description: keyinfo超时配置
 */
@BssConfig(bssCode = "mobyy-room", name = "KeyInfoTimerConfig")
class KeyInfoTimerConfigBean {

    /**
     * Remains null until the config center supplies the property.
     */
    @BssValue(property = "cydemex_keyinfo_timeout")
    var bean: TimerBean? = null
        get() {
            LogInjectManager.info("Inject_KeyInfoTimerConfigBean", "getBean")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_KeyInfoTimerConfigBean", "setBean", value)
            field = value
        }

    /**
     * True only while no TimerBean has been set; the logging call's result is discarded by run.
     */
    fun isEmpty() = LogInjectManager.info("Inject_KeyInfoTimerConfigBean", "isEmpty").run {
        bean == null
    }


    override fun toString(): String {
        return "KeyInfoTimerConfig(bean=$bean)"
    }
}
