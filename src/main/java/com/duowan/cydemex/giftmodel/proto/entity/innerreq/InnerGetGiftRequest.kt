/*
 * Gift request for one prop id in a sid and ssid pair, with header fields copied from the
 * transient baseGiftRequest. As a data class, its equals and hashCode cover only its four
 * constructor properties.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
data class InnerGetGiftRequest (
    val sid: Long,
    val ssid: Long,
    val propsId: Int,
    @Transient val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket)
