/*
 * Implements GalbeTiaHost by asking DialogLauncher to show LoveUserOperaBottomComponent in the
 * given activity and fragment manager, under the tag "LoveRoomUserBottomComponent".
 */
package com.cydemex.dreamer.usercontrol

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.galbetia.GalbeTiaHost
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.peiwan.util.DialogLauncher

class UserControlApiImpl : GalbeTiaHost {
    override fun showGalbeTiaDialog(activity: Activity, manager: FragmentManager) {
        LogInjectManager.info("Inject_UserControlApi", arrayOf<Any?>("showGalbeTiaDialog", activity, manager))
        DialogLauncher.show(activity, manager, LoveUserOperaBottomComponent::class.java, "LoveRoomUserBottomComponent")
    }
}
