package com.cydemex.mobile.util

import android.os.SystemClock

/** Lets one click through per interval (ms); the clicks between are dropped. */
class ClickThrottle(private val intervalMs: Long) {
    private var lastClick = 0L

    fun allowClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) {
            return false
        }
        lastClick = now
        return true
    }

    fun tryAcquire(): Boolean = allowClick()
}
