/*
 * Shows a single-button error dialog with the given message on the current activity, and runs
 * okBlock when it is confirmed.
 */
package com.cydemex.dreamer.hook

import dialogtip.PluginActErrorTip
import dialoglistener.DialogActions
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.activity.YYActivityManager
import app.ui.DialogHelper

class ZwPluginActErrorDialogTip : PluginActErrorTip {
    /**
     * Keeps the latest dialog so the next call can dismiss it before showing a new one.
     */
    private var dialog : DialogHelper ?= null

    override fun onShowPluginActError(msg: String, okBlock: () -> Unit, cancelBlock: () -> Unit) {
        LogInjectManager.info("Inject_ZwPluginActErrorDialogTip", "onShowPluginActError", msg, okBlock, cancelBlock)
        // With no current activity, nothing is shown and no block runs.
        YYActivityManager.getCurrentActivity()?.let {
            // Dismissing first keeps at most one of these dialogs on screen across repeated calls.
            dialog?.dismissDialog()

            dialog = DialogHelper(it)
            dialog?.showOkAndLabelDialog(msg,"确定",false, object : DialogActions.OkCallback{
                override fun onOk() {
                    LogInjectManager.info("Inject_ZwPluginActErrorDialogTip\$onShowPluginActError\$1\$1", "onOk")
                    okBlock.invoke()
                }
            })
        }
    }
}
