package com.yy.mobile.catonmonitorsdk.monitor;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Printer;

import com.yy.mobile.catonmonitorsdk.utils.CatonConfiguration;

/**
 * Watches the main looper for blocks: each message whose dispatch takes longer than the threshold
 * (the configuration's sample interval, else 1000 ms) is logged when logs are switched on. No
 * report is uploaded from here.
 */
public class BlockMonitor {
    private static final String TAG = "BlockMonitor";
    private static final long DEFAULT_THRESHOLD_MS = 1000L;

    private static CatonConfiguration sConfiguration;

    public static synchronized void init(CatonConfiguration configuration) {
        if (sConfiguration != null || configuration == null) {
            return;
        }
        sConfiguration = configuration;
        final long threshold = configuration.mSampleInterval > 0 ? configuration.mSampleInterval : DEFAULT_THRESHOLD_MS;
        Looper.getMainLooper().setMessageLogging(new Printer() {
            private long start;

            @Override
            public void println(String line) {
                if (line.startsWith(">>>>>")) {
                    start = SystemClock.uptimeMillis();
                } else if (line.startsWith("<<<<<") && start > 0) {
                    long cost = SystemClock.uptimeMillis() - start;
                    if (cost >= threshold) {
                        onBlock(cost, line);
                    }
                }
            }
        });
    }

    private static void onBlock(long cost, String message) {
        if (sConfiguration.isLogsSwitchOpen) {
            Log.w(TAG, "main thread blocked " + cost + " ms: " + message);
        }
    }
}
