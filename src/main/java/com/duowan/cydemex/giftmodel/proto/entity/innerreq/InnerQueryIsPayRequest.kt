/*
 * Payment query whose type defaults to 0 and whose returnUrl flag defaults to false. Its header
 * fields are copied from the transient baseGiftRequest into the superclass.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
data class InnerQueryIsPayRequest(
        val type: Int = 0,
        val returnUrl: Boolean = false,
        @Transient val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion,baseGiftRequest.ticket)
