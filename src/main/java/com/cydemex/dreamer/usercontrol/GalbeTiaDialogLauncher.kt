/*
 * Implements GalbeTiaDialogHost by passing the given activity and fragment manager to
 * DialogUtil.showDialog with LoveUserOperaBottomComponent and a fixed tag.
 */
package com.cydemex.dreamer.usercontrol

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.galbetia.GalbeTiaDialogHost
import com.yy.peiwan.util.DialogUtil

class GalbeTiaDialogLauncher : GalbeTiaDialogHost {
    override fun showGalbeTiaDialog(activity: Activity, manager: FragmentManager) {
        DialogUtil.showDialog(activity, manager, LoveUserOperaBottomComponent::class.java,"LoveRoomUserBottomComponent")
    }
}
