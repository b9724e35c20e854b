// Stand-in for the YY android library's logger com.yy.androidlib.util.logging.Logger, which no
// registry serves: each call formats its message (String.format when arguments follow a format
// string) and writes it to android.util.Log under the tag (a String, or the caller's class name),
// with a trailing Throwable as the stack trace.
package com.yy.androidlib.util.logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class Logger {

    public enum Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    public interface Appender {
        void write(Level level, Object tag, String msg);
    }

    public static void init() {
    }

    public static void verbose(Object tag, Object... args) {
        Log.v(tag(tag), message(args), throwable(args));
    }

    public static void debug(Object tag, Object... args) {
        Log.d(tag(tag), message(args), throwable(args));
    }

    public static void info(Object tag, Object... args) {
        Log.i(tag(tag), message(args), throwable(args));
    }

    public static void error(Object tag, Object... args) {
        Log.e(tag(tag), message(args), throwable(args));
    }

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
    }

    private static String message(Object... args) {
        if (args.length == 0 || !(args[0] instanceof String)) {
            return args.length == 0 || args[0] instanceof Throwable ? "" : String.valueOf(args[0]);
        }
        String format = (String) args[0];
        Object[] rest = Arrays.copyOfRange(args, 1, args.length);
        try {
            return rest.length == 0 ? format : String.format(format, rest);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    private static Throwable throwable(Object... args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }
}
