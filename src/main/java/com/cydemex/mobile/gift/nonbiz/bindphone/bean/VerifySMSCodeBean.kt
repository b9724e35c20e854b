/*
 * Immutable holder for only a status code and an optional message.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone.bean

import androidx.annotation.Keep

@Keep
data class VerifySMSCodeBean(
    val status: Int,
    val msg: String?,
)
