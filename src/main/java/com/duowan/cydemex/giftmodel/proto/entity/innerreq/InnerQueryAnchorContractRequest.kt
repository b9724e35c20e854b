/*
 * Request that names one anchor by uid. It copies the eight header fields from baseGiftRequest
 * into the superclass and keeps that source object only as a transient property.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
data class InnerQueryAnchorContractRequest(
        val anchorUid: Long,
        @Transient val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
        baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket)
