/*
 * Immutable holder for a status, an optional message and an optional phone number.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone.bean

import androidx.annotation.Keep

@Keep
data class PhoneNumberBean(
    val status: Int,
    val msg: String?,
    val phoneNumber: String?
)
