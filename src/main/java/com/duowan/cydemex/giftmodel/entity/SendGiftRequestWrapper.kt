package com.duowan.cydemex.giftmodel.entity

import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest

/**
 * @Description: 发送礼物请求信息封装
 */
data class SendGiftRequestWrapper(
        val sendSingleReq: SendGiftRequest?,
        val sendMultipleRequest: SendGiftMultipleRequest?
)
