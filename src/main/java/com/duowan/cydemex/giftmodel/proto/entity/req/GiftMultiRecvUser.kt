/*
 * Receiver record with ids, nickname and seat name, plus optional expand data that is also kept as
 * a JSON string.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.utils.JsonHelper

@Keep
data class GiftMultiRecvUser(
    val uid: Long = 0L,
    val yyno: Long = 0L,
    val imid: Long = 0L,
    val nickName: String? = "",
    val seatName: String? = "",
    @Transient val recvUserExpand: SendMultiGiftRecvUserExpand? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. copy recomputes it from
     * recvUserExpand, dropping any reassigned value.
     */
    var expand: String? = recvUserExpand?.let { JsonHelper.toJson(it) }
}
