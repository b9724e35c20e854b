package com.duowan.cydemex.common.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the room's delayed UI work on the main thread.
 */
public class TaskScheduler {

    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
