/*
 * Tip for an incoming overtime request that lets the user answer it. Tapping opens an OK/cancel
 * dialog, and either button calls confirm. confirm sends the answer through AllaDorModel and shows
 * a toast when the response arrives. getTAG supplies the tag for the response's debug message, and
 * getTipsType reports overTime.
 */
package com.yy.love.allador.ui.tip

import fightevent.AllaDorInfo
import dialog.DialogManager
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import io.reactivex.disposables.Disposable
import valmefen.debugMsg

class OverTimeTip : AbstractTip() {
    private val tag = "OverTimeTip"
    override fun getTip(event: AllaDorInfo): String {
        LogInjectManager.info(
            "Inject_OverTimeTip",
            arrayOf(OverTimeTip::getTip.name, event)
        )
        // The text is fixed and does not depend on the event.
        return "向你发起加时请求"
    }

    override fun onTap(
        context: FragmentActivity,
        event: AllaDorInfo,
        dialogManager: DialogManager
    ) {
        LogInjectManager.info(
            "Inject_OverTimeTip",
            arrayOf(OverTimeTip::onTap.name, context, event, dialogManager)
        )
        Logger.debug(tag, "onTap ")


        // Returns null without sending anything when AllaDorModel has no instance or
        // confirmOverTime yields null; otherwise it returns the subscription.
        fun confirm(agree: Boolean): Disposable? {
            LogInjectManager.info(
                "Inject_OverTimeTip\$onTap\$1\$call\$1",
                arrayOf("invoke", agree)
            )
            return AllaDorModel.getInstance()?.confirmOverTime(agree)?.subscribe({
                LogInjectManager.info(
                    "Inject_OverTimeTip\$onTap\$1\$call\$1",
                    arrayOf("invoke\$lambda-0", this@OverTimeTip, agree, it)
                )
                it.debugMsg(getTAG())
                // Code 0 means success, and the toast echoes the choice: agree false gives the
                // refusal text. Any other code shows respMsg, or a fixed fallback when respMsg is
                // null or empty; for example, code 5 with an empty respMsg gives the fallback.
                toast(
                    if (it.code == 0) {
                        if (agree) "你已接受对方的加时请求" else "你已拒绝对方的加时请求"
                    } else {
                        if (it.respMsg.isNullOrEmpty()) "遇到不明袭击～数据丢失~" else it.respMsg
                    }
                )
            }) {
                LogInjectManager.info(
                    "Inject_OverTimeTip\$onTap\$1\$call\$1",
                    arrayOf("invoke\$lambda-1", it)
                )
                // Failures are only logged, so the user sees no toast when the request errors.
                Logger.error("GarraTiaComponent", "onTipsEvent overTime $it")
            }
        }

        // OK maps to confirm(true) and cancel to confirm(false), so both buttons send an answer.
        dialogManager.showOkCancelDialog("对方发起加时,你是否同意?", "同意", "拒绝", true,
            object : DialogManager.OkCancelListener {
                override fun onCancel() {
                    LogInjectManager.info("Inject_OverTimeTip\$onTap\$1", arrayOf("onCancel"))
                    confirm(false)
                }

                override fun onOk() {
                    LogInjectManager.info("Inject_OverTimeTip\$onTap\$1", arrayOf("onOk"))
                    confirm(true)
                }
            })
    }


    fun getTAG(): String {
        LogInjectManager.info("Inject_OverTimeTip", arrayOf(OverTimeTip::getTAG.name))
        return tag
    }

    fun getTipsType(): TipsTypeEnum {
        LogInjectManager.info("Inject_OverTimeTip", arrayOf(OverTimeTip::getTipsType.name))
        return TipsTypeEnum.overTime
    }

    fun toast(msg: String) {
        LogInjectManager.info("Inject_OverTimeTip", arrayOf(OverTimeTip::toast.name, msg))
        ToastUtil.show(msg)
    }

}
