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
)
