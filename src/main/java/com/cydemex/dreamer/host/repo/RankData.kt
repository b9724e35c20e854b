/*
 * Ranking payload holding a total, a nullable item list and a nullable current item.
 */
package com.cydemex.dreamer.host.repo

import androidx.annotation.Keep

@Keep
data class RankData(
    val total:Int,
    val items:List<RankItem>?,
    val curItem:RankItem? = null
)
