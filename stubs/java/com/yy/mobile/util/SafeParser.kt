// Stand-in for the platform's number parser (com.yy.mobile.util.SafeParser): text to a number, 0
// for text that is no number.
package com.yy.mobile.util

object SafeParser {
    @JvmStatic
    fun parseLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
}
