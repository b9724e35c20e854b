/*
 * Receiver record with uid, yyno, imid and nickname, shaped the same as GiftSendUser.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class GiftRecvUser(
    val uid: Long = 0L,
    val yyno: Long = 0L,
    val imid: Long = 0L,
    val nickName: String? = "",
)
