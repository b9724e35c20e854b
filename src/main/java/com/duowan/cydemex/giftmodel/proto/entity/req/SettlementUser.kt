package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

/**
 * All ids default to 0 and nick to an empty string.
 */
@Keep
data class SettlementUser(
    val uid: Long = 0,
    val yyid: Long = 0,
    val imid: Long = 0,
    val nick: String? = ""
) {
    /** The nick under the name the send request reads it by. */
    val nickName: String?
        get() = nick
}
