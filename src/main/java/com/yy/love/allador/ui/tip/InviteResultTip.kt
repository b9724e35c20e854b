/*
 * Tip for the answer to an invite, driven by an Int code in the payload. getTip gives a short tip
 * text and getDialogTips a longer dialog text, both using 0 for refused, 1 for agreed and any
 * other value for a timeout. Tapping looks up a VelbeNoController and asks it to show its view.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import services.ServiceLocator
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.mobile.util.log.Logger
import velbeno.VelbeNoController

class InviteResultTip : AbstractTip() {
    private val tag = "InviteResultTip"
    override fun getTip(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_InviteResultTip",
            arrayOf(InviteResultTip::getTip.name, event)
        )
        // Codes outside 0 and 1, such as 2 or -1, all fall to the else branch; a payload that is
        // not an Int makes the cast throw.
        val i = event.payload.value as Int
        return when (i) {
            0 -> "拒绝乱斗邀请"
            1 -> "同意乱斗邀请"
            else -> "对方确认乱斗邀请超时"
        }
    }

    override fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    ) {
        LogInjectManager.info(
            "Inject_InviteResultTip",
            arrayOf(InviteResultTip::onTap.name, context, event, dialogManager)
        )
        Logger.debug(tag, "onTap ")
        val i = event.payload.value as Int
        Logger.info(tag, "onTap $i")
        // If no VelbeNoController is registered, the lookup yields null and the tap has no visible
        // effect; the code is only logged.
        val translationListService =
            ServiceLocator.getService(VelbeNoController::class.java)
        translationListService?.apply {
            val fm = context.supportFragmentManager
            showVelbeNo(context, fm)
        }

    }

    fun getDialogTips(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_InviteResultTip",
            arrayOf(InviteResultTip::getDialogTips.name, event)
        )
        val i = event.payload.value as Int
        return when (i) {
            0 -> "对方已拒绝你的乱斗邀请"
            1 -> "对方同意了你的乱斗邀请"
            else -> "对方确认超时"
        }
    }

    fun getTipsType(): TipsTypeEnum {
        LogInjectManager.info("Inject_InviteResultTip", arrayOf(InviteResultTip::getTipsType.name))
        return TipsTypeEnum.inviteResult
    }

}
