/*
 * Wraps a task and its callbacks as a Runnable, so an executor thread can run it through
 * TaskRun.executeTask.
 */
package com.duowan.cydemex.applaunch.task

import com.duowan.cydemex.applaunch.task.interfaces.ILaunchCallback

class LaunchWorker(
        var launchTask: LaunchTask,
        var mGlobalLauncherCallBack: ILaunchCallback?,
        var listener: TaskScheduler.OnTaskSchedulerLaunchListener?) : Runnable {

    override fun run() {
        TaskRun.executeTask(launchTask, mGlobalLauncherCallBack, listener)
    }
}
