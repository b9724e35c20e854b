// Stand-in for the platform's policy dialog helper (com.yy.mobile.policy.dialog.PolicyDialogUtils):
// the log tag of the permission dialogs, and the dialog that asks for a permission: its text and
// confirm word, a cancel button, and what each choice and the dialog's dismissal run.
package com.yy.mobile.policy.dialog

import android.app.Activity
import android.app.AlertDialog

object PolicyDialogUtils {
    @JvmStatic
    fun getTag(): String = "PolicyDialog"

    @JvmStatic
    fun showPermissionDialog(
        activity: Activity, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit,
        content: String, confirmText: String, title: String?,
    ): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton(confirmText) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        .setOnDismissListener { onDismiss() }
        .show()
}
