/*
 * Tip for the answer to a play-again request: a Boolean payload picks one of two fixed texts, and
 * tapping shows that same text in a dialog with a single confirm label; getTipsType reports
 * onceMoreResult.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.mobile.util.log.Logger

class OnceMoreResultTip : AbstractTip() {
    private val tag = "OnceMoreResultTip"
    override fun getTip(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_OnceMoreResultTip",
            arrayOf(OnceMoreResultTip::getTip.name, event)
        )
        // The payload value must be a Boolean or this cast throws; true gives the agree text.
        val agree = event.payload.value as Boolean
        return if (agree) {
            "同意你的再来一局请求"
        } else {
            "拒绝你的再来一局请求"
        }
    }

    override fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    ) {
        LogInjectManager.info(
            "Inject_OnceMoreResultTip",
            arrayOf(OnceMoreResultTip::onTap.name, context, event, dialogManager)
        )
        Logger.info(tag, "click onceMoreResult ")
        // Reuses getTip, so the dialog text always matches the tip text for the same event.
        dialogManager.showOkAndLabelDialog(getTip(event), "知道了", true, null)
    }

    fun getTipsType(): TipsTypeEnum {
        LogInjectManager.info("Inject_OnceMoreResultTip", arrayOf(OnceMoreResultTip::getTipsType.name))
        return TipsTypeEnum.onceMoreResult
    }
}
