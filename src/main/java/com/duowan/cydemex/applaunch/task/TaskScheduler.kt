/*
 * Schedules a dependency-ordered set of launch tasks: sync tasks run first on the calling thread,
 * then a producer thread and a consumer thread take turns under one ReentrantLock to start the
 * rest. The consumer collects tasks that have no remaining dependencies and are at state 0, and
 * hands each one to its own executor. When the whole batch reports done, the batch is added to the
 * launched list and the producer is signalled. The producer then counts down the dependents of
 * launched tasks, signals the consumer and waits, until no task has a state other than 3. An
 * optional HandlerThread timer reports tasks still at state 0 after a timeout, and the finish
 * callback cancels that timer.
 */
package com.duowan.cydemex.applaunch.task

import android.os.Handler
import android.os.HandlerThread
import android.os.Process.THREAD_PRIORITY_FOREGROUND
import com.duowan.cydemex.applaunch.sort.TopologicalSort
import com.duowan.cydemex.applaunch.task.interfaces.ILaunchCallback
import com.duowan.cydemex.applaunch.util.LaunchExecutor
import com.duowan.cydemex.applaunch.util.LaunchLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Construction sorts the tasks and separates out the sync ones; nothing runs until scheduler is
 * called.
 */
class TaskScheduler(mTask: List<LaunchTask>) {
    /**
     * Shared by both worker threads and the batch-done listener; notifyProducer wakes the producer
     * after a batch finishes, and notifyConsumer wakes the consumer after a count-down pass.
     */
    internal val lock: Lock = ReentrantLock()
    internal val notifyProducer: Condition = lock.newCondition()
    private val notifyConsumer: Condition = lock.newCondition()
    /**
     * Both loops exit once this is true; only the producer sets it, and scheduler clears it at the
     * start.
     */
    private val isAllTaskDone = AtomicBoolean(false)

    private val mLaunchedTask = SafeLaunchedTask()
    /**
     * Declaration order matters: parseHeaderSyncTaskList on the next line reads mTaskList, so
     * mTaskList must be initialized first.
     */
    private val mTaskList = TopologicalSort.topologicalSort(mTask)
    private val mHeaderSyncTaskList = parseHeaderSyncTaskList()

    /**
     * 启动超时检测回调
     */
    private val timeoutCheckerFunction = {
        val unLaunchedTaskList: MutableList<LaunchTask> = mutableListOf()
        mTaskList.forEach { task ->
            if (task.state == 0) {
                // Tasks still at state 0 when the timer fires were never picked up by the
                // consumer.
                unLaunchedTaskList.add(task)
            }
        }
        if (unLaunchedTaskList.isNotEmpty()) {
            LaunchLog.error(TAG, "onLaunchTimeout")
            // Reached only if at least one task is unlaunched; otherwise the timeout passes with
            // no callback.
            mGlobalLauncherCallBack?.onLaunchTimeout(unLaunchedTaskList)
            logLaunchedTaskList()
        }
    }

    /**
     * 启动超时检测handler
     */
    private var mTimeoutCheckerHandler: Handler? = null
    private var mGlobalLauncherCallBack: ILaunchCallback? = null

    init {
        for (launchTask in mTaskList) {
            LaunchLog.warn(TAG, "初始化task: $launchTask")
        }
    }

    /**
     * 当前阶段为主线程同步执行，满足条件：
     * 1：同步任务
     * 2：主线程任务，即用主线程执行
     */
    private fun parseHeaderSyncTaskList(): List<LaunchTask> {
        // An empty input list is rejected here, during construction.
        if (mTaskList.isEmpty()) {
            throw IllegalStateException("please called from method first")
        } else {
            val syncTyped = mutableListOf<LaunchTask>()
            mTaskList.forEach { task ->
                if (task.isSync) {
                    // A sync task whose executor is not a MainThreadExecutor aborts construction,
                    // with the task's name in the message.
                    if (task.executor() as? LaunchExecutor.MainThreadExecutor != null) {
                        // Marked at construction in the same way the consumer marks the tasks it
                        // dispatches.
                        task.setStateEmit()
                        syncTyped.add(task)
                    } else {
                        throw IllegalStateException("the sync task is only support in main thread, please checker task ${task.taskName} ")
                    }
                }
            }
            return syncTyped
        }
    }

    fun scheduler(launcherCall: ILaunchCallback?, mTimeoutMillis: Long) {
        // Order: flag reset, callback stored, TaskRun reset with the task count, start callback,
        // sync tasks on the caller's thread, timeout timer, then the consumer thread before the
        // producer thread.
        isAllTaskDone.set(false)
        mGlobalLauncherCallBack = launcherCall
        TaskRun.reset(mTaskList.size)

        LaunchLog.warn(TAG, "onLaunchStart")
        mGlobalLauncherCallBack?.onLaunchStart()
        //先同步执行
        executeMainThreadSyncTask()
        //开启启动超时监测
        taskDelayChecker(mTimeoutMillis)
        LaunchLog.info(TAG, "$CONSUMER_THREAD start")
        Thread(LaunchConsumer(), CONSUMER_THREAD).start()
        LaunchLog.info(TAG, "$PRODUCER_THREAD start")
        Thread(LaunchProducer(), PRODUCER_THREAD).start()
    }

