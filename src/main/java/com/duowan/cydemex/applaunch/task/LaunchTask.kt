/*
 * Base class for a launch task that tracks its dependencies by name, a countdown of unfinished
 * dependencies, and a one-way lifecycle state. updateDependency snapshots the dependency count,
 * and leftConditionCountDown then decrements that snapshot. The state moves from 0 to 3 only
 * through the three setters, and each setter throws on an out-of-order call.
 */
package com.duowan.cydemex.applaunch.task

import com.duowan.cydemex.applaunch.task.interfaces.ICondition
import com.duowan.cydemex.applaunch.task.interfaces.IPriority
import com.duowan.cydemex.applaunch.task.interfaces.IStates
import com.duowan.cydemex.applaunch.task.interfaces.ISynchronous
import com.duowan.cydemex.applaunch.task.interfaces.ITask

import java.util.concurrent.atomic.AtomicInteger

abstract class LaunchTask : ICondition, IPriority, IStates, ISynchronous,ITask {
    /**
     * This is lateinit, so it must be assigned before dependString, addDependency or
     * updateDependency are used; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var dependOn: MutableList<String>
    var taskName = ""
    var description = ""

    /**
     * SafeLaunchedTask reads and sets this flag so that its child countdown callback runs once per
     * task.
     */
    var mIsCountForChild = false
    /**
     * Stays null until updateDependency is called; while it is null, leftConditionCount reports 0
     * and the countdown does nothing.
     */
    private var mDependencyCount: AtomicInteger? = null
    // 0: prepare, 1: emit, 2: running, 3: done
    private var mTaskState = 0

    val dependString: String
        get() {
            val builder = StringBuilder()
            for (dep in dependOn) {
                builder.append(dep).append(",")
            }
            // Drops the trailing comma, so ["a","b"] builds "a,b," and becomes "a,b". The step is
            // skipped for an empty list so that delete never gets a negative range.
            if (dependOn.size > 0) {
                val length = builder.toString().length
                builder.delete(length - 1, length)
            }
            return builder.toString()
        }

    fun addDependency(depend: List<String>) {
        dependOn.addAll(depend)
    }

    override val isSync: Boolean
        get() = false

    /**
     * @return: 运行该 task 时传给 Process.setThreadPriority 的线程优先级
     */
    override fun priority(): Int {
        // TaskRun passes this value to Process.setThreadPriority before running the task.
        return 17
    }

    fun updateDependency(){
        val size = dependOn.size
        // Dependencies added to dependOn after this call are not counted until it is called again.
        mDependencyCount = AtomicInteger(size)
    }

    override fun leftConditionCount(): Int {
        return if (mDependencyCount != null) {
            mDependencyCount!!.get()
        } else 0
    }

    override fun leftConditionCountDown() {
        if (mDependencyCount != null) {
            mDependencyCount!!.getAndDecrement()
        }
    }

    override val state: Int
        get() = mTaskState

    override fun setStateEmit() {
        // Each setter accepts only the single preceding state, so a state can be neither skipped
        // nor repeated.
        if (mTaskState != 0) {
            throw IllegalStateException("current task state is " + mTaskState + " , state illegal change !!")
        } else {
            mTaskState = 1
        }
    }

    override fun setStateRunning() {
        if (mTaskState != 1) {
            throw IllegalStateException("current task state is " + mTaskState + " , state illegal change !!")
        } else {
            mTaskState = 2
        }
    }

    override fun setStateRunDone() {
        if (mTaskState != 2) {
            throw IllegalStateException("current task state is " + mTaskState + " , state illegal change !!")
        } else {
            mTaskState = 3
        }
    }

    override fun toString(): String {
        return "LaunchTask(taskName=$taskName" +
                ", description=$description" +
                ", leftConditionCount=${leftConditionCount()} " +
                "dependOn=$dependString " +
                ", state=$state " +
                ", isSync=$isSync"
    }
}
