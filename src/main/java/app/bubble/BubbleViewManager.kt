/*
 * Owns a main-looper Handler and a BubbleManager that shares it, both created in onCreate and torn
 * down in onDestroy. showBubble hands each item to the BubbleManager after that item's own delay.
 */
package app.bubble

import android.os.Handler
import android.os.Looper
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

class BubbleViewManager {
    private var bubbleManager: BubbleManager? = null

    private var handler: Handler? = null

    fun onCreate() {
        LogInjectManager.info("Inject_BubbleViewManager", arrayOf("onCreate"))
        Logger.debug("BubbleManager", "onCreate")
        handler = Handler(Looper.getMainLooper())
        bubbleManager = BubbleManager(handler!!)
    }

    fun onDestroy() {
        LogInjectManager.info("Inject_BubbleViewManager", arrayOf("onDestroy"))
        Logger.debug("BubbleManager", "onDestroy")
        // Pending showBubble posts are dropped here too, so items still waiting out their delay
        // are never added.
        handler?.removeCallbacksAndMessages(null)
        bubbleManager?.clear()
        bubbleManager = null
    }

    fun showBubble(bubbleItem: BottomBubbleItem, callback: PopupListener) {
        LogInjectManager.info("Inject_BubbleViewManager", arrayOf("showBubble", bubbleItem, callback))
        Logger.debug("BubbleManager", "showBubble")
        // Before onCreate the handler is null and the call does nothing. After onDestroy the post
        // still runs but finds no BubbleManager.
        handler?.postDelayed({
            LogInjectManager.info("Inject_BubbleViewManager", arrayOf("showBubble${'$'}lambda-0", this@BubbleViewManager, bubbleItem, callback))
            bubbleManager?.addBubble(bubbleItem, callback)
        }, bubbleItem.delay)
    }
}