    private fun executeMainThreadSyncTask() {
        for (task in mHeaderSyncTaskList) {
            LaunchLog.info(TAG, "LaunchConsumer will run -> $task")
            // Runs on the thread that called scheduler, one task after another, with no listener;
            // the whole list is then recorded as launched so that the producer's first pass counts
            // down their dependents.
            TaskRun.executeTask(task, mGlobalLauncherCallBack, null)
        }
        addToLaunchedList(mHeaderSyncTaskList)
    }

    private fun executeTaskBySelfExecutor(taskList: List<LaunchTask>, listener: OnTaskSchedulerLaunchListener) {
        for (task in taskList) {
            LaunchLog.info(TAG, "executeTaskBySelfExecutor->$task")
            val worker = LaunchWorker(task, mGlobalLauncherCallBack, listener)
            // Each worker goes to the task's own executor; the batch listener is passed to
            // LaunchWorker along with the task.
            task.executor().execute(worker)
        }
    }

    private fun notifyLaunchFinishCallBack() {
        LaunchLog.warn(TAG, "onLaunchFinish")
        mGlobalLauncherCallBack?.onLaunchFinish()
        // Cancels the pending timeout check and stops the timer thread's looper.
        mTimeoutCheckerHandler?.removeCallbacksAndMessages(null)
        mTimeoutCheckerHandler?.looper?.quitSafely()
        logLaunchedTaskList()
    }

    private fun taskDelayChecker(mTimeoutMillis: Long) {
        // A timeout of zero or less disables the check, and no HandlerThread is created.
        if (mTimeoutMillis <= 0) return
        mTimeoutCheckerHandler = getTimeoutHandler()
        mTimeoutCheckerHandler?.postDelayed({
            timeoutCheckerFunction()
        }, mTimeoutMillis)
    }

    /**
     * Starts a new HandlerThread at foreground priority; its looper backs the returned Handler.
     */
    private fun getTimeoutHandler() =  HandlerThread("task-timeout-checker", THREAD_PRIORITY_FOREGROUND).also {
        it.start()
    }.let {
        Handler(it.looper)
    }

    interface OnTaskSchedulerLaunchListener {
        fun onTaskSchedulerDone(task: TaskWrapper)
    }

    internal fun addToLaunchedList(taskList: List<LaunchTask>) {
        for (task in taskList) {
            mLaunchedTask.add(task)
        }
    }


    /**
     * 将依赖doneTask且未启动的task的剩余依赖数减1
     */
    private fun prepareChildDependencyCountDown(doneTask: LaunchTask) {
        // Example: C depends on A and B and has a count of 2; a pass for A drops it to 1 and a
        // pass for B drops it to 0, after which the consumer picks C. The count > 0 and state 0
        // checks keep counts from going negative and leave already-dispatched tasks alone.
        mTaskList.forEach { task ->
            if (task.dependOn.contains(doneTask.taskName)
                    && task.leftConditionCount() > 0
                    && task.state == 0
            ) {
                task.leftConditionCountDown()
                LaunchLog.info(
                        TAG,
                        "${doneTask.taskName} => countDown for ${task.taskName}, who has ${task.leftConditionCount()} condition left"
                )
            }
        }
    }

    /**
     * True while any task has a state other than 3; the producer ends the launch once this turns
     * false.
     */
    private fun hasUndoTask(): Boolean {
        return mTaskList //有没有未执行的task？
                .find { it.state != 3 } != null
    }

    private fun getEmptyDependencyUnLaunchTask(): List<LaunchTask> {
        val unLaunchedTaskList: MutableList<LaunchTask> = mutableListOf()
        //dependencyCount=0代表该task无依赖或者依赖的task已经执行完毕，task未启动（state==0）
        mTaskList
                .forEach { task ->
                    if (task.leftConditionCount() == 0 && task.state == 0) {
                        // Marked while the lock is held, before dispatch.
                        task.setStateEmit()
                        unLaunchedTaskList.add(task)
                    }
                }
        return unLaunchedTaskList
    }

    private fun logALLTask() {
        mTaskList
                .forEach { task ->
                    LaunchLog.error(TAG, "logTask ：$task")
                }
    }

    private fun logLaunchedTaskList() {
        mLaunchedTask.logLaunchedTaskList()
    }

