// Stand-in for the YY android library's logger (com.yy.androidlib.util.logging.Logger), which no
// registry serves: formats each line and writes it to android.util.Log.
package com.yy.androidlib.util.logging;

import android.util.Log;

import java.util.Locale;

public class Logger {

    public enum Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    public interface Appender {
        void write(Level level, Object tag, String msg);
    }

    private static volatile int sMinPriority = Log.VERBOSE;

    public static void init() {
        sMinPriority = Log.VERBOSE;
    }

    public static void verbose(Object tag, String format, Object... args) {
        write(Level.VERBOSE, tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        write(Level.DEBUG, tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        write(Level.INFO, tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        write(Level.ERROR, tag, format, args);
    }

    /** A Throwable given as the last argument is written with its stack trace. */
    private static void write(Level level, Object tag, String format, Object... args) {
        String msg = String.valueOf(format);
        if (args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, msg, args);
            } catch (RuntimeException e) {
                // Not a format string: kept as it is.
            }
            if (args[args.length - 1] instanceof Throwable) {
                msg += '\n' + Log.getStackTraceString((Throwable) args[args.length - 1]);
            }
        }
        String tagName = tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
        int priority = Log.VERBOSE + level.ordinal();
        if (priority >= sMinPriority) {
            Log.println(priority, tagName, msg);
        }
    }
}
