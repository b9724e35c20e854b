/*
 * Stand-in for the log hook of the YY protocol SDK: the sink an app registers to receive the
 * SDK's log lines.
 */
package com.bratevik.report;

public interface ILog {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);
}
