package com.duowan.mobile.utils;

/**
 * Where the IM core writes its log on external storage: the path set by the app, or, until one is
 * set, the sub path below the storage root.
 */
public class IMLogToES {
    private static final String DEFAULT_SUB_PATH = "/yylove/logs/im";
    private static volatile String logPath;

    /** Takes the log path; false (keeping the old one) when path is empty. */
    public static boolean setLogPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        logPath = path;
        return true;
    }

    public static String getLogPath() {
        return logPath != null ? logPath : DEFAULT_SUB_PATH;
    }
}
