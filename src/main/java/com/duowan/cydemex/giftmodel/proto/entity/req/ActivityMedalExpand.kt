/*
 * Holds a medal's id, level, image url, width, height and tips, each defaulting to zero or empty.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class ActivityMedalExpand(
    val medalId: Long = 0L,
    val level: Long = 0L,
    val url: String? = "",
    val width: Long = 0L,
    val height: Long = 0L,
    val tips: String? = ""
)
