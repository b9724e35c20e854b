/*
 * Queues incoming shine notices and hands them to the UI one at a time as SelviVikNoticeEvent
 * posts. originQueue holds raw notices still waiting. The head of showQueue is the converted
 * notice now on screen, so an empty showQueue means nothing is being shown. receiveBroadcast shows
 * a notice at once only when showQueue is empty. consumeNext drops the shown head and posts the
 * next notice. While the UI is gone, a timed runnable keeps consuming every 15 seconds until
 * originQueue empties.
 */
package selvivik.queue

import app.proto.ShineNotice
import com.duowan.cydemex.PluginBus
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.gift.selvivik.LocalShineData
import com.cydemex.mobile.gift.selvivik.SelviVikNoticeEvent
import java.util.concurrent.ConcurrentLinkedDeque

/**
 *
 * @description 星光相册拍照动效展示队列
 *
 */
object SelviVikQueue {

    private val TAG = "Queue-星光相册"

    private val originQueue = ConcurrentLinkedDeque<ShineNotice>()

    private val showQueue = ConcurrentLinkedDeque<LocalShineData>()

    fun onUIShow() {
        Logger.d(TAG, "onUIShow mShowQueue = ${showQueue.size}, mOriginQueue = ${originQueue.size}")
        // Cancels the background timer so the UI, not the timer, drives consumption once it is
        // visible.
        YYTaskExecutor.removeTask(runnable)
        consumeNext()
    }

    fun onUIDestroy() {
        showQueue.clear()
        // 界面销毁后仍按周期继续消费队列
        YYTaskExecutor.removeTask(runnable)
        // Starts the 15-second cycle. The runnable calls consumeNext and then cycle, which posts
        // it again only while raw notices remain.
        YYTaskExecutor.postDelayed(runnable, 15000L)
        Logger.d(TAG, "onUIDestroy")
    }

    fun receiveBroadcast(notice: ShineNotice) {
        originQueue.addLast(notice)
        // A non-empty showQueue means a notice is on screen, so the new one just waits in
        // originQueue.
        val shouldDisplay = showQueue.isEmpty()
        if (shouldDisplay) {
            originQueue.pollFirst()?.let {
                showQueue.addLast(LocalShineData(it.change2Local()))
                PluginBus.INSTANCE.get().post(SelviVikNoticeEvent(showQueue.peekFirst()!!.notice))
            }
        }
        Logger.i(TAG, "收到 星光相册拍照单播, mShowQueue = ${showQueue.size}, mOriginQueue = ${originQueue.size}")
    }

    fun consumeNext() {
        // Drops the notice that was just shown. On an empty queue this does nothing, so a first
        // call goes straight to pulling from originQueue.
        showQueue.pollFirst()
        val data = showQueue.peek()
        if (data != null) {
            Logger.d(TAG, "consumeNext 1")
            PluginBus.INSTANCE.get().post(SelviVikNoticeEvent(data.notice))
        } else {
            originQueue.pollFirst()?.let {
                Logger.d(TAG, "consumeNext 2")
                val localNotice = it.change2Local()
                showQueue.addLast(LocalShineData(localNotice))
                PluginBus.INSTANCE.get().post(SelviVikNoticeEvent(showQueue.peekFirst()!!.notice))
            }
        }
    }

    fun release() {
        originQueue.clear()
        showQueue.clear()
        Logger.d(TAG, "release clean")
    }

    private fun cycle() {
        if (originQueue.size > 0) {
            YYTaskExecutor.postDelayed(runnable, 15000L)
        }
    }

    private val runnable = Runnable {
        Logger.d(TAG, "runnable")
        consumeNext()
        cycle()
    }

}
