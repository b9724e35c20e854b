/*
 * Defines how timer tasks are posted with a delay and withdrawn. It supplies UI_EXECUTOR, which
 * getExecutor returns and which hands tasks to YYTaskExecutor's main-thread queue.
 */
package com.duowan.lovebase.utils.scheduler

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.scheduler.TimerTask.TaskState
import com.yy.mobile.util.taskexecutor.YYTaskExecutor

interface TimerTaskExecutor {
    fun postQueue(task: TimerTask, delayTime: Long)

    fun cancel(task: TimerTask)

    companion object {
        fun getExecutor(): TimerTaskExecutor = UI_EXECUTOR
        /**
         * 运行在主线程的Executor
         */
        val UI_EXECUTOR: TimerTaskExecutor = object : TimerTaskExecutor {
            override fun cancel(task: TimerTask) {
                YYTaskExecutor.removeFromMainThread(task)
            }

            override fun postQueue(task: TimerTask, delayTime: Long) {
                YYTaskExecutor.postToMainThread(task, delayTime)
                // Marking the task INQUEUE here is what makes CompositeTimerTask.postToQueue skip
                // it on a later call.
                task.state = TaskState.INQUEUE
            }
        }
            get() {
                LogInjectManager.info("Inject_TimerTaskExecutor\$Companion", "getUI_EXECUTOR")
                return field
            }
    }
}
