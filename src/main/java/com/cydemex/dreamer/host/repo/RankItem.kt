/*
 * One ranking entry; each field is nullable and defaults to an empty string or zero when omitted.
 */
package com.cydemex.dreamer.host.repo

import androidx.annotation.Keep

@Keep
data class RankItem(
    val logo: String? = "",
    val memberId: String? = "",
    val nick: String? = "",
    val sid: Long? = 0L,
    val ssid: Long? = 0L,
    val score: Long? = 0L,
    val rank: Long? = 0L,
    val preScore:Long? = 0,
)
