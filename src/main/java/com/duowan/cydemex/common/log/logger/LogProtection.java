/*
 * Counts calls to active() and reports a warning once the count exceeds three. The first call
 * after a reset schedules, through YYTaskExecutor, a task that zeroes the count and allows a new
 * task to be scheduled. It passes 10 * 60 * 1000 = 600000 alongside that task. Every read and
 * write of the count and timer flag happens under the instance lock.
 */
package com.duowan.cydemex.common.log.logger;

import com.duowan.cydemex.common.scheduler.YYTaskExecutor;

public class LogProtection implements ILogProtection {
    private int errorCount = 0;
    private final int MAX_ERRORCOUNT = 3;
    private boolean timerRunning = false;

    public LogProtection() {

    }

    @Override
    public synchronized void active() {
        errorCount++;
        // Only one reset task is pending at a time; further calls just raise the count.
        if (!timerRunning) {
            startCoutDownTimer();
        }
    }

    private void startCoutDownTimer() {
        timerRunning = true;
        YYTaskExecutor.execute(new Runnable() {

            @Override
            public void run() {
                synchronized (LogProtection.this) {
                    clear();
                    timerRunning = false;
                }
            }
        }, 10 * 60 * 1000);
    }

    private void clear() {
        errorCount = 0;
    }

    @Override
    public synchronized boolean errWarning() {
        // True from the fourth call onward until the reset task runs, for example 4 > 3.
        return errorCount > MAX_ERRORCOUNT;
    }
}
