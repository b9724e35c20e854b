package com.cydemex.mobile.util;

import android.os.SystemClock;

/** Lets one click through per interval; clicks within the interval of the last allowed one are dropped. */
public class ClickThrottle {
    private final long intervalMillis;
    private long lastAllowed = -1;

    public ClickThrottle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastAllowed >= 0 && now - lastAllowed < intervalMillis) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
