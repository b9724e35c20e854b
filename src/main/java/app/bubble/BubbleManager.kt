/*
 * Shows queued bubbles one at a time in priority order, running every step as a delayed post on
 * the given Handler. addBubble queues an item with its listener and, unless a wait after a
 * dismissal is running, starts loopBubbleQueue. That loop shows the head item when its showAbility
 * allows, or retries a second later. After the item's duration the bubble is dismissed, and the
 * next one is tried after its dismissDuration. The queue, callback map, currentBubble and
 * gapPending are shared by these posted steps.
 */
package app.bubble

import android.os.Handler
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger
import java.util.PriorityQueue
import java.util.Queue

class BubbleManager(private val handler: Handler) {
    /**
     * Lower priority values come out first: priorities 2 and 5 compare as 2 - 5 = -3, so the
     * priority 2 item is peeked first. A null item counts as priority 0.
     */
    private val mBubbleQueue: Queue<BottomBubbleItem> = PriorityQueue(5, Comparator { o1, o2 ->
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("mBubbleQueue${'$'}lambda-0", o1, o2))
        (o1?.priority ?: 0) - (o2?.priority ?: 0)
    })

    /**
     * Holds the listener for each queued or shown item; an entry is removed only on dismiss or on
     * clear.
     */
    private var callbacks = mutableMapOf<BottomBubbleItem, PopupListener>()

    private var currentBubble: BottomBubbleItem? = null

    /**
     * True while the wait after a dismissal runs; addBubble then leaves starting the next show to
     * that wait's posted step.
     */
    private var gapPending = false

    private val isShowing: Boolean
        get() {
            LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("isShowing"))
            return currentBubble != null
        }

    private fun showCallback(bubbleItem: BottomBubbleItem) {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("showCallback", bubbleItem))
        val callback = callbacks[bubbleItem]
        if (callback != null)
            callback.onShow(bubbleItem)
        else
            Logger.warn("BubbleManager", "show but callback null")
    }

    private fun dismissCallback(bubbleItem: BottomBubbleItem) {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("dismissCallback", bubbleItem))
        val callback = callbacks[bubbleItem]
        if (callback != null)
            callback.onDismiss(bubbleItem)
        else
            Logger.warn("BubbleManager", "dismiss but callback null")


        callbacks.remove(bubbleItem)
    }

    private fun prepareNextShow(item: BottomBubbleItem) {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("prepareNextBubble", item))
        // Example: duration 3000 and dismissDuration 500 dismiss the bubble 3000 ms after it shows
        // and try the next one 500 ms later. A dismissDuration of zero or less tries the next one
        // at once and leaves gapPending false.
        handler.postDelayed({
            LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("prepareNextBubble${'$'}lambda-5", this@BubbleManager, item))
            currentBubble?.let {
                dismissCallback(it)
            }
            currentBubble = null
            gapPending = item.dismissDuration > 0
            tryNext(item.dismissDuration)
        }, item.duration)
    }

    private fun tryNext(delay: Long) {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("tryNext", delay))
        if (delay <= 0) {
            // While a bubble is shown nothing happens here; the next item is tried by the step
            // that prepareNextShow posted.
            if (!isShowing)
                loopBubbleQueue()
        } else {
            handler.postDelayed({
                LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("tryNext${'$'}lambda-2", this@BubbleManager))
                gapPending = false
                if (!isShowing)
                    loopBubbleQueue()
            }, delay)
        }
    }

    private fun loopBubbleQueue() {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("loopBubbleQueue"))
        Logger.debug("BubbleManager", "loopBubbleQueue")

        mBubbleQueue.peek()?.let { bubbleItem ->

            if (bubbleItem.showAbility?.canShow() != true) {
                Logger.debug("BubbleManager", "loopBubbleQueue can't show, wait for 1 seconds")
                tryNext(1000)
                return
            }

            currentBubble = bubbleItem
            showCallback(bubbleItem)
            mBubbleQueue.remove(bubbleItem)
            prepareNextShow(bubbleItem)
        } ?: kotlin.run {
            mBubbleQueue.clear()
            currentBubble?.let { dismissCallback(it) }
            currentBubble = null
            Logger.debug("BubbleManager", "loopBubbleQueue got null element, finish all")
        }
    }

    public fun addBubble(showParams: BottomBubbleItem, callback: PopupListener) {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("addBubble2Show", showParams, callback))
        Logger.debug("BubbleManager", "addBubble2Show ${showParams.text}")
        mBubbleQueue.offer(showParams)
        callbacks[showParams] = callback
        if (!gapPending)
            tryNext(0)
    }

    fun clear() {
        LogInjectManager.info("Inject_BubbleShowTrigger", arrayOf("clear"))
        Logger.debug("BubbleManager", "clear queue")
        mBubbleQueue.clear()
        currentBubble?.let {
            dismissCallback(it)
        }
        currentBubble = null
        gapPending = false
        callbacks.clear()
        // Removes every pending post on this handler, including those from other users of the same
        // Handler, so no queued step runs after clearing.
        handler.removeCallbacksAndMessages(null)
    }

}
