/*
 * Uses the same label as the once-more action but sends no request: it only logs the click and
 * shows a toast asking the user to wait.
 */
package com.yy.love.allador.ui.opt

import android.app.Activity
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil

class PunishmentOnceMoreAction : AbstractOptAction() {
    private val logTag = "PunishmentOnceMoreAction"

    override fun getName(): String {
        return "再来一局"
    }

    override fun onAction(activity: Activity) {
        Logger.info(logTag, "click onceMore")
        ToastUtil.show("请等待惩罚结束～")
    }
}
