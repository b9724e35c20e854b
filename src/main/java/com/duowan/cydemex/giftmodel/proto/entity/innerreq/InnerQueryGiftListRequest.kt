/*
 * Gift-list query that holds channel ids, the last list hash, an optional expand string, and
 * compress and listtype values. Its header fields are copied from the transient baseGiftRequest
 * into the superclass.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import androidx.annotation.Keep

@Keep
class InnerQueryGiftListRequest (
    val sid: Long = 0,
    val ssid: Long = 0,
    val lastMd5Hash: String,
    val expand: String?,
    val compress: Int = 0,
    val listtype: Int = 0,
    @Transient
    val baseGiftRequest: InnerBaseGiftRequest
) : InnerBaseGiftRequest(
    baseGiftRequest.cmd, baseGiftRequest.seq, baseGiftRequest.uid, baseGiftRequest.appId,
    baseGiftRequest.version, baseGiftRequest.usedChannel, baseGiftRequest.clientVersion, baseGiftRequest.ticket) {
    /**
     * Written by hand because this is a plain class with no generated toString. The output lists
     * sid, ssid, lastMd5Hash, expand, compress and the nested baseGiftRequest, but not listtype.
     */
    override fun toString(): String {
        return "{sid:${sid},ssid:${ssid},lastMd5Hash:${lastMd5Hash},expand:${expand},compress:${compress},baseGiftRequest:${baseGiftRequest}}"
    }
}