    /**
     * 生产者：将已启动task的子任务依赖数减1，唤醒消费者，然后等待消费者反馈
     */
    inner class LaunchProducer : Runnable {
        override fun run() {
            LaunchLog.info(TAG, "LaunchProducer start run")
            // Each pass takes the lock, then either counts down dependents and hands over to the
            // consumer, or finishes the launch.
            while (!isAllTaskDone.get()) {
                LaunchLog.info(TAG, "LaunchProducer run...")
                lock.lock()
                LaunchLog.info(TAG, "LaunchProducer lock.lock()")
                try {
                    if (hasUndoTask()) {
                        //将已经启动的task的子依赖依赖数量减1
                        prepareListChildDependencyCountDown()
                        LaunchLog.info(TAG, "LaunchProducer has undo task notify Consumer")
                        notifyConsumer.signal()
                        LaunchLog.info(TAG, "LaunchProducer has undo task await")
                        // await releases the lock until the batch listener signals that the
                        // consumer's last batch is done.
                        notifyProducer.await()
                    } else {
                        LaunchLog.info(TAG, "LaunchProducer all task done , update the tag")
                        // Set before signalling so that the woken consumer sees it and leaves its
                        // loop instead of waiting again.
                        isAllTaskDone.set(true)
                        LaunchLog.info(TAG, "LaunchProducer all task done notify Consumer")
                        notifyConsumer.signal() //目的是触发消费者的退出
                        notifyLaunchFinishCallBack()
                    }
                } finally {
                    lock.unlock()
                    LaunchLog.info(TAG, "LaunchProducer lock.unlock()")
                }
            }
            LaunchLog.info(TAG, "LaunchProducer run done!")
        }
    }

    /**
     * 消费者：得到一个空依赖的Task集合，然后把这些Task分发出去
     */
    inner class LaunchConsumer : Runnable {
        override fun run() {
            LaunchLog.info(TAG, "LaunchConsumer start run")
            while (!isAllTaskDone.get()) {
                LaunchLog.info(TAG, "LaunchConsumer run...")
                lock.lock()
                LaunchLog.info(TAG, "LaunchConsumer lock.lock()")
                try {
                    // Runs under the lock, so the producer cannot change dependency counts while
                    // tasks are selected.
                    val unLaunchedTaskList = getEmptyDependencyUnLaunchTask()
                    val taskSize = unLaunchedTaskList.size
                    // A fresh counter for each batch, atomic because executor threads may call the
                    // listener concurrently.
                    val taskDoneCount = AtomicInteger(0)
                    if (taskSize > 0) {
                        unLaunchedTaskList.forEach { task ->
                            LaunchLog.info(TAG, "LaunchConsumer will run -> $task")
                        }
                        executeTaskBySelfExecutor(unLaunchedTaskList, object : OnTaskSchedulerLaunchListener {
                            override fun onTaskSchedulerDone(task: TaskWrapper) {
                                LaunchLog.info(
                                        TAG,
                                        "LaunchConsumer sub task done, taskSize=$taskSize, done task: $task"
                                )
                                // Example: with taskSize 3, only the third completion makes
                                // addAndGet return 3, so the batch is recorded and the producer is
                                // signalled exactly once.
                                if (taskDoneCount.addAndGet(1) == taskSize) {
                                    //将子任务全部加入到列表中
                                    addToLaunchedList(unLaunchedTaskList)
                                    LaunchLog.info(TAG, "LaunchConsumer sub taskList done, notify producer")
                                    try {
                                        // The lock is taken again because the listener runs on an
                                        // executor thread, and signal requires holding the lock.
                                        lock.lock()
                                        //唤醒producer
                                        notifyProducer.signal()
                                    } finally {
                                        lock.unlock()
                                    }
                                }
                            }
                        })
                    } else {
                        // An empty batch still falls through to await, so the consumer waits for
                        // the producer's next signal instead of looping.
                        LaunchLog.warn(
                                TAG,
                                "LaunchConsumer EmptyDependencyUnLaunchTask is empty, wait executeTaskBySelfExecutor#onTaskSchedulerDone called"
                        )
                        logALLTask()
                        logLaunchedTaskList()

                        //没有task可以用于执行，把当前的线程挂起到阻塞状态
                    }
                    LaunchLog.info(TAG, "LaunchConsumer await until producer notify")
                    // Skipped when the producer has already finished, since nothing would signal
                    // again and the consumer would block indefinitely.
                    if (!isAllTaskDone.get()) {
                        notifyConsumer.await()
                    }
                } finally {
                    lock.unlock()
                    LaunchLog.info(TAG, "LaunchConsumer lock.unlock()")
                }
            }
            LaunchLog.info(TAG, "LaunchConsumer run done!")
        }
    }

    private fun prepareListChildDependencyCountDown() {
        // SafeLaunchedTask decides which launched tasks are passed in, and each one is handled by
        // prepareChildDependencyCountDown.
        mLaunchedTask.prepareListChildDependencyCountDown {
            prepareChildDependencyCountDown(it)
        }
    }

    companion object {
        const val TAG = "TaskScheduler"
    }


}
