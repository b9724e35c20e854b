/*
 * Carries a failed parameter check: a type code, optional params and a message.
 */
package com.cydemex.mobile.gift

import androidx.annotation.Keep

import checkparam.CheckParams

@Keep
data class OnCheckParamFailEvent(
    val type: Int,
    val params: CheckParams? = null,
    val errMsg: String? = ""
)
