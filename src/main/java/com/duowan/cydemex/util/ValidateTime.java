/*
 * Rate-limits an action: test() passes at most once per interval on the uptime clock.
 */
package com.duowan.cydemex.util;

import android.os.SystemClock;

public class ValidateTime {
    private long mInterval = 300l;
    private long mLastTestTime;

    public ValidateTime() {
    }

    public ValidateTime(long interval) {
        mInterval = interval;
    }

    /**
     * 根据指定的间隔期，返回是否可用
     * @return
     */
    public boolean test() {
        long now = SystemClock.uptimeMillis();

        // Strict >: with interval 300 and a last pass at 1000, now=1300 fails and 1301 passes.
        // Only a pass restarts the interval.
        if (now - mLastTestTime > mInterval) {
            mLastTestTime = now;
            return true;
        }

        return false;
    }
}
