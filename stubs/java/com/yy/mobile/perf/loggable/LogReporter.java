/*
 * Stand-in for the performance report SDK's own parts (logging, collector, log reporter), whose
 * report server cannot be reached from here: log lines go to logcat, collected data and log
 * reports go nowhere, and a log report answers its callback with an error.
 */
package com.yy.mobile.perf.loggable;

import com.yy.mobile.perf.loggable.model.CommonLogData;
import com.yy.mobile.perf.loggable.model.LogData;

import java.io.IOException;

public class LogReporter {

    public interface Callback {
        void onSuccess();

        void onError(Exception e);
    }

    public void send(LogData data) {
    }

    public void sendCommonLog(CommonLogData data, Callback callback) {
        if (callback != null) {
            callback.onError(new IOException("no performance log server here"));
        }
    }
}
