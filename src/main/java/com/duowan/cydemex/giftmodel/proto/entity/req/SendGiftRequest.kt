/*
 * Builds a single-receiver send-gift request from a sender, a receiver, a settlement user and an
 * optional external sender that defaults to null. It inherits the four gift fields copied from
 * baseSendGiftRequest.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
class SendGiftRequest(
    val sender: GiftSendUser,
    val receiver: GiftRecvUser,
    val settlementUser: SettlementUser,
    val externSender: GiftExternSendUser? = null,
    @Transient
    val baseSendGiftRequest: BaseSendGiftRequest
) : BaseSendGiftRequest(
    propsId = baseSendGiftRequest.propsId,
    count = baseSendGiftRequest.count,
    giftExpand = baseSendGiftRequest.giftExpand,
    payGateOrderId = baseSendGiftRequest.payGateOrderId
)
