package com.yy.yyappupdate.log;

import android.util.Log;

/**
 * Log of the update SDK (printf-style): to the host's LogWriter, or to logcat and the SDK's
 * log file.
 */
public class ULog {

    public static void i(String msgFormat, Object... args) {
        ULogImpl.INSTANCE.log(Log.INFO, msgFormat, args);
    }

    public static void w(String msgFormat, Object... args) {
        ULogImpl.INSTANCE.log(Log.WARN, msgFormat, args);
    }

    public static void e(String msgFormat, Object... args) {
        ULogImpl.INSTANCE.log(Log.ERROR, msgFormat, args);
    }
}
