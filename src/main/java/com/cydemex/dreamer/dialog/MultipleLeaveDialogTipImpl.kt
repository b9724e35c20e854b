/*
 * Shows a leave confirmation dialog on the activity held by a weak reference and forwards the
 * user's answer to the given DialogCallback. OkCancelListener maps OK to onDialogOk and cancel to
 * onDialogCancel. The last dialog shown is kept, so hideDialogTip can dismiss it from outside.
 */
package com.cydemex.dreamer.dialog

import dialog.DialogCallback
import dialog.DialogTipView

import dialog.DialogManager

import android.app.Activity

import com.yy.peiwan.baseui.widget.dialog.CommonDialog

import java.lang.ref.WeakReference

public class MultipleLeaveDialogTipImpl: DialogTipView {
    /**
     * The dialog shown last; held until hideDialogTip so hide can still dismiss it.
     */
    private var shownDialog: CommonDialog? = null

    override fun hideDialogTip() {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_MultipleLeaveDialogTipImpl", "hideDialogTip")
        shownDialog?.dismissDialog()
        shownDialog = null
    }

    override fun onShowDialogTip(activityRef: WeakReference<Activity>?, option: DialogCallback) {
        com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_MultipleLeaveDialogTipImpl", "onShowDialogTip", activityRef, option)
        val act = activityRef?.get()
        // If the activity is already gone, no dialog appears and the callback is never called.
        if (act != null) {
            val dialog = CommonDialog(act)
            // Replaces any earlier reference, so hideDialogTip can dismiss only the most recently
            // shown dialog.
            shownDialog = dialog
            dialog.showOkCancelDialog("确认要退出本场活动？", false, OkCancelListener(option))
        }
    }

    class OkCancelListener(private val option: DialogCallback): DialogManager.OkCancelListener {

        override fun onCancel() {
            com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_MultipleLeaveDialogTipImpl\$onShowDialogTip\$1\$1", "onCancel")
            option.onDialogCancel()
        }

        override fun onOk() {
            com.baidu.yy.mobile.pandora.base.LogInjectManager.info("Inject_MultipleLeaveDialogTipImpl\$onShowDialogTip\$1\$1", "onOk")
            option.onDialogOk()
        }
    }
}
