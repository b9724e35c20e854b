/*
 * Builds a package-list query by copying every field of an existing base request into the
 * superclass and adding sid and ssid.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
class InnerQueryPackageListRequest(private val sid: Long, private val ssid: Long, @Transient private val baseGiftRequest: InnerBaseGiftRequest)
    : InnerBaseGiftRequest(baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId, baseGiftRequest.version,
        baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket)
