package com.yy.mediaframework.utils;

/**
 * The media framework's clock: milliseconds of the monotonic clock, for intervals between renders.
 */
public class TimeUtil {

    public static long getTickCountLong() {
        return System.nanoTime() / 1000000;
    }
}
