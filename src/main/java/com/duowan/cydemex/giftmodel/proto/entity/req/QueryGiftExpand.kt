/*
 * Holds grabLoveType and grabLoveSubType for gift queries, both defaulting to 0.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

@Keep
data class QueryGiftExpand(
    val grabLoveType: Int = 0,
    val grabLoveSubType: Int = 0
)
