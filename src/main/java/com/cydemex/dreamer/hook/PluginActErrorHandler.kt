/*
 * Shows a plugin error message in a one-button dialog on the current activity. The dialog field
 * keeps the last dialog shown, so the next call can dismiss it first.
 */
package com.cydemex.dreamer.hook

import hostapi.PluginActErrorListener
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.peiwan.baseui.widget.dialog.OkCancelDialog
import dialogs.ConfirmDialog

/**
 * 展示插件错误提示
 */
class PluginActErrorHandler : PluginActErrorListener {
    private var dialog: OkCancelDialog? = null

    override fun onShowPluginActError(msg: String, okBlock: () -> Unit, cancelBlock: () -> Unit) {
        // 显示OK对话框
        YYActivityManager.getCurrentActivity()?.let {
            // The earlier dialog is closed before its reference is replaced, so it does not stay
            // on screen untracked.
            _dismissDialog()
            dialog = OkCancelDialog(it)
            dialog?.showOkAndLabelDialog(msg, "确定", false, PluginActOkCallback(okBlock))
        }
    }

    private fun _dismissDialog() {
        if (dialog != null) {
            dialog!!.dismissDialog()
        }
    }

    private class PluginActOkCallback(private val confirmAction: () -> Unit) : ConfirmDialog.OkListener {
        override fun onOk() {
            confirmAction.invoke()
        }
    }
}
