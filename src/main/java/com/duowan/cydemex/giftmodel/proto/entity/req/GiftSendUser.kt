/*
 * Sender record with uid, yyno, imid and nickname, each defaulting to zero or empty.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class GiftSendUser(
    val uid: Long = 0L,
    val yyno: Long = 0L,
    val imid: Long = 0L,
    val nickName: String? = "",
)
