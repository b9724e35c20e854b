/*
 * Extra per-receiver data for multi-receiver gifts; strings default to empty, pos to 0.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class SendMultiGiftRecvUserExpand(
    val targetNick: String? = "",

    val targetName: String? = "",

    // 当前用户在麦上的位置
    val pos: Int = 0,

    val target: String? = ""
)
