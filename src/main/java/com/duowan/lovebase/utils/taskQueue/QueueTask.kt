package com.duowan.lovebase.utils.taskQueue

/**
 * A task of CydeMexTaskQueue, ordered against the other tasks by priority and then sequence.
 */
interface QueueTask : Comparable<QueueTask> {
    var priority: CydeMexPriority

    var sequence: Int

    var status: Int

    fun isRunning(): Boolean

    fun run()

    fun stop()

    fun ready()
}
