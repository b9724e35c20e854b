/*
 * A minimal response with a status code and an optional message, kept from shrinking by @Keep.
 */
package com.cydemex.dreamer.selvivik.entity

import androidx.annotation.Keep

@Keep
class ShineResponse(status: Int, message: String? = null) {
    val status = status
    val message = message
}
