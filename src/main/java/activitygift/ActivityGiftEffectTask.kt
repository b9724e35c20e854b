/*
 * Wraps one queued gift effect as a task that carries its data: run hands that data to the
 * listener's onEffectShow, stop calls onEffectStop, and ready only logs. The base task's callback
 * is cast back to GiftEffectListener.
 */
package activitygift

import com.duowan.lovebase.utils.taskQueue.BasicCydeMexTask
import com.yy.mobile.util.log.YYLog
import com.cydemex.mobile.gift.GiftEffectiveTargetQueueData

class ActivityGiftEffectTask(private val data: GiftEffectiveTargetQueueData,  callBack: GiftEffectListener) : BasicCydeMexTask(callBack) {
    fun getGiftData(): GiftEffectiveTargetQueueData {
        return data
    }

    override fun ready() {
        YYLog.info("ActivityGiftEffectTask", "->ready")
    }

    override fun run() {
        YYLog.info("ActivityGiftEffectTask", "->run")
        (getCallback() as GiftEffectListener).onEffectShow(data)
    }

    override fun stop() {
        YYLog.info("ActivityGiftEffectTask", "->stop")
        (getCallback() as GiftEffectListener).onEffectStop()
    }

    companion object {
    }
}
