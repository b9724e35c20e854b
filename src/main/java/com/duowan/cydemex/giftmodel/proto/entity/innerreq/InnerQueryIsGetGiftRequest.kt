/*
 * Request that asks about a list of prop ids within one sid and ssid pair. Its header fields are
 * copied from baseGiftRequest, which is kept only as a transient property.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
data class InnerQueryIsGetGiftRequest (
        val sid: Long,
        val ssid: Long,
        val propsIds:List<Long>,
        @Transient val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket)
