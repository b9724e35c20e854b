/*
 * Formats a message, prints it to LogCat at the given level, and sends info, warn and error
 * entries to LogImpl's file buffer.
 */
package com.yy.android.sharesdk.log;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static void flushLog() {
        LogImpl.INSTANCE.flushLog();
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        log(Log.WARN, tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, msg, args);
    }

    private static void log(int logLevel, String tag, String msg, Object... args) {
        // String.format runs only when arguments are given, so a message containing % with no
        // arguments is printed unchanged.
        msg = args.length > 0 ? String.format(msg, args) : msg;
        if (TextUtils.isEmpty(msg))
            msg = "";
        //向LogCat输出日志
        Log.println(logLevel, tag, msg);
        //只将Info及以上级别的日志记录到文件
        if (logLevel > Log.DEBUG)
            LogImpl.INSTANCE.saveLog(String.format("%s,%s", tag, msg));
    }
}
