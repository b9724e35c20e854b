package com.cydemex.mobile.util;

import android.os.SystemClock;

/**
 * ThrottleTimer
 * <p>
 * <p>
 * 防抖工具类 ThrottleTimer
 * <p>
 * <p>
 * 使用说明:
 * <p>
 * 在需要进行防抖的功能上, 创建一个 ThrottleTimer timer = new ThrottleTimer();
 * <p>
 * 在功能方法体中, 调用 if (!timer.tryAcquire()) { return; }
 */
public class ThrottleTimer {

    private long intervalMillis = 500L;
    /**
     * Starting at 0, the first call succeeds once uptime exceeds the interval.
     */
    private long lastTimeMillis = 0L;

    public ThrottleTimer() {

    }

    /**
     * 构造方法
     *
     * @param intervalMillis 防抖间隔, 毫秒
     */
    public ThrottleTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized boolean tryAcquire() {
        // uptimeMillis stops in deep sleep, so time asleep does not count toward the interval.
        final long currentTime = SystemClock.uptimeMillis();
        final long delta = currentTime - lastTimeMillis;
        if (delta < intervalMillis) {
            return false;
        }

        // Rejected calls do not move the window: with a 500 ms interval, calls at 0, 300 and 600
        // pass at 0 and 600.
        lastTimeMillis = currentTime;
        return true;
    }

    /** The name the seat and role-switch callers use for tryAcquire. */
    public boolean checkInterval() {
        return tryAcquire();
    }
}
