/*
 * Base timer task holding a fixed delay, a context string, a state and one finish listener.
 * postToQueue posts the task through the executor with its delay and marks it INQUEUE. run marks
 * it RUNNING and goes straight to onFinish, which marks it FINISHED and then calls the listener
 * with this task. cancel withdraws it from the executor and resets the state to NOT_INIT.
 */
package com.duowan.lovebase.utils.scheduler

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.scheduler.TimerTask.TaskState
import com.yy.mobile.util.log.Logger

/**
 * 定时任务抽象类，主要实现以下功能
 * 1.定时任务postToQueue上线程队列
 * 2.定时任务取消cancel
 * 3.定时任务执行完成结束onFinish
 */
abstract class AbstractTimerTask : TimerTask {

    /**
     * 任务延迟执行时间
     */
    private val mTaskDelay: Long

    /**
     * 任务上下文
     */
    private val mTaskContext: String

    /**
     * 任务执行完成结束通知
     */
    private var mFinishListener: ((TimerTask) -> Any)? = null

    /**
     * 任务状态
     */
    private var mState = TaskState.NOT_INIT

    /**
     * 取消标记（本类中不会置位）
     */
    private var mCanceled: Boolean = false

    /**
     * With no context given, the construction time in milliseconds becomes the context, so two
     * tasks built in the same millisecond match each other in CompositeTimerTask's lookups by
     * context.
     */
    constructor(delay: Long, mContext: String = System.currentTimeMillis().toString()) {
        mTaskDelay = delay
        this.mTaskContext = mContext
    }

    companion object {
        private const val TAG = "AbstractTimerTask"
    }

    //region TimerTask
    override fun cancel() {
        LogInjectManager.info("Inject_AbstractTimerTask", "cancel")
        executor.cancel(this)
        state = TaskState.NOT_INIT
    }

    override fun getContext(): String {
        LogInjectManager.info("Inject_AbstractTimerTask", "getContext")
        return mTaskContext
    }

    override fun getDelayTime(): Long {
        LogInjectManager.info("Inject_AbstractTimerTask", "getDelayTime")
        return mTaskDelay
    }

    override fun setFinishListener(listener: ((TimerTask) -> Any)?) {
        LogInjectManager.info("Inject_AbstractTimerTask", "setFinishListener", listener)
        mFinishListener = listener
    }

    override fun getState(): TaskState {
        LogInjectManager.info("Inject_AbstractTimerTask", "getState")
        return mState
    }

    override fun setState(state: TaskState) {
        LogInjectManager.info("Inject_AbstractTimerTask", "setState", state)
        mState = state
    }

    override fun isCanceled(): Boolean {
        LogInjectManager.info("Inject_AbstractTimerTask", "isCanceled")
        return mCanceled
    }

    override fun onFinish() {
        LogInjectManager.info("Inject_AbstractTimerTask", "onFinish")
        Logger.verbose(TAG, "task run finish")
        state = TaskState.FINISHED
        // The state is FINISHED before the listener runs. In CompositeTimerTask the listener
        // removes and cancels this task, and that cancel then sets the state back to NOT_INIT.
        if (null != mFinishListener)
            mFinishListener!!.invoke(this)
    }

    override fun postToQueue() {
        LogInjectManager.info("Inject_AbstractTimerTask", "postToQueue")
        executor.postQueue(this, delayTime)
        state = TaskState.INQUEUE
    }

    override fun run() {
        LogInjectManager.info("Inject_AbstractTimerTask", "run")
        state = TaskState.RUNNING
        onFinish()
    }
    //endregion
}
