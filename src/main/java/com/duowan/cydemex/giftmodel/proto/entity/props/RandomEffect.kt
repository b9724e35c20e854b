/*
 * Serializable random effect tier: a minimum number, a level, a list of SVGA URLs and a single
 * URL.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class RandomEffect : Serializable {
    val minNum: Int = 0
    val level: String? = null
    val svgaUrl: List<String>? = null
    val url: String? = null
}
