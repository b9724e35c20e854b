/*
 * Shows a tip when the other side asks to end the linked-mic match early, and on tap asks the user
 * to agree or refuse. getTip supplies the tip text. onTap opens an OK/Cancel dialog whose answer
 * goes to AllaDorModel.confirmDisconnectAllaDor, and the reply is shown as a toast. If the request
 * itself fails, the error is only logged.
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
 * 是否要同意对面提前断开连麦
 */
class DisconnectMatchTip : AbstractTip() {

    override fun getTip(event: AllaDorInfo): String {
        return "向你申请提前断开连麦"
    }

    override fun onTap(context: FragmentActivity, event: AllaDorInfo, dialogManager: DialogManager) {
        Logger.info("DisconnectMatchTip", "onTap ")
        // Both buttons go through the one call lambda: OK sends true, which ends the match as a
        // draw, and Cancel sends false. The request runs only if AllaDorModel.getInstance() is not
        // null.
        dialogManager.showOkCancelDialog("对方申请提前断开连麦，你同意后将平局结束。你是否同意？",
            "同意", "拒绝", true, object : DialogManager.OkCancelListener {
                /**
                 * true 同意对面提前断开连麦。false 不同意对面提前断开连麦
                 */
                private val call: (Boolean) -> Disposable? = { isAccept ->
                    AllaDorModel.getInstance()?.confirmDisconnectAllaDor(isAccept)
                        ?.subscribe({
                            it.child.debugMsg("DisconnectMatchTip")
                            // If child is null, code is null, which is not 0, so a missing child
                            // is treated as a failure and shows respMsg or "操作失败".
                            if (it.child?.code != 0) {
                                toast(it.child?.respMsg ?: "操作失败")
                            } else {
                                // On success an empty or null respMsg falls back to "操作成功", while
                                // a non-empty server message is shown as it is.
                                toast(it.child?.respMsg.takeUnless { it.isNullOrEmpty() } ?: "操作成功")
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
        return TipsTypeEnum.disconnectMatch
    }

    fun toast(msg: String) {
        ToastUtil.show(msg)
    }

    companion object
}
