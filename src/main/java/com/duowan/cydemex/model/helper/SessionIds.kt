package com.duowan.cydemex.model.helper

/**
 * The sid/ssid pair of one channel session.
 */
data class SessionIds(val sid: Long, val ssid: Long) {
    fun matches(sid: Long, ssid: Long): Boolean = this.sid == sid && this.ssid == ssid
}
