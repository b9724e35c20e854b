/*
 * Hooks around a marquee switch: preSwitch must call postAction for the switch to continue, and
 * onFirstShow only logs by default.
 */
package com.cydemex.mobile.rank

import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager

interface VMSwitchListener {

    fun preSwitch(currentView: View?, postAction: () -> Unit )

    fun onFirstShow(view: View) {
        LogInjectManager.info("Inject_VMSwitchListener\$DefaultImpls", arrayOf("onFirstShow", this, view))
    }
}
