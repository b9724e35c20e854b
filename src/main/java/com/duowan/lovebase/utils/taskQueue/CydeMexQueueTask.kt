/*
 * Concrete task carrying a payload that reports each status change to its QueueListener: run marks
 * STARTED and passes the payload, ready marks READY, stop marks FINISHED.
 */
package com.duowan.lovebase.utils.taskQueue

import com.yy.mobile.util.log.Logger

/**
 * 实际运行的队列任务
 */
class CydeMexQueueTask(private val payload: Any?, callBack: QueueListener)
    : BasicCydeMexTask(callBack) {

    override fun run() {

        Logger.i("CydeMexQueueTask", "->run")

        // Set before the listener call, so isRunning is already true inside onCurrentTaskStart.
        status = STARTED

        (getCallback() as QueueListener).onCurrentTaskStart(payload)

    }

    override fun ready() {

        Logger.i("CydeMexQueueTask", "->stop")

        status = READY

        (getCallback() as QueueListener).onCurrentTaskReady()

    }

    override fun stop() {

        Logger.i("CydeMexQueueTask", "->stop")

        status = FINISHED

        (getCallback() as QueueListener).onCurrentTaskFinish()

    }

    companion object {
    }

}
