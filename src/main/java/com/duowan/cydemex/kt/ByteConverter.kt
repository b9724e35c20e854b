/*
 * Decodes a byte array as UTF-8 text, with malformed sequences replaced.
 */
package com.duowan.cydemex.kt

public fun ByteArray.toUTF8String(): String {
    return String(this, Charsets.UTF_8)
}
