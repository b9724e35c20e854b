/*
 * Exception holding a response status and an optional bs2Url.
 */
package com.cydemex.dreamer.selvivik

import androidx.annotation.Keep

@Keep
class ShineResponseException(val status: Int, message: String?, val bs2Url: String? = null) :
    Exception(message) {
}
