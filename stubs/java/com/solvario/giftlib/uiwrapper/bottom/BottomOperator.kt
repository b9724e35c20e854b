// Stand-in for the outside gift library (com.solvario.giftlib): what the panel's bottom bar asks
// of its room: whether the tab shows the amount picker and the send button, and the send itself.
package com.solvario.giftlib.uiwrapper.bottom

import com.solvario.giftlib.core.bean.GiftTabEnum

interface BottomOperator {
    fun isShowNumContainer(tabType: GiftTabEnum): Boolean

    fun sendBtnEnable(tabType: GiftTabEnum): Boolean

    fun onSendGift()
}

/** The room's side of the bottom bar. */
interface GiftBottomListener : BottomOperator
