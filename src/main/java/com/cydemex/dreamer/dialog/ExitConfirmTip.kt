/*
 * Shows an OK/Cancel dialog asking whether to exit the activity and forwards the user's choice to
 * the caller's DialogCallback; the dialog is kept so hideDialogTip can dismiss it.
 */
package com.cydemex.dreamer.dialog

import com.cydemex.gameapi.service.DialogCallback
import dialogtip.DialogTipHandler

import android.app.Activity

import com.yy.peiwan.baseui.widget.dialog.OkCancelDialog

import confirmdialog.ConfirmDialog

import java.lang.ref.WeakReference

class ExitConfirmTip : DialogTipHandler {
    /**
     * Holds only the most recently shown dialog.
     */
    private var shownDialog: OkCancelDialog? = null

    override fun onShowDialogTip(
        reference: WeakReference<Activity>?,
        option: DialogCallback
    ) {
        // Shows nothing if no reference was given or its activity is gone.
        val activity = reference?.get() ?: return

        // The dialog is held until hidden; it is shown directly
        val dialog = OkCancelDialog(activity)
        shownDialog = dialog

        dialog.showOkCancelDialog(
            "确认要退出本场活动？",
            false,
            ExitConfirmListener(option)
        )
    }

    override fun hideDialogTip() {
        shownDialog?.dismissDialog()
        // Cleared so that a repeated hide call does nothing.
        shownDialog = null
    }

    /**
     * OK and Cancel map one-to-one onto the callback's methods.
     */
    private class ExitConfirmListener(
        private val callback: DialogCallback
    ) : ConfirmDialog.ConfirmListener {

        override fun onCancel() = callback.onDialogCancel()

        override fun onOk() = callback.onDialogOk()
    }
}
