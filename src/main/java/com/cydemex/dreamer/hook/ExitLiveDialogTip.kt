/*
 * Shows the exit-live confirmation as an OK/Cancel dialog over the activity in front.
 * onShowExitLive waits 500 ms on the main thread, then picks a host: the current activity, or, if
 * it is finishing, the entry just below the top of YYActivityManager.actList. innerShow builds the
 * CommonDialog and routes its buttons to the caller's blocks. If no usable activity is found, no
 * dialog appears and neither block runs.
 */
package com.cydemex.dreamer.hook

import android.app.Activity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.exitdiallog.ExitLiveDialogMsg
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.util.GlobleActivityManager
import dialog.DialogManager
import dialogtip.ExitLiveTip
import java.lang.ref.WeakReference

class ExitLiveDialogTip : ExitLiveTip {
    private val tag = "ZwExitLiveDialogTip"
    /**
     * Takes the blocks in cancel-then-ok order, the reverse of onShowExitLive, so callers must
     * match them by position. The text fields of msg fill the message and both button labels.
     */
    private fun innerShow(
        activity: Activity,
        msg: ExitLiveDialogMsg,
        cancelBlock: () -> Unit,
        okBlock: () -> Unit,
    ) {
        LogInjectManager.info("Inject_ZwExitLiveDialogTip", arrayOf<Any?>("innerShow", activity, msg, cancelBlock, okBlock))
        CommonDialog(activity).showOkCancelDialog(
            msg.message,
            msg.okText,
            msg.cancelText,
            false,
            object : DialogManager.OkCancelListener {
                override fun onCancel() {
                    LogInjectManager.info("Inject_ZwExitLiveDialogTip\$innerShow\$1", arrayOf<Any?>("onCancel"))
                    cancelBlock()
                }

                override fun onOk() {
                    LogInjectManager.info("Inject_ZwExitLiveDialogTip\$innerShow\$1", arrayOf<Any?>("onOk"))
                    okBlock()
                }
            }
        )
    }

    override fun onShowExitLive(msg: ExitLiveDialogMsg, okBlock: () -> Unit, cancelBlock: () -> Unit) {
        LogInjectManager.info("Inject_ZwExitLiveDialogTip", arrayOf<Any?>("onShowExitLive", msg, okBlock, cancelBlock))
        // Every check below reads the activity state 500 ms later, not at call time.
        YYTaskExecutor.postToMainThreadDelayed({
            LogInjectManager.info(
                "Inject_ZwExitLiveDialogTip",
                arrayOf<Any?>("onShowExitLive\$lambda-2", this, msg, cancelBlock, okBlock)
            )
            GlobleActivityManager.currentActivity?.let {
                Logger.debug(tag, "onShowExitLive() called it is : $it")
                // A finishing activity cannot host the dialog; fall back to the previous one in the stack
                val safeAct = if (it.isFinishing) {
                    val previous = try {
                        // size - 2 is the entry below the top: with three entries it reads index
                        // 1. With one entry it is index -1, so the list throws and the catch turns
                        // that into null. A cleared reference also gives null through get().
                        val activity = YYActivityManager.actList[YYActivityManager.actList.size - 2] as WeakReference<Activity?>?
                        activity?.get()
                    } catch (e: Exception) {
                        null
                    }
                    Logger.debug(tag, "onShowExitLive() called safeAct is : $previous")
                    previous
                } else {
                    it
                }
                if (safeAct == null) return@postToMainThreadDelayed;
                innerShow(safeAct, msg, cancelBlock, okBlock)
            }
        }, 500)
    }
}
