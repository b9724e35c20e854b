package com.duowan.cydemex.common.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.cydemex.common.log.MLog;

/**
 * A Handler whose messages and callbacks that throw are logged instead of ending the thread.
 */
public class SafeDispatchHandler extends Handler {

    private static final String TAG = "SafeDispatchHandler";

    public SafeDispatchHandler() {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            MLog.error(TAG, t);
        }
    }
}
