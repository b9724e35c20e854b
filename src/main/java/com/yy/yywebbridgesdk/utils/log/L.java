package com.yy.yywebbridgesdk.utils.log;

import android.util.Log;

/**
 * Short log calls of the web bridge; the tag is a string or the object that logs.
 */
public class L {

    public static void verbose(Object tag, String msg) {
        Logger.log(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(Object tag, String msg) {
        Logger.log(Log.DEBUG, tag, msg, null);
    }

    public static void info(Object tag, String msg) {
        Logger.log(Log.INFO, tag, msg, null);
    }

    public static void warn(Object tag, String msg) {
        Logger.log(Log.WARN, tag, msg, null);
    }

    public static void error(Object tag, String msg) {
        Logger.log(Log.ERROR, tag, msg, null);
    }

    public static void error(Object tag, String msg, Throwable t) {
        Logger.log(Log.ERROR, tag, msg, t);
    }
}
