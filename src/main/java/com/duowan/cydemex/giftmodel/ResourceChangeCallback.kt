/*
 * Exposes the login uid, an optional ticket, and sid and ssid values.
 */
package com.duowan.cydemex.giftmodel

interface ResourceChangeCallback {
    val loginUid: Long

    val ticket: String?

    val sid: Long

    val ssid: Long

}
