/*
 * Serializes gift effects through a CydeMexTaskQueue. add wraps the data in a prioritized
 * ActivityGiftEffectTask, enqueues it and calls execute, which starts the queue only while the
 * isShowing flag is clear. onNext clears the flag and either starts the queue again or stops it
 * when nothing remains, so the owner must call onNext once for each finished effect.
 */
package activitygift

import com.duowan.lovebase.utils.taskQueue.CydeMexPriority
import com.duowan.lovebase.utils.taskQueue.CydeMexTaskQueue
import com.yy.mobile.util.log.YYLog
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData

class ActivityGiftEffectTaskQueueManager(private val callBack: GiftEffectListener) {
    //是否在渲染中
    @Volatile
    private var isShowing = false

    /**
     * 执行队列
     */
    private val taskQueue = CydeMexTaskQueue()

    /**
     * 执行队列
     * 状态 只有在空闲时才执行
     */
    private fun execute() {
        YYLog.info("ActivityGiftEffectTaskQueueManager", "->execute mIsShowing:$isShowing")
        if (isShowing) { //正在执行
            return
        }
        isShowing = true //先标记正在执行
        taskQueue.start()
    }

    private fun hasNext(): Boolean {
        return taskQueue.hasNext()
    }

    fun add(data: GiftEffectiveTargetQueueData,priority: CydeMexPriority) {
        YYLog.info("ActivityGiftEffectTaskQueueManager", "->add")
        val task = ActivityGiftEffectTask(data, callBack)
        task.priority = priority
        taskQueue.add(task)
        execute()
    }

    fun getCurrentTask(): ActivityGiftEffectTask? {
        return taskQueue.currentTask as ActivityGiftEffectTask?
    }

    fun onDestroy() {
        YYLog.info("ActivityGiftEffectTaskQueueManager", "->onDestroy")
        taskQueue.stop()
        isShowing = false
    }

    fun onNext() {
        YYLog.info("ActivityGiftEffectTaskQueueManager", "->onNext mIsShowing:$isShowing")
        // A second onNext with no execute in between returns here, so one finished effect cannot
        // advance the queue twice.
        if (!isShowing) { //非执行状态
            return
        }
        isShowing = false
        if (hasNext()) {
            execute()
        } else {
            taskQueue.stop()
        }
    }

    companion object {
    }
}
