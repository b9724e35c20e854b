/*
 * Asks for confirmation in a dialog before sending a surrender request; the dialog is created on
 * the first click and reused, and onDestroy dismisses and clears it after disposing subscriptions.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import dialog.DialogManager

class SurrenderAction : AbstractOptAction() {
    private val logTag = "SurrenderAction"
    /**
     * Bound to the activity passed to the first onAction call; later calls reuse it even if they
     * pass a different activity.
     */
    private var dialog: DialogManager? = null
    override fun getName(): String {
        return "投降"
    }

    override fun onAction(activity: Activity) {
        Logger.info(logTag, " click ")
        if (dialog == null) {
            dialog = CommonDialog(activity)
        }
        dialog?.showOkCancelDialog("确认要发起投降吗？", "确认", "取消", true, object : DialogManager.OnOkCancelListener {
            override fun onOk() {
                // Runs only when the user confirms; cancelling sends nothing.
                AllaDorModel.getInstance()?.surrender()?.subscribe({ payload ->
                    val msg = payload.message
                    val show = when {
                        payload.code == 0 -> "已投降，乱斗结束"
                        msg.isNullOrEmpty() -> "遇到不明袭击～数据丢失~"
                        else -> msg
                    }
                    ToastUtil.show(show)
                }, { e ->
                    Logger.info(logTag, "surrender failed: $e")
                    // Failures are logged and shown with the same fallback text used when the
                    // server message is empty.
                    ToastUtil.show("遇到不明袭击～数据丢失~")
                })?.let {
                    addDisposable(it)
                }
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismissDialog()
        dialog = null
    }
}
