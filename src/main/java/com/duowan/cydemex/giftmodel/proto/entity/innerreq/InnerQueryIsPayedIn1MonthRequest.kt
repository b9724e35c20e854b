/*
 * Request scoped to one sid and ssid pair. Its header fields are copied from baseGiftRequest into
 * the superclass, and that source object is kept only as a transient property.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
data class InnerQueryIsPayedIn1MonthRequest(
    val sid: Long,
    val ssid: Long,
    @Transient val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version,baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket)
