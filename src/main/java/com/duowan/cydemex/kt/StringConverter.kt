/*
 * Parses a string to Int or Long and returns the caller's default whenever parsing throws, as with
 * "12a" or an out-of-range value.
 */
package com.duowan.cydemex.kt

fun String.toIntWithDefault(defaultValue: Int): Int {
    return try {
        this.toInt()
    } catch (e: Exception) {
        defaultValue
    }
}

fun String.toLongWithDefault(defaultValue: Long): Long {
    return try {
        this.toLong()
    } catch (e: Exception) {
        defaultValue
    }
}
