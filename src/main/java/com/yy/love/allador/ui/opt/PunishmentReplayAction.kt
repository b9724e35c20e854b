/*
 * A replay option offered while a punishment is still running: tapping it only logs the click and
 * shows a toast asking the player to wait for the punishment to end.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastHelper

/**
 * description : 再来一局
 */
class PunishmentReplayAction : FightOption() {

    private val tag = "PunishmentOnceMoreAction"

    override fun getLabel(): String {
        return "再来一局"
    }

    override fun performAction(context: Activity) {
        Logger.debug(tag, "click onceMore")
        ToastHelper.show("请等待惩罚结束～")
    }
}
