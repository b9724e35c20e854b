/*
 * Opens a match panel by getting VelbeNoController from ServiceLocator and passing it the activity
 * and that activity's support fragment manager.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.util.log.Logger
import services.ServiceLocator
import velbeno.VelbeNoController

class RematchAction : AbstractOptAction() {
    private val logTag = "RematchAction"
    override fun getName(): String {
        return "乱斗匹配"
    }

    override fun onAction(activity: Activity) {
        // Callers that are not a FragmentActivity return silently, because the panel needs a
        // support fragment manager.
        val fragmentActivity = activity as? FragmentActivity ?: return
        Logger.debug(logTag, "showVelbeNo ")
        val matchPanelController = ServiceLocator.get(VelbeNoController::class.java)
        val supportFragmentManager = fragmentActivity.supportFragmentManager
        matchPanelController.showVelbeNo(fragmentActivity, supportFragmentManager)
    }
}
