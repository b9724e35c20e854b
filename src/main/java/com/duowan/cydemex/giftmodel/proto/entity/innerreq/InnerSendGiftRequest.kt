package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

/**
 * 送礼物请求包
 */
@Keep
class InnerSendGiftRequest(val senderuid: Long = 0, val senderimid: Long = 0, val sendernickname: String? = ""
                           , val recveruid: Long = 0, val recverimid: String? = "", val recvernickname: String? = "", val senderExternUid : String? ="",val senderExternUname : String? ="",val senderAccessToken : String? = ""
                           , @Transient val baseSendGiftRequest: InnerBaseSendGiftRequest)
    : InnerBaseSendGiftRequest(baseSendGiftRequest.sid, baseSendGiftRequest.ssid, baseSendGiftRequest.propsId, baseSendGiftRequest.count,baseSendGiftRequest.giftExpand,baseSendGiftRequest.payGateOrderId, baseSendGiftRequest.baseGiftRequest)
