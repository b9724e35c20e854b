package com.duowan.cydemex.workflow;

import com.duowan.cydemex.common.log.MLog;

/**
 * Log of the workflow engine, under one tag.
 */
public class AntLog {

    private static final String TAG = "AntWorkFlow";

    public static void debug(String format, Object... args) {
        MLog.debug(TAG, format, args);
    }

    public static void error(String message, Throwable t) {
        MLog.error(TAG, "%s: %s", message, t);
    }
}
