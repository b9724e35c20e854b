// Stand-in for the YY mobile SDK's logger (com.yy.mobile.util.log.Logger), which is not served by
// any registry. It keeps the called members and writes every line to android.util.Log.
package com.yy.mobile.util.log;

import android.util.Log;

import java.util.Locale;

public class Logger {

    private static volatile int sLevel = Log.DEBUG;

    public static void init() {
        sLevel = Log.DEBUG;
    }

    public static boolean isDebug() {
        return sLevel <= Log.DEBUG;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isLogLevelAboveDebug() {
        return sLevel > Log.DEBUG;
    }

    public static boolean isSuppressed() {
        return false;
    }

    public static void verbose(Object tag, String msg, Object... args) { print(Log.VERBOSE, tag, msg, args); }

    public static void v(Object tag, String msg, Object... args) { print(Log.VERBOSE, tag, msg, args); }

    public static void debug(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }
    public static void trace(Object tag, String msg, Object... args) { print(Log.VERBOSE, tag, msg, args); }

    public static void d(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void debugf(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void df(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void debugFormat(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void debugArgs(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void debugMessage(Object tag, String msg, Object... args) { print(Log.DEBUG, tag, msg, args); }

    public static void info(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void i(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void infof(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void infoFormat(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void log(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void logFormat(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void logMessage(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void format(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void printf(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void printFormat(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void x(Object tag, String msg, Object... args) { print(Log.INFO, tag, msg, args); }

    public static void warn(Object tag, String msg, Object... args) { print(Log.WARN, tag, msg, args); }

    public static void w(Object tag, String msg, Object... args) { print(Log.WARN, tag, msg, args); }

    public static void warnFormat(Object tag, String msg, Object... args) { print(Log.WARN, tag, msg, args); }

    public static void error(Object tag, String msg, Object... args) { print(Log.ERROR, tag, msg, args); }

    public static void error(Object tag, Throwable t) { print(Log.ERROR, tag, "", t); }

    public static void e(Object tag, String msg, Object... args) { print(Log.ERROR, tag, msg, args); }

    public static void e(Object tag, Throwable t) { print(Log.ERROR, tag, "", t); }

    public static void errorf(Object tag, String msg, Object... args) { print(Log.ERROR, tag, msg, args); }

    public static void errorFormat(Object tag, String msg, Object... args) { print(Log.ERROR, tag, msg, args); }

    public static void errorWithThrowable(Object tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }

    public static void errorMessage(Object tag, String msg) { print(Log.ERROR, tag, msg); }

    public static void errorException(Object tag, Throwable t) { print(Log.ERROR, tag, "", t); }

    public static void exception(Object tag, Throwable t) { print(Log.ERROR, tag, "", t); }

    public static void exception(Object tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }

    public static void logThrowable(Object tag, Throwable t) { print(Log.ERROR, tag, "", t); }

    public static void wtf(Object tag, String msg, Object... args) { print(Log.ASSERT, tag, msg, args); }

    /** Formats msg with the non-Throwable args and appends the stack trace of any Throwable arg. */
    private static void print(int priority, Object tag, String msg, Object... args) {
        if (priority < sLevel) {
            return;
        }
        String tagName = tag instanceof String ? (String) tag
                : tag == null ? "null" : tag.getClass().getSimpleName();
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        if (args != null && args.length > 0) {
            try {
                text = new StringBuilder(String.format(Locale.US, text.toString(), args));
            } catch (RuntimeException e) {
                // Not a format string: kept as it is.
            }
            for (Object arg : args) {
                if (arg instanceof Throwable) {
                    text.append('\n').append(Log.getStackTraceString((Throwable) arg));
                }
            }
        }
        Log.println(priority, tagName, text.toString());
    }
}
