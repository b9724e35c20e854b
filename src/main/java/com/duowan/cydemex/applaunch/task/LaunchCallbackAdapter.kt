/*
 * Gives every ILaunchCallback method an empty body, so a subclass overrides only the launch events
 * it cares about.
 */
package com.duowan.cydemex.applaunch.task

import com.duowan.cydemex.applaunch.task.interfaces.ILaunchCallback

abstract class LaunchCallbackAdapter : ILaunchCallback {
    override fun onLaunchTimeout(timeOutTaskList: List<LaunchTask>) {

    }

    override fun onLaunchError(task: LaunchTask, e: Throwable) {

    }

    override fun onLaunchStart() {

    }

    override fun onLaunchFinish() {

    }

    override fun onTaskDone(taskWrapper: TaskWrapper) {

    }
}
