/*
 * A replay option that asks the shared AllaDorModel to send a rematch request and reports the
 * outcome in a toast, registering the subscription through addDisposable.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import app.proto.ResponseStatus
import com.yy.love.allador.model.AllaDorModel
import com.yy.peiwan.baseui.widget.toast.ToastHelper

/**
 * description : 再来一场
 */
class ReplayRequestAction : FightOption() {

    override fun getLabel(): String {
        return "再来一局"
    }

    override fun performAction(context: Activity) {
        // If getInstance or onceMore yields null, the safe calls skip subscribing, so no toast
        // appears; a stream error shows the generic data-lost toast instead.
        AllaDorModel.getInstance()?.onceMore()
                ?.subscribe({ responseStatus -> showResultToast(responseStatus) },
                        { ToastHelper.show("遇到不明袭击～数据丢失~") })
                ?.let { addDisposable(it) }
    }

    private fun showResultToast(responseStatus: ResponseStatus) {
        // Code 0 tells the player the request was sent and to wait for the other side to agree;
        // any other code shows the response message, or the generic data-lost text when that
        // message is null or empty.
        val msg = when (responseStatus.code) {
            0 -> "已向对方发起再来一场请求，请等待对方同意～"
            else -> if (responseStatus.message.isNullOrEmpty()) "遇到不明袭击～数据丢失~"
            else responseStatus.message
        }

        ToastHelper.show(msg)
    }
}
