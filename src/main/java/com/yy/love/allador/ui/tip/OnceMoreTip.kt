/*
 * Handles the tip in which the other side asks for one more round. On tap an OK/Cancel dialog
 * sends the answer through AllaDorModel.confirmOnceMore. The reply becomes a toast: a fixed
 * confirmation when code is 0, otherwise the server message or a fallback text. Request errors are
 * only logged.
 */
package com.yy.love.allador.ui.tip

import androidx.fragment.app.FragmentActivity
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import dialog.DialogManager
import fightevent.AllaDorInfo
import io.reactivex.disposables.Disposable
import valmefen.debugMsg

/**
 * 是否再来一局
 */
class OnceMoreTip : AbstractTip() {

    val TAG = "OnceMoreTip"

    override fun getTip(event: AllaDorInfo): String {
        return "向你发起再来一局请求"
    }

    override fun onTap(context: FragmentActivity, event: AllaDorInfo, dialogManager: DialogManager) {
        Logger.debug(TAG, "onTap OnceMoreTip ")
        // The dialog's OK maps to accept = true and Cancel to false. Both go through the same
        // lambda, so the reply handling is shared.
        dialogManager.showOkCancelDialog(
            "对方发起再来一局请求，你是否同意？", "同意", "拒绝", true,
            object : DialogManager.OkCancelListener {
                /**
                 * true 同意。false 拒绝
                 */
                private val call: (Boolean) -> Disposable? = { accept ->
                    AllaDorModel.getInstance()?.confirmOnceMore(accept)
                        ?.subscribe({ v ->
                            v.debugMsg(TAG)
                            // This fallback text is used only when the reply fails and respMsg is
                            // null or empty.
                            val msg = if (accept) "遇到不明袭击～数据丢失~" else "遇到不明袭击～数据丢失~"
                            // accept selects which confirmation text is shown when code is 0.
                            if (accept) {
                                if (v.code == 0) {
                                    toast("你已接受对方再来一局请求")
                                } else {
                                    // This inner msg shadows the fallback. For example, code 1
                                    // with respMsg "" shows the fallback text, while code 1 with
                                    // respMsg "busy" shows "busy".
                                    val msg = if (v.respMsg.isNullOrEmpty()) msg else v.respMsg
                                    toast(msg)
                                }
                            } else {
                                // The refuse path uses the same rule: a refusal confirmation when
                                // code is 0, and otherwise the server message or the fallback
                                // text.
                                if (v.code == 0) {
                                    toast("你已拒绝对方再来一局请求")
                                } else {
                                    val msg = if (v.respMsg.isNullOrEmpty()) msg else v.respMsg
                                    toast(msg)
                                }
                            }
                        }, {
                            Logger.error("GarraTiaComponent", "onTipsEvent overTime $it")
                        })
                }

                override fun onCancel() {
                    call(false)
                }

                override fun onOk() {
                    call(true)
                }
            })
    }

    /**
     * Returns the enum entry this tip handles.
     */
    fun getTipsType(): TipsTypeEnum {
        return TipsTypeEnum.onceMore
    }

    fun toast(msg: String) {
        ToastUtil.show(msg)
    }
}
