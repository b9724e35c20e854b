/*
 * Wraps one queued stream-light request. Its priority, broadcast info and price are set once at
 * construction, while hit count, key and a poll flag can be changed later through setters. Every
 * accessor logs its name through LogInjectManager, and setters also log their value. Priority has
 * no accessor here; it starts as NONE and is replaced by the constructor argument.
 */
package gift.torlatec.queue

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import com.cydemex.mobile.gift.torlatec.bean.TorlaTecQueuePriority

class TorlaTecQueueItem constructor(priorityArg: TorlaTecQueuePriority, giftNormalBroInfoArg: StreamBroadInfoBean, price: Int) {

    private var priority = TorlaTecQueuePriority.NONE

    /**
     * 连击次数
     */
    private var currentHit = 1

    /**
     * False until setPoll(true) is called; within this class only isPoll reads it.
     */
    private var poll = false

    private var giftBroInfo: StreamBroadInfoBean

    /**
     * 价格
     */
    private var price = 0

    /**
     * Empty until setSlKey is called.
     */
    private var slKey = ""

    init {
        this.priority = priorityArg
        this.giftBroInfo = giftNormalBroInfoArg
        this.price = price
    }

    fun getCurrentHit(): Int {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("getCurrentHit"))
        return currentHit
    }

    fun setCurrentHit(currentHit: Int) {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("setCurrentHit", currentHit))
        this.currentHit = currentHit
    }

    fun getGiftBroInfo(): StreamBroadInfoBean {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("getMGiftBroInfo"))
        return giftBroInfo
    }

    fun getPrice(): Int {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("getPrice"))
        return price
    }

    fun getSlKey(): String {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("getSlKey"))
        return slKey
    }

    fun setSlKey(slKey: String) {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("setSlKey", slKey))
        this.slKey = slKey
    }

    fun isPoll(): Boolean {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("isPoll"))
        return poll
    }

    fun setPoll(poll: Boolean) {
        LogInjectManager.info("Inject_TorlaTecQueueItem", arrayOf<Any?>("setPoll", poll))
        this.poll = poll
    }


}
