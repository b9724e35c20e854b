/*
 * Counts down on an Android Handler. start records a finish time, and each handled message either
 * ticks and reschedules about one interval later or waits out the remainder, then calls onFinish.
 * cancel stops the chain.
 */
package com.cydemex.mobile.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {
    private final long millisInFuture;

    private final long countDownInterval;

    private long finishTime;

    private boolean cancelled = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Also sets the flag, so a message that is already being handled returns without calling back.
     */
    public synchronized final void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public synchronized final CountdownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish at once on the caller's thread, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * With no Looper given, it binds to the looper of the thread that constructs the timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownTimer.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // Measured from before onTick, so the time spent ticking is subtracted. With a
                    // 1000 ms interval and a 2300 ms tick, delay goes -1300, then -300, then 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    while (delay < 0) delay += countDownInterval;
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
