/*
 * Stand-in for the performance report SDK's own parts (logging, collector, log reporter), whose
 * report server cannot be reached from here: log lines go to logcat, collected data and log
 * reports go nowhere, and a log report answers its callback with an error.
 */
package com.yy.mobile.perf.log;

/** The host's own log sink for the performance SDK. */
public interface ILog {
    void log(int priority, String tag, String msg);
}
