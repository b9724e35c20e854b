/*
 * Logging contract with five severity methods, each taking a tag as either a String or any object,
 * plus error overloads that also take a Throwable. Messages are format strings with varargs.
 * flush() and stop() control buffered output and shutdown.
 */
package com.duowan.cydemex.common.log.logger;

/**
 * 日志接口<br>
 */
public interface ILogger {

    void flush();

    void stop();

    void v(String TAG, String msg, Object... args);

    void d(String TAG, String msg, Object... args);

    void i(String TAG, String msg, Object... args);

    void w(String TAG, String msg, Object... args);

    void e(String TAG, String msg, Object... args);

    void e(String TAG, Throwable tr, String msg, Object... args);

    void v(Object obj, String msg, Object... args);

    void d(Object obj, String msg, Object... args);

    void i(Object obj, String msg, Object... args);

    void w(Object obj, String msg, Object... args);

    void e(Object obj, String msg, Object... args);

    void e(Object obj, Throwable tr, String msg, Object... args);


}
