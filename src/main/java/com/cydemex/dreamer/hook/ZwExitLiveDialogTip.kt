/*
 * Shows an exit-live confirmation dialog after a 500 ms delay on the main thread, first choosing
 * an activity to host it. onShowExitLive takes the current activity. If that activity is
 * finishing, it falls back to the second-to-last entry of the activity list, and it shows nothing
 * if none is found. showDialog builds an ok/cancel dialog from the message's title, content and
 * confirm text, and routes each button to the matching block.
 */
package com.cydemex.dreamer.hook

import dialogtip.ExitLiveTip
import dialoglistener.DialogActions
import android.app.Activity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.exitdiallog.ExitDialogMessage
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import app.ui.DialogHelper
import com.yy.peiwan.util.GlobleActivityManager
import java.lang.ref.WeakReference

class ZwExitLiveDialogTip : ExitLiveTip {
    private val tag = "ZwExitLiveDialogTip"

    override fun onShowExitLive(msg: ExitDialogMessage, okBlock: () -> Unit, cancelBlock: () -> Unit) {
        LogInjectManager.info("Inject_ZwExitLiveDialogTip", "onShowExitLive", msg, okBlock, cancelBlock)
        // The current activity is read when the delayed task runs, not when the call arrives, so
        // it reflects any activity switch during those 500 ms.
        YYTaskExecutor.postToMainThread({
            LogInjectManager.info("Inject_ZwExitLiveDialogTip", "onShowExitLive\$lambda-2", this, msg, cancelBlock, okBlock)
            GlobleActivityManager.getCurrentActivity()?.let { act ->
                Logger.info(tag, "onShowExitLive() called it is : "+ act)
                var safeAct: Activity? = act
                // A finishing activity can't host a new dialog, so the one beneath it is tried
                // instead.
                if (act.isFinishing) {
                    // fall back to the activity below the finishing one
                    safeAct = null
                    try {
                        // With five entries the index is 3. With fewer than two, the index is
                        // negative, the catch swallows the error and safeAct stays null.
                        val ref = YYActivityManager.getActList().get(YYActivityManager.getActList().size -2) as WeakReference<*>?
                        if (ref != null) {
                            safeAct = ref.get() as Activity?
                        }
                    } catch (e: Exception) {
                    }
                    Logger.info(tag, "onShowExitLive() called safeAct is : "+ safeAct)
                    // No host found: nothing is shown, and neither okBlock nor cancelBlock is ever
                    // invoked for this call.
                    if (safeAct == null) {
                        return@let
                    }
                }
                showDialog(safeAct, msg, cancelBlock, okBlock)
            }
        },500L)
    }

    private fun showDialog(act: Activity, msg: ExitDialogMessage, cancelBlock: () -> Unit, okBlock: () -> Unit) {
        LogInjectManager.info("Inject_ZwExitLiveDialogTip", "innerShow", act, msg, cancelBlock, okBlock)
        val helper = DialogHelper(act)
        helper.showOkCancelDialog(
                msg.title,
                msg.content,
                msg.confirmText,
                false,
                object : DialogActions.ConfirmDialogListener {
            // Button presses are passed through unchanged, so the caller's blocks decide what
            // exiting or staying means.
            override fun onOk() {
                LogInjectManager.info("Inject_ZwExitLiveDialogTip\$innerShow\$1", "onOk")
                okBlock.invoke()
            }

            override fun onCancel() {
                LogInjectManager.info("Inject_ZwExitLiveDialogTip\$innerShow\$1", "onCancel")
                cancelBlock.invoke()
            }

        }
        )
    }
}
