/*
 * Wraps an optional RankData as a BaseEntity, and @Keep protects it from shrinking.
 */
package com.cydemex.dreamer.host.repo

import androidx.annotation.Keep
import com.yy.core.room.protocol.BaseEntity

@Keep
data class RankResult(
    val data: RankData? = null
) : BaseEntity()
