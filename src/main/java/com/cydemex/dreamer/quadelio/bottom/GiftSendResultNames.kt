package com.cydemex.dreamer.quadelio.bottom

import android.app.Activity
import app.event.args.SendGiftAckEvent
import app.recharge3.RechargeComponent
import checkparam.CheckParams
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import gift.props.PayForSealResponseEvent
import gift.send.param.GiftSendParam
import com.cydemex.mobile.gift.RechargeManager
import com.solvario.giftlib.core.bean.GiftTabEnum

// The send result delegate and the bottom bar read the send ack and call the recharge pieces
// under these names. The ack's constructor takes (result, props id, message, extension json,
// gift type, receivers): the message stands in sessionId and the gift type in orderId.

internal val SendGiftAckEvent.mMsg: String
    get() = sessionId ?: ""

internal val SendGiftAckEvent.type: String
    get() = orderId ?: ""

@Suppress("UNCHECKED_CAST")
internal val SendGiftAckEvent.recvUid: List<Long>
    get() = (uidList as List<Long>?) ?: emptyList()

internal fun RechargeManager.Companion.showBindPhone(activity: Activity, message: String) =
    showBindPhoneDialog(activity, message)

internal fun RechargeComponent.onTabSelected(tab: GiftTabEnum) = onTabChanged(tab)

// A failed check posts its send parameters (a GiftSendParam): the report reads its receivers and
// props id.
internal val CheckParams.receivers: List<LovePluginGiftProto.GiftSendUser>?
    get() = (this as? GiftSendParam)?.receivers

internal val CheckParams.propId: Int?
    get() = (this as? GiftSendParam)?.propId

// A seal payment answer: the props paid for, and the risk server's second check it asks for.
internal val PayForSealResponseEvent.amount: Int
    get() = propsId

internal val PayForSealResponseEvent.challengeId: Long
    get() = response.challengeId

internal fun GiftNormalReceiveBroadInfo.setExpendInfo(info: LovePluginGiftProto.ReceiveGiftExpandInfo) {
    expendInfo = info
}
