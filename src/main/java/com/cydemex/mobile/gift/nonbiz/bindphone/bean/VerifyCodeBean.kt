/*
 * Immutable holder for a status, an optional message and a countdown integer.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone.bean

import androidx.annotation.Keep

@Keep
data class VerifyCodeBean(
    val status: Int,
    val msg: String?,
    val countdown: Int,
)
