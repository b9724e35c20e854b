/*
 * Tip for the answer to an early-disconnect request: getTip picks one of two fixed texts from a
 * Boolean payload, tapping does nothing beyond logging, and getTipsType reports disconnectResult.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.love.allador.bean.TipsTypeEnum

class DisconnectResultTip : AbstractTip() {
    override fun getTip(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_DisconnectResultTip",
            arrayOf(DisconnectResultTip::getTip.name, event)
        )
        // The payload value must be a Boolean, and true selects the agree text; any other type, or
        // null, makes this cast throw.
        val agree = event.payload.value as Boolean
        return if (agree) {
            "同意提前断开连麦"
        } else {
            "拒绝提前断开连麦"
        }
    }

    override fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    ) {
        LogInjectManager.info(
            "Inject_DisconnectResultTip",
            arrayOf(DisconnectResultTip::onTap.name, context, event, dialogManager)
        )
    }

    fun getTipsType(): TipsTypeEnum {
        LogInjectManager.info("Inject_DisconnectResultTip", arrayOf(DisconnectResultTip::getTipsType.name))
        return TipsTypeEnum.disconnectResult
    }
}
