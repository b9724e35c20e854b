/*
 * Runs one launch task on the calling thread. It moves the task to running, applies its thread
 * priority, and times the run in wall-clock and thread-CPU milliseconds. It then marks the task
 * done and reports a TaskWrapper to the global callback and the scheduler listener. doneIndex and
 * totalSize are shared across all runs and produce the progress numbers in the log, so reset
 * should receive the task count before a launch.
 */
package com.duowan.cydemex.applaunch.task

import android.os.Process
import android.os.SystemClock

import com.duowan.cydemex.applaunch.task.interfaces.ILaunchCallback
import com.duowan.cydemex.applaunch.util.LaunchLog

import java.util.concurrent.atomic.AtomicInteger

object TaskRun {
    private const val TAG = "TaskRun"
    /**
     * Starts at 1, so the first finished task is logged as number 1.
     */
    var doneIndex = AtomicInteger(1)

    var totalSize = 0

    fun reset(totalSize: Int) {
        doneIndex = AtomicInteger(1)
        this.totalSize = totalSize
    }

    fun executeTask(launchTask: LaunchTask,
                     mGlobalLauncherCallBack: ILaunchCallback?,
                     listener: TaskScheduler.OnTaskSchedulerLaunchListener?) {

        launchTask.setStateRunning()

        LaunchLog.warn(TAG, "(${Thread.currentThread().name}) ${launchTask.taskName} start run")
        // Changes the priority of whichever thread runs the task, and the priority is not restored
        // afterwards.
        Process.setThreadPriority(launchTask.priority())
        val startTime = System.currentTimeMillis()
        val startThreadTime = SystemClock.currentThreadTimeMillis()

        try {
            launchTask.run()
        } catch (e: Exception) {
            // Exceptions are reported rather than rethrown, so the task still reaches the done
            // state and its completion is still dispatched.
            mGlobalLauncherCallBack?.onLaunchError(launchTask, e)
        }

        launchTask.setStateRunDone()
        val endTime = System.currentTimeMillis()
        val endThreadTime = SystemClock.currentThreadTimeMillis()

        val taskWrapper = TaskWrapper(launchTask, startTime, startThreadTime, endTime, endThreadTime)
        LaunchLog.warn(TAG, "(${Thread.currentThread().name}) $taskWrapper run done!")
        LaunchLog.info(TAG, taskWrapper.formatShow(doneIndex.getAndIncrement(), totalSize))
        mGlobalLauncherCallBack?.onTaskDone(taskWrapper)
        listener?.onTaskSchedulerDone(taskWrapper)
    }


}
