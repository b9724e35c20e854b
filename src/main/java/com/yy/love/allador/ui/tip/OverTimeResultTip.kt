/*
 * Tip for the answer to an overtime request: a Boolean payload picks one of two fixed texts, and
 * tapping shows that same text in a dialog with a single confirm label; getTipsType reports
 * overTimeResult.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.mobile.util.log.Logger

class OverTimeResultTip : AbstractTip() {
    private val tag = "OverTimeResultTip"
    override fun getTip(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_OverTimeResultTip",
            arrayOf(OverTimeResultTip::getTip.name, event)
        )
        // true selects the agree text; a payload that is not a Boolean makes the cast throw.
        val agree = event.payload.value as Boolean
        return if (agree) {
            "同意你的加时请求"
        } else {
            "拒绝你的加时请求"
        }
    }

    override fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    ) {
        LogInjectManager.info(
            "Inject_OverTimeResultTip",
            arrayOf(OverTimeResultTip::onTap.name, context, event, dialogManager)
        )
        Logger.info(tag, "onTap ")
        // Calling getTip here keeps dialog and tip text identical for a given event.
        dialogManager.showOkAndLabelDialog(getTip(event), "知道了", true, null)
    }


    fun getTipsType(): TipsTypeEnum {
        LogInjectManager.info("Inject_OverTimeResultTip", arrayOf(OverTimeResultTip::getTipsType.name))
        return TipsTypeEnum.overTimeResult
    }
}
