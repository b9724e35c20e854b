/*
 * Drives a CydeMexTaskQueue one task at a time: add2Queue wraps the payload in a task sharing the
 * processor's listener and starts it only if nothing is running, while the finish callback stops
 * the current task and then starts the next. Within this code the queue advances only through
 * doFinish on the callback returned by getTaskFinishCallback. onDestroy finishes the current task
 * and discards the rest.
 */
package com.duowan.lovebase.utils.taskQueue

import com.yy.mobile.util.log.Logger

/**
 * 队列应用类
 *
 */
class CydeMexTaskQueueProcessor(private val callBack: QueueListener) {
    private val taskQueue = CydeMexTaskQueue()
    private var taskFinishCallback: QueueListener.FinishCallback? = null

    init {
        Logger.i(TAG, "->init")

        // Stopping first makes the status FINISHED; otherwise start would still see the task
        // running and return without polling the next one.
        taskFinishCallback = object : QueueListener.FinishCallback {
            override fun doFinish() {
                onFinishCurrentTask()
                onNext()
            }
        }
    }

    private fun add(payload: Any?, priority: CydeMexPriority) {

        val task = CydeMexQueueTask(payload, callBack)

        task.priority = priority

        taskQueue.add(task)
    }

    /**
     * 添加队列
     * @param payload Any?
     * @param priority CydeMexPriority
     */
    fun add2Queue(payload: Any?, priority: CydeMexPriority) {

        Logger.i(TAG, "->add2Queue")

        add(payload, priority)

        start()
    }

    /**
     * 完成回调
     * @return FinishCallback
     */
    fun getTaskFinishCallback(): QueueListener.FinishCallback? = taskFinishCallback

    /**
     * 是否有后续队列
     * @return Boolean
     */
    fun hasNext(): Boolean {

        val hasTask = taskQueue.hasNext()

        Logger.i(TAG, "->hasNext $hasTask")

        return hasTask
    }

    /**
     * 当前完成
     */
    private fun onFinishCurrentTask() {

        Logger.i(TAG, "->onFinishCurrentTask")

        taskQueue.currentTask?.stop()
    }

    /**
     * 下一个
     */
    private fun onNext() {

        Logger.i(TAG, "->onNext")

        if (hasNext()) {
            start()
        } else {
            Logger.i(TAG, "->onNext -> no element execute")
        }
    }

    /**
     * 启动
     */
    private fun start() {

        // A null current task counts as not running, so the very first add starts at once.
        val run = taskQueue.currentTask?.isRunning() ?: false

        Logger.i(TAG, "->start isRunning:" + run)

        if (run) {
            return
        }
        taskQueue.start()
    }

    /**
     * 销毁
     */
    fun onDestroy() {

        Logger.i(TAG, "->onDestroy")

        taskQueue.stop()
    }

    companion object {
        private var TAG = "CydeMexTaskQueueProcessor"
    }
}
