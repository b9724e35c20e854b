// Stand-in for the outside gift library (com.solvario.giftlib): the panel's recharge prompt: the
// balance is too low for the gift; the user may go to recharge. Recharge is the pay service's and
// is not rebuilt: the prompt counts the times the user chose it.
package com.solvario.giftlib.core.recharge

import android.app.Activity
import com.duowan.mobile.dispatcher.model.RoomType
import dialog.DialogManager

class ChargeHelper(private val context: Activity, private val dialogManager: DialogManager) {
    var rechargeChosen: Int = 0
        private set

    fun showCharge(amount: Int, roomType: RoomType = RoomType.ROOM_LOVE) {
        dialogManager.showOkCancelDialog("余额不足，是否前往充值？", "去充值", "取消", true, object : DialogManager.OkCancelListener {
            override fun onOk() {
                rechargeChosen++
            }

            override fun onCancel() {
            }
        })
    }
}
