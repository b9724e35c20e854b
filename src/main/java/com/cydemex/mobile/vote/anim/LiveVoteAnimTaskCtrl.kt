/*
 * Holds at most one running and one waiting animation task. Under the FAIR emit strategy,
 * runPendingTask promotes the waiting task to current and runs it at once. reset and clearTasks
 * drop both tasks. isRunning, together with runPendingTask's result, tells callers whether a task
 * was started.
 */
package com.cydemex.mobile.vote.anim

import com.yy.mobile.util.log.Logger

/**
 * 动画任务管理类
 */
class LiveVoteAnimTaskCtrl(private val emitStrategy: EmitStrategy = EmitStrategy.FAIR, private val stopStrategy: StopStrategy = StopStrategy.UNCLEAR, private val operator: OnStopListener) {
    /** 当前任务，等待任务  */
    private var currentTask: AnimTask? = null
    /**
     * This is a single slot, not a queue; runPendingTask empties it when it promotes the task.
     */
    private var pendingTask: AnimTask? = null

    /**
     * 基于当前任务结束后的执行策略
     */
    enum class EmitStrategy {
        FAIR /*公平策略，一个一个来*/, UNFAIR/*一般等待策略*/
    }

    /**
     * 停止策略
     */
    enum class StopStrategy {
        /**
         * 清空任务，停止执行器及屏幕动画
         */
        CLEAR,  /**
         * 清空当前任务与等待任务，停止执行器
         */
        UNCLEAR,  /**
         * 重置任务
         */
        RESTART
    }

    /**
     * 停止监听器
     */
    interface OnStopListener {
        /**
         * 停止执行后的回调
         * @param strategy 停止策略
         */
        fun onStop(strategy: StopStrategy)
    }

    /**
     * 运行等待列表
     */
    fun runPendingTask(): Boolean {
        Logger.info("LiveVoteAnimTaskCtrl", "endTask, strategy=$emitStrategy")
        // Under UNFAIR neither slot changes and the result is always false, so the caller treats
        // it as nothing started.
        if (emitStrategy == EmitStrategy.FAIR) {
            if (pendingTask != null) {
                // The task becomes current before its runnable runs, so isRunning is already true
                // inside the runnable.
                currentTask = pendingTask
                pendingTask = null
                Logger.info("LiveVoteAnimTaskCtrl", "start execute task, task=$currentTask")
                currentTask?.getTaskRunnable()?.run();
                return true
            } else {
                Logger.info("LiveVoteAnimTaskCtrl", "over!")
                // With nothing waiting, the current task is cleared, so isRunning turns false and
                // the false result tells the caller the chain has ended.
                currentTask = null
            }
        }
        return false
    }

    /** True while a task runs. */
    val isRunning: Boolean
        get() = currentTask != null

    /** Drops the current and the waiting task without running them, as reset does. */
    fun clearTasks() {
        reset()
    }

    /**
     * 重置
     */
    fun reset() {
        Logger.info("LiveVoteAnimTaskCtrl", "onReset, strategy=$emitStrategy")
        pendingTask = null
        currentTask = null
    }

    /**
     * 动画任务
     */
    class AnimTask(private val id: String, private val createTime: String, private val runnable: Runnable) {
        fun getTaskRunnable(): Runnable {
            return runnable
        }

        override fun toString(): String {
            return "[id=$id, createTime=$createTime]"
        }

    }

}
