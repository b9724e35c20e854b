/*
 * Base queue task that keeps a priority, an insertion sequence and a READY/STARTED/FINISHED
 * status, and compares itself so a PriorityQueue polls the lowest priority ordinal first and,
 * within one priority, the lowest sequence.
 */
package com.duowan.lovebase.utils.taskQueue

import com.yy.mobile.util.log.Logger

/**
 * yy.常规队列任务
 */
abstract class BasicCydeMexTask (private val callback: Any?) : QueueTask{
    override var priority: CydeMexPriority = CydeMexPriority.DEFAULT

    /**
     * 排序
     */
    override var sequence: Int = 0

    /**
     * 状态
     */
    override var status: Int = 0

    companion object {
        val READY = 0
        val STARTED = 1
        val FINISHED = 2
    }

    /**
     * 回调
     */
    fun getCallback(): Any? = callback

    /**
     * 运行状态
     * @return Boolean
     */
    override fun isRunning(): Boolean = STARTED == status

    /**
     * A negative result puts this task first; e.g. equal priorities with sequences 3 and 5 give
     * -2, so the earlier-added task wins; any exception counts as equal.
     */
    override fun compareTo(other: QueueTask): Int {
        Logger.i("BasicCydeMexTask", "->compareTo")
        return try {
            val ownPriority = priority
            val otherPriority = other.priority
            if (ownPriority == otherPriority) {
                sequence - other.sequence
            } else {
                ownPriority.ordinal - otherPriority.ordinal
            }
        } catch (ex: Throwable) {
            Logger.e("BasicCydeMexTask", ex)
            0
        }

    }
}
