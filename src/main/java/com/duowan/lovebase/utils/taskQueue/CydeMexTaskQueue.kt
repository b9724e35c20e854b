/*
 * Priority queue with one current task: add stamps each new task with an increasing sequence and
 * marks it ready, start polls the head and runs it, and stop finishes the current task and drops
 * all pending ones.
 */
package com.duowan.lovebase.utils.taskQueue

import com.yy.mobile.util.log.Logger
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * 队列
 */
class CydeMexTaskQueue {

    var currentTask: QueueTask? = null
        private set
    private val sequenceCounter = AtomicInteger()
    private val queue: PriorityQueue<QueueTask> = PriorityQueue()

    fun add(task: QueueTask): Int {

        Logger.i("CydeMexTaskQueue", "->add")
        if (!queue.contains(task)) {
            // The counter only grows, giving first-in-first-out order among equal priorities; a
            // task already queued keeps its old sequence and is not added twice.
            task.sequence = sequenceCounter.incrementAndGet()
            queue.add(task)
            task.ready()
        }
        return queue.size
    }

    fun hasNext(): Boolean {
        val size = queue.size
        var result = (size > 0)

        Logger.i("CydeMexTaskQueue", "->hasNext: $result \uFF1Bsize\uFF1A$size")

        return result
    }

    fun start() {

        Logger.i("CydeMexTaskQueue", "->start")

        if (hasNext()) {
            val task = queue.poll()
            if (task != null) {
                currentTask = task
                currentTask?.run()
            }
        }
    }

    fun stop() {

        Logger.i("CydeMexTaskQueue", "->stop")

        if (currentTask?.isRunning() ?: true) {
            currentTask?.stop()
        }
        // Pending tasks are cleared without stop being called on them, so only the current task
        // gets a finish notification.
        queue.clear()
        currentTask = null
    }

    companion object {
    }

}
