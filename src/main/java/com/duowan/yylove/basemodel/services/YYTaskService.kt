/*
 * Passes each AsyncTaskService call from the play SDK on to YYTaskExecutor with its arguments
 * unchanged, null runnables included. Nothing is queued or tracked here, so delays, main-thread
 * posting and removal follow that executor's rules.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.yy.android.yyloveplaysdk.modelbase.services.AsyncTaskService

class YYTaskService : AsyncTaskService() {
    override fun execute(task: Runnable?, delayMillis: Long) {
        YYTaskExecutor.execute(task, delayMillis)
    }

    override fun execute(task: Runnable?, callbackInMainThread: Runnable?, delayMillis: Long) {
        YYTaskExecutor.execute(task, callbackInMainThread, delayMillis)
    }

    override fun postToMainThread(task: Runnable?) {
        YYTaskExecutor.postToMainThread(task)
    }

    override fun postToMainThread(task: Runnable?, delayMillis: Long) {
        YYTaskExecutor.postToMainThread(task, delayMillis)
    }

    override fun removeTask(task: Runnable?) {
        YYTaskExecutor.removeTask(task)
    }
}
