/*
 * Shows the exit-live prompt as an ok/cancel dialog. onShowExitLive waits 500 ms through
 * YYTaskExecutor, then showExitDialogSafely picks an activity to host the dialog: the current one,
 * or, if that one is finishing, the entry before the last in YYActivityManager's list. If no
 * activity is found, nothing is shown and neither block runs. Otherwise an OkCancelDialog is
 * opened on that activity, and ExitLiveDialogCallback routes its buttons to okBlock and
 * cancelBlock.
 */
package com.cydemex.dreamer.hook

import android.app.Activity
import com.duowan.mobile.basemedia.api.exitdiallog.ExitDialogMessage
import hostapi.ExitLiveDialogListener
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.baseui.widget.dialog.OkCancelDialog
import com.yy.peiwan.util.GlobleActivityManager
import dialogs.ConfirmDialog
import java.lang.ref.WeakReference

/**
 * 退出直播间提示
 */
class ExitLiveDialogHandler : ExitLiveDialogListener {

    private val tag = "ZwExitLiveDialogTip"

    override fun onShowExitLive(
        msg: ExitDialogMessage,
        okBlock: () -> Unit,
        cancelBlock: () -> Unit,
    ) {
        // Because of the 500 ms delay, the activity is looked up when the dialog is shown, not
        // when the prompt is requested.
        YYTaskExecutor.postDelayed({ showExitDialogSafely(msg, okBlock, cancelBlock) }, 500)
    }

    private fun showExitDialogSafely(
        msg: ExitDialogMessage,
        okBlock: () -> Unit,
        cancelBlock: () -> Unit,
    ) {
        val innerAct = GlobleActivityManager.getCurrentActivity()
        innerAct?.let {
            Logger.info(tag, "onShowExitLive() called it is : $it");
            // 当前页面正在关闭时，改用前一个页面展示弹窗
            val safeActivity = if (it.isFinishing) {
                var act: Activity? = null
                try {
                    // Index size - 2 is the entry before the last. With fewer than two entries the
                    // lookup throws, the exception is swallowed and act stays null; a failed cast
                    // also gives null.
                    act = (YYActivityManager.getActList().get(YYActivityManager.getActList().size - 2) as? WeakReference<Activity>?)?.get()
                } catch (e: Exception) {
                }
                Logger.info(tag, "onShowExitLive() called safeAct is : $act");
                act
            } else {
                it
            }
            if (safeActivity == null) {
                return;
            }
            // Arguments go cancel first, then ok, matching the parameter order of showExitDialog.
            showExitDialog(safeActivity, msg, cancelBlock, okBlock)
        }
    }

    private fun showExitDialog(
        activity: Activity?,
        msg: ExitDialogMessage,
        cancelAction: () -> Unit,
        confirmAction: () -> Unit
    ) {
        val okCancelDialog = OkCancelDialog(activity)
        okCancelDialog.showOkCancelDialog(
            msg.title, msg.content, msg.okText, false,
            ExitLiveDialogCallback(cancelAction, confirmAction)
        )
    }

    private class ExitLiveDialogCallback(val cancelAction: () -> Unit, val confirmAction: () -> Unit) :
        ConfirmDialog.ConfirmListener {

        override fun onOk() {
            confirmAction.invoke()
        }

        override fun onCancel() {
            cancelAction.invoke()
        }
    }
}
