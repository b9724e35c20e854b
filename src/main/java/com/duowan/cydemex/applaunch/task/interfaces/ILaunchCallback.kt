package com.duowan.cydemex.applaunch.task.interfaces

import com.duowan.cydemex.applaunch.task.LaunchTask
import com.duowan.cydemex.applaunch.task.TaskWrapper

/**
 * Launch lifecycle callbacks. Errors and timeouts report the LaunchTask itself, while onTaskDone
 * receives its TaskWrapper.
 */
interface ILaunchCallback {
    /**
     * 启动任务完成回调
     */
    fun onLaunchFinish()

    /**
     * 单个启动任务完成回调
     */
    fun onTaskDone(taskWrapper: TaskWrapper)

    /**
     * 启动任务开始回调
     */
    fun onLaunchStart()

    /**
     * 任务执行错误回调
     * @param task 执行错误的任务
     * @param e 抛出的错误
     */
    fun onLaunchError(task: LaunchTask, e: Throwable)

    /**
     * 任务执行超时回调
     * @param timeOutTaskList 超时任务列表
     */
    fun onLaunchTimeout(timeOutTaskList: List<LaunchTask>)
}
