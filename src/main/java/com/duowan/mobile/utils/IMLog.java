/*
 * Forwards each IM log call, with its tag, format and args unchanged, to the YLog method of the
 * same level, so IM lines share YLog's logger choice and message formatting.
 */
package com.duowan.mobile.utils;

/**
 * Log of the IM module; the same routing as YLog.
 */
public class IMLog {

    public static void debug(Object tag, String format, Object... args) {
        YLog.debug(tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        YLog.info(tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        YLog.warn(tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        YLog.error(tag, format, args);
    }
}
