/*
 * Subclasses NormalTelroToComponent to log each delay query and report a fixed delay instead.
 */
package com.cydemex.dreamer.config.ui.component

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.channelslip.NormalTelroToComponent

class Love2TelroToComponent : NormalTelroToComponent() {

    override fun getDelayTime(): Int {
        LogInjectManager.info("Inject_Love2TelroToComponent", arrayOf("getDelayTime"))
        // This is a constant 1200, so no state or input changes it.
        return 1200
    }

}
