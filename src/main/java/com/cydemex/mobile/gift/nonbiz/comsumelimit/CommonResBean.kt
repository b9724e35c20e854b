/*
 * Immutable holder for a code and an optional message; @Keep stops shrinkers from renaming it.
 */
package com.cydemex.mobile.gift.nonbiz.comsumelimit

import androidx.annotation.Keep

@Keep
data class CommonResBean(
    val code: Int,
    val msg: String?,
)
