package com.duowan.lovebase.utils.scheduler

/**
 * A timer task that runs one action after its delay on the main thread (TimerTask.create): the
 * action runs, then the task finishes as every AbstractTimerTask does.
 */
class ActionTimerTask(delay: Long, key: String, private val action: () -> Unit) : AbstractTimerTask(delay, key) {

    override fun getExecutor(): TimerTaskExecutor = TimerTaskExecutor.UI_EXECUTOR

    override fun run() {
        action()
        super.run()
    }
}
