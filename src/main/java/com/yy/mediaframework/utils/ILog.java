package com.yy.mediaframework.utils;

/**
 * Where the media framework's log lines go; the app registers one with YMFLog.registerLogger.
 */
public interface ILog {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);
}
