/*
 * Shows a plugin activity error as a one-button dialog on the current activity. Before showing a
 * new one, it dismisses the previous dialog, so at most one is open.
 */
package com.cydemex.dreamer.hook

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import dialog.DialogManager
import dialogtip.PluginActErrorApi

class PluginActErrorDialogTip : PluginActErrorApi {
    private var dialog: CommonDialog? = null

    override fun onShowPluginActError(msg:String, okBlock: () -> Unit, cancelBlock: () -> Unit) {
        LogInjectManager.info(
            "Inject_ZwPluginActErrorDialogTip",
            arrayOf<Any?>("onShowPluginActError", msg, okBlock, cancelBlock)
        )
        YYActivityManager.getCurrentActivity()?.let {
            // The earlier dialog is dismissed before the new one replaces it in the field. With no
            // current activity, nothing is dismissed or shown.
            dialog?.dismissDialog()
            dialog = CommonDialog(it).apply {
                showOkAndLabelDialog(msg, "确定", false, object : DialogManager.DialogOkListener {
                    override fun onOk() {
                        LogInjectManager.info(
                            "Inject_ZwPluginActErrorDialogTip\$onShowPluginActError\$1\$1",
                            arrayOf<Any?>("onOk")
                        )
                        okBlock()
                    }

                })
            }
        }
    }
}
