/*
 * Sends an overtime request through AllaDorModel and shows the reply as a toast; failures are only
 * logged, with no toast, and the subscription is handed to the base class for disposal.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil

class OverTimeAction : AbstractOptAction() {
    private val logTag = "OverTimeAction"

    override fun getName(): String {
        return "加时"
    }

    override fun onAction(activity: Activity) {
        Logger.info(logTag, "click ")
        // If getInstance or overTime returns null, nothing is subscribed and the click only
        // produces the log line above.
        AllaDorModel.getInstance()?.overTime()?.subscribe({ payload ->
            val msg = payload.message
            val show = when {
                payload.code == 0 -> "已向对方发起加时请求，请等待对方同意～"
                msg.isNullOrEmpty() -> "遇到不明袭击～数据丢失~"
                else -> msg
            }
            ToastUtil.show(show)
        }, { error ->
            Logger.info(logTag, "overTime failed: $error")
        })?.let {
            addDisposable(it)
        }
    }
}
