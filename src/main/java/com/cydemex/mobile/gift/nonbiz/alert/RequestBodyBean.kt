/*
 * Immutable request payload holding numeric identifiers, a status code and a list of string
 * key-value field maps.
 */
package com.cydemex.mobile.gift.nonbiz.alert

import androidx.annotation.Keep

@Keep
data class RequestBodyBean(
    val tid: Int,
    val sid: Long,
    val ssid: Long,
    val uid: Long,
    val feedbackYy: Long,
    val status: Int,
    val fields: List<Map<String, String>>
)
