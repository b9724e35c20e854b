/*
 * Launcher callback that logs launch progress with the current thread name. It stamps the start
 * time in onLaunchStart and logs the elapsed milliseconds in onLaunchFinish. It also logs each
 * timed-out task, each task error and each finished task.
 */
package com.duowan.yylove.application;

import com.duowan.cydemex.applaunch.task.LaunchCallbackAdapter;
import com.duowan.cydemex.applaunch.task.LaunchTask;
import com.duowan.cydemex.applaunch.task.TaskWrapper;
import com.duowan.cydemex.common.log.MLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnLaunchCallbackListener extends LaunchCallbackAdapter {
    private static final String TAG = "OnLaunchCallback";
    /**
     * A second onLaunchStart on the same instance overwrites this, so finish times are measured
     * from the latest start.
     */
    private long mStart;
    @Override
    public void onLaunchStart() {
        super.onLaunchStart();
        mStart = System.currentTimeMillis();
        MLog.info(TAG, Thread.currentThread().getName() + " :MainApplication yyLauncher -> onLaunchStart");
    }

    @Override
    public void onLaunchFinish() {
        super.onLaunchFinish();
        // For example, a start at 1000 ms and a finish at 3500 ms log timeCost = 2500 ms.
        long timeCost = System.currentTimeMillis() - mStart;
        MLog.info(TAG, Thread.currentThread().getName() + " :MainApplication yyLauncher -> onLaunchFinish timeCost = " + timeCost + " ms");
    }

    @Override
    public void onLaunchTimeout(@NotNull List<? extends LaunchTask> tasks) {
        super.onLaunchTimeout(tasks);
        for (LaunchTask task : tasks) {
            // Logs one error line per task in the list passed with the timeout.
            MLog.error(TAG, String.format(Thread.currentThread().getName() + " :MainApplication yyLauncher -> onLaunchTimeout : %s", task.toString()));
        }
    }

    @Override
    public void onLaunchError(@NotNull LaunchTask task, @NotNull Throwable t) {
        super.onLaunchError(task, t);
        MLog.error(TAG, Thread.currentThread().getName() + " : yyLauncher -> onLaunchError task:" + task.toString() + " , e: " + t.getMessage());
    }

    @Override
    public void onTaskDone(@NotNull TaskWrapper task) {
        super.onTaskDone(task);
        MLog.info(TAG, Thread.currentThread().getName() + " :MainApplication " + String.format("yyLauncher -> onTaskDone :%s", task.toString()));
    }


}
