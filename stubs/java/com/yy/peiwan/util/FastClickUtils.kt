// Stand-in for the platform's repeated-tap check (com.yy.peiwan.util.FastClickUtils): a tap within the given time of
// the last tap it let through is a fast click.
package com.yy.peiwan.util

import android.os.SystemClock

object FastClickUtils {
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) {
            return true
        }
        lastClick = now
        return false
    }
}
