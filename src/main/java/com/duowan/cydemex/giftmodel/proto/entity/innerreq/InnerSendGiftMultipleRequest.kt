/*
 * Builds a send-gift request for one sender and several receivers by passing each field of a base
 * send-gift request to the superclass constructor.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftMultiRecvUser
import com.duowan.cydemex.giftmodel.proto.entity.req.GiftSendUser

@Keep
class InnerSendGiftMultipleRequest(val senderUserInfo : GiftSendUser,val recverUserInfos : List<GiftMultiRecvUser>, @Transient val baseSendGiftRequest: InnerBaseSendGiftRequest)
    : InnerBaseSendGiftRequest(baseSendGiftRequest.sid, baseSendGiftRequest.ssid, baseSendGiftRequest.propsId, baseSendGiftRequest.count,baseSendGiftRequest.giftExpand,baseSendGiftRequest.payGateOrderId, baseSendGiftRequest.baseGiftRequest)
