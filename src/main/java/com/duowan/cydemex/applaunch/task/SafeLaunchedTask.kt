/*
 * Holds the launched tasks behind the instance monitor. Every method is synchronized, so calls
 * from different threads do not interleave. add and remove keep entries unique, but addAll appends
 * without checking for duplicates.
 */
package com.duowan.cydemex.applaunch.task

import com.duowan.cydemex.applaunch.util.LaunchLog

import javax.annotation.concurrent.ThreadSafe

@ThreadSafe
class SafeLaunchedTask {
    private val tag = "SafeLaunchedTask"
    private val mLaunchedTask: MutableList<LaunchTask> = mutableListOf()

    @Synchronized
    fun add(launchTask: LaunchTask){
        if (!mLaunchedTask.contains(launchTask)){
            mLaunchedTask.add(launchTask)
        }
    }

    @Synchronized
    fun remove(launchTask: LaunchTask){
        if (mLaunchedTask.contains(launchTask)){
            mLaunchedTask.remove(launchTask)
        }
    }

    @Synchronized
    fun clear(){
        mLaunchedTask.clear()
    }

    @Synchronized
    fun addAll(elements: Collection<LaunchTask>){
        mLaunchedTask.addAll(elements)
    }

    @Synchronized
    fun logLaunchedTaskList() {
        for (task in mLaunchedTask) {
            LaunchLog.warn(tag, "mLaunchedTask : $task")
        }
    }

    // 对每个尚未为子 task 计数过的已启动 task 调用一次 callback，并标记为已计数
    @Synchronized
    fun prepareListChildDependencyCountDown(callback: (LaunchTask) -> Unit) {
        for (task in mLaunchedTask) {
            if (!task.mIsCountForChild) {
                callback(task)
                task.mIsCountForChild = true
            }
        }
    }

    @Synchronized
    fun isEmpty(): Boolean{
        return mLaunchedTask.isEmpty()
    }
}
