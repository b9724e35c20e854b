/*
 * Builds a send-gift request that copies the eight header fields of baseGiftRequest into the
 * InnerBaseGiftRequest superclass and adds the channel, prop, count and order fields. giftExpand
 * is marked transient and is also held as JSON text in expand.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.giftmodel.utils.JsonHelper

@Keep
open class InnerBaseSendGiftRequest (
        val sid: Long = 0,
        val ssid: Long = 0,
        val propsId: Long = 0,
        val count: Int = 0,
        @Transient val giftExpand: GiftExpand? = null,
        val payGateOrderId: String? = "",
        val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket) {
    /**
     * Computed once during construction from giftExpand. When no expansion is given it stays null
     * rather than becoming an empty JSON string.
     */
    val expand: String? = if (giftExpand != null) {JsonHelper.toJson(giftExpand)} else {null}
}
