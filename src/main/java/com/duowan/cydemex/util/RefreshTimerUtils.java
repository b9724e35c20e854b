/*
 * Runs a self-reposting Runnable on a main-looper Handler, gated by mRunning. stopRefreshTimer
 * removes the pending tick, and release also drops the listener so the timer cannot be restarted.
 */
package com.duowan.cydemex.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread every period while started.
 */
public class RefreshTimerUtils {

    public interface AtTimerListener {
        void onTime();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AtTimerListener mListener;
    private final long mPeriod;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // This check ends the chain if the timer was stopped between posting and running.
            if (!mRunning) {
                return;
            }
            if (mListener != null) {
                mListener.onTime();
            }
            // The next tick is timed from the end of this listener call, so slow listeners stretch
            // the interval.
            mHandler.postDelayed(this, mPeriod);
        }
    };

    public RefreshTimerUtils(AtTimerListener listener, long period) {
        mListener = listener;
        mPeriod = period;
    }

    public void startRefreshTimer() {
        // A repeated start does not post a second chain. After release, the null listener blocks a
        // restart.
        if (mRunning || mListener == null) {
            return;
        }
        mRunning = true;
        // The first call comes one period after start, not immediately.
        mHandler.postDelayed(mTick, mPeriod);
    }

    public void stopRefreshTimer() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void release() {
        stopRefreshTimer();
        mListener = null;
    }
}
