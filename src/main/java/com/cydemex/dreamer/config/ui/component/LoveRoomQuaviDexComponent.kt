/*
 * Adds only logging to its base component: onCreate writes log entries and passes the saved state
 * to the base class unchanged.
 */
package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.components.quavidex.BaseQuaviDexComponent
import com.yy.mobile.util.log.Logger

public class LoveRoomQuaviDexComponent: BaseQuaviDexComponent() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_LoveRoomQuaviDexComponent", "onCreate", savedInstanceState)
        super.onCreate(savedInstanceState)
        Logger.info("LoveRoomQuaviDexComponent", "LoveRoomQuaviDexComponent")
    }

    companion object {
    }
}
