/*
 * Immutable message-and-status pair whose toString prints the status under the label "code".
 */
package com.cydemex.mobile.gift.nonbiz.alert

import androidx.annotation.Keep

@Keep
data class Result(val msg: String, val status: Int) {
    override fun toString(): String = "Result(msg='$msg', code=$status)"
}
