/*
 * Stand-in for the performance report SDK's own parts (logging, collector, log reporter), whose
 * report server cannot be reached from here: log lines go to logcat, collected data and log
 * reports go nowhere, and a log report answers its callback with an error.
 */
package com.yy.mobile.perf.log;

public final class Log {

    private static volatile ILog sLog;

    private Log() {
    }

    public static void setLog(ILog log) {
        sLog = log;
    }

    private static void print(int priority, String tag, String format, Object... args) {
        String msg = args.length > 0 ? String.format(format, args) : format;
        ILog log = sLog;
        if (log != null) {
            log.log(priority, tag, msg);
        } else {
            android.util.Log.println(priority, tag, msg);
        }
    }

    public static void d(String tag, String format, Object... args) {
        print(android.util.Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        print(android.util.Log.INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        print(android.util.Log.WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        print(android.util.Log.ERROR, tag, format, args);
    }
}
