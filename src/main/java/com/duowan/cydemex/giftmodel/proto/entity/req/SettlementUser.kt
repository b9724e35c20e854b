package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

/**
 * All ids default to 0 and nickName to an empty string.
 */
@Keep
data class SettlementUser(
    val uid: Long = 0,
    val yyno: Long = 0,
    val imid: Long = 0,
    val nickName: String? = ""
) {
    /** The settlement strategies build the user from a cached profile's uid, yy number and nick. */
    constructor(uid: Long, yyid: Long, nick: String?) : this(uid, yyid, 0, nick)
}
