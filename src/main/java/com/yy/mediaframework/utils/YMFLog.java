package com.yy.mediaframework.utils;

import android.util.Log;

/**
 * The media framework's log: a tag (a String, or the object whose class names the line) and a
 * message, formatted with its arguments when there are any, handed to the registered ILog, or to
 * android.util.Log while none is registered.
 */
public class YMFLog {

    private static volatile ILog sLogger;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return "YMFLog";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void debug(Object tag, String msg, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.debug(tagOf(tag), format(msg, args));
        } else {
            Log.d(tagOf(tag), format(msg, args));
        }
    }

    public static void info(Object tag, String msg, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.info(tagOf(tag), format(msg, args));
        } else {
            Log.i(tagOf(tag), format(msg, args));
        }
    }

    public static void warn(Object tag, String msg, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.warn(tagOf(tag), format(msg, args));
        } else {
            Log.w(tagOf(tag), format(msg, args));
        }
    }

    public static void error(Object tag, String msg, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.error(tagOf(tag), format(msg, args));
        } else {
            Log.e(tagOf(tag), format(msg, args));
        }
    }
}
