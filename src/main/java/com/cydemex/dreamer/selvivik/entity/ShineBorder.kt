/*
 * An immutable border record with level, props id, border URL and an optional color; @Keep
 * protects it from code shrinking.
 */
package com.cydemex.dreamer.selvivik.entity

import androidx.annotation.Keep

@Keep
class ShineBorder(level: Long, propsId: Long, borderUrl: String, color: String?) {
    val level = level
    val propsId = propsId
    val borderUrl = borderUrl
    val color = color
}
