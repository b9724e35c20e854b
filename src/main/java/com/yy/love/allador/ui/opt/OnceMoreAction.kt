/*
 * Sends a once-more request through AllaDorModel and shows the reply as a toast; the subscription
 * is passed to the base class, so onDestroy disposes it.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import com.yy.love.allador.model.AllaDorModel
import com.yy.peiwan.baseui.widget.toast.ToastUtil

class OnceMoreAction : AbstractOptAction() {

    override fun getName(): String {
        return "再来一局"
    }

    override fun onAction(activity: Activity) {
        AllaDorModel.getInstance()?.onceMore()?.subscribe({ payload ->
            val msg = payload.message
            // Code 0 shows the fixed waiting text; otherwise the server message is shown, or the
            // fallback text if that message is null or empty.
            val show = when {
                payload.code == 0 -> "已向对方发起再来一场请求，请等待对方同意～"
                msg.isNullOrEmpty() -> "遇到不明袭击～数据丢失~"
                else -> msg
            }
            ToastUtil.show(show)
        }, { ToastUtil.show("遇到不明袭击～数据丢失~") })?.let { addDisposable(it) }

    }
}
