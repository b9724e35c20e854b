/*
 * Groups timer tasks into one set that is scheduled and cancelled together, itself a zero-delay
 * task whose run does nothing. add marks each task WAITING and gives it a finish listener that
 * removes it from the set. postToQueue posts the WAITING members, each with its own delay. cancel
 * detaches the whole set once and cancels every member. The set is guarded by this object's
 * monitor, and the volatile isCancelled flag is checked both before and inside the lock. After
 * cancel, add cancels and rejects new tasks, and remove returns false.
 */
package com.duowan.lovebase.utils.scheduler

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.duowan.lovebase.utils.scheduler.TimerTask.TaskState
import com.yy.mobile.util.log.Logger

class CompositeTimerTask(taskExecutor: TimerTaskExecutor) : AbstractTimerTask(0), TimerTaskManager {

    @Volatile
    private var isCancelled: Boolean = false
    private var mExecutor: TimerTaskExecutor = taskExecutor
    private var mTasks: HashSet<TimerTask>? = null

    companion object {
        private const val TAG = "CompositeTimerTask"
    }

    init {
        this.mTasks = HashSet<TimerTask>()
    }

    override fun getExecutor(): TimerTaskExecutor {
        LogInjectManager.info("Inject_CompositeTimerTask", "getExecutor")
        return mExecutor
    }

    /**
     * Each task goes through cancel(task), so one task that throws does not stop the rest. A null
     * set does nothing.
     */
    fun cancel(cancelled: HashSet<TimerTask>?) {
        LogInjectManager.info("Inject_CompositeTimerTask", "cancel", cancelled)
        Logger.debug(TAG, "cancel:%s", cancelled)
        var iterator: Iterator<TimerTask>
        if (null != cancelled) {
            iterator = cancelled.iterator()
            while (iterator.hasNext()) {
                cancel(iterator.next())
            }
        }
    }

    fun cancel(task: TimerTask): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "cancel", task)
        var cancelled = false
        try {
            task.cancel()
            cancelled = true
        } catch (e: Exception) {
            Logger.error(TAG, "cancel task error", e)
        }
        return cancelled
    }

    override fun add(task: TimerTask): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "add", task)
        Logger.debug(TAG, "add:%s", task.context)
        var success = false
        // The flag is read before locking as a fast path and again inside the lock, because
        // cancel() may set it between the two reads.
        if (!isCancelled) {
            synchronized(this) {
                if (!isCancelled) {
                    var tasks = mTasks
                    if (null == tasks) {
                        tasks = HashSet()
                        mTasks = tasks
                    }
                    task.state = TaskState.WAITING
                    // When the task finishes, the listener calls remove(target), which drops it
                    // from the set and cancels it. If the composite was cancelled first, remove
                    // does nothing.
                    task.setFinishListener { target ->
                        LogInjectManager.info("Inject_CompositeTimerTask\$add\$1\$1", "invoke", target)
                        Logger.debug(TAG, "task finish:%s", target.context)
                        remove(target)
                    }
                    tasks.add(task)
                    success = true
                }
            }
        }
        // A task refused because the composite is already cancelled is cancelled at once, and
        // false is returned.
        if (!success)
            task.cancel()
        return success
    }

    override fun cancel() {
        LogInjectManager.info("Inject_CompositeTimerTask", "cancel")
        Logger.info(TAG, "cancel")
        if (isCancelled)
            return
        var cancelled: HashSet<TimerTask>? = null
        // The set is detached under the lock and its members are cancelled after the lock is
        // released. The second check makes only the first caller do the detaching.
        synchronized(this) {
            if (isCancelled)
                return
            isCancelled = true
            cancelled = mTasks
            mTasks = null
        }
        cancel(cancelled)
    }

    /**
     * A task counts as present when any member has an equal context, even if that member is a
     * different object.
     */
    override fun contains(task: TimerTask): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "contains", task)
        return contains(task.context)
    }

    override fun contains(context: String): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "contains", context)
        var found = false
        val it = mTasks
        if (null != it) synchronized(this) {
            for (task in it) {
                if (task.context == context) {
                    found = true
                    break
                }
            }
        }
        return found
    }

    override fun getDelayTime(): Long {
        LogInjectManager.info("Inject_CompositeTimerTask", "getDelayTime")
        return 0
    }

    override fun isCanceled(): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "isCanceled")
        return isCancelled
    }

    override fun postToQueue() {
        LogInjectManager.info("Inject_CompositeTimerTask", "postToQueue")
        Logger.info(TAG, "postToQueue")
        if (!isCancelled && !FpUtils.isEmpty(mTasks)) {
            synchronized(this) {
                if (isCancelled || FpUtils.isEmpty(mTasks)) {
                    return
                }
                val it = mTasks!!
                var task: TimerTask?
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    task = iterator.next()
                    // Only WAITING members are posted. UI_EXECUTOR marks each posted task INQUEUE,
                    // so a second postToQueue skips it. If posting one task fails, the error is
                    // logged and the loop goes on.
                    if (null != task && task.getState() === TimerTask.TaskState.WAITING) {
                        try {
                            Logger.debug(TAG, "postToQueue, task:%s delay:%d", task.context, task.getDelayTime())
                            getExecutor().postQueue(task, task.getDelayTime())
                        } catch (e: Exception) {
                            Logger.error(TAG, "postToQueue task error", e)
                        }

                    }
                }
            }
        }
    }

    override fun remove(task: TimerTask): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "remove", task)
        Logger.debug(TAG, "remove:%s", task.context)
        var success = false
        if (!isCancelled) {
            synchronized(this) {
                if (!isCancelled) {
                    // Succeeds only when the task was a member. The removed task is then
                    // cancelled, which withdraws its pending post and resets its state.
                    if (!(null == mTasks || !mTasks!!.remove(task))) {
                        success = cancel(task)
                    }
                }
            }
        }
        return success
    }

    override fun remove(context: String): Boolean {
        LogInjectManager.info("Inject_CompositeTimerTask", "remove", context)
        Logger.info(TAG, "remove context:" + context)
        var success = false
        if (!isCancelled) {
            synchronized(this) {
                if (!isCancelled) {
                    val it = mTasks
                    if (null != it) {
                        // Matches are collected first and removed afterwards, since remove(task)
                        // changes the set being iterated. The result is that of the last match, or
                        // false when none match.
                        val tasks = ArrayList<TimerTask>()
                        for (task in it) {
                            if (task.context == context) {
                                tasks.add(task)
                            }
                        }
                        for (task in tasks) {
                            success = remove(task)
                        }
                    }
                }
            }
        }
        return success
    }

    /**
     * Unlike the base run, this does not call onFinish. The members run on their own through the
     * executor.
     */
    override fun run() {
        LogInjectManager.info("Inject_CompositeTimerTask", "run")
        Logger.info(TAG, "CompositeTimerTask run do nothing.")
    }
}
