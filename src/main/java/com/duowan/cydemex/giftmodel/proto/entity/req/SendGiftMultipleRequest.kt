/*
 * Wraps one sender and a list of receivers around a BaseSendGiftRequest, copying its propsId,
 * count, giftExpand and payGateOrderId into the superclass, while the source object itself is
 * marked transient.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
class SendGiftMultipleRequest(
    val senderUserInfo: GiftSendUser,
    val recverUserInfos: List<GiftMultiRecvUser>,
    @Transient
    val baseSendGiftRequest: BaseSendGiftRequest
) : BaseSendGiftRequest(
    propsId = baseSendGiftRequest.propsId,
    count = baseSendGiftRequest.count,
    giftExpand = baseSendGiftRequest.giftExpand,
    payGateOrderId = baseSendGiftRequest.payGateOrderId
)
