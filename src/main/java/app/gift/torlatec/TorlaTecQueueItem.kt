/*
 * Holds one queued item: a stream broadcast bean together with its queue priority and price, all
 * fixed at construction. It also keeps mutable per-item state (a poll flag, the current hit count
 * and slKey) that callers update after construction through the setters. Each accessor logs
 * through LogInjectManager, and setters include the new value in the log.
 */
package app.gift.torlatec

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean
import com.cydemex.mobile.gift.torlatec.bean.TorlaTecQueuePriority

class TorlaTecQueueItem(
    priorityArg: TorlaTecQueuePriority,
    giftNormalBroInfoArg: StreamBroadInfoBean,
    price: Int) {

    /**
     * These defaults are replaced in init for priority, bean and price; poll, currentHit and slKey
     * keep them until a setter runs.
     */
    private var priority:TorlaTecQueuePriority= TorlaTecQueuePriority.NONE
    private var giftBroInfo: StreamBroadInfoBean? = null
    private var poll:Boolean=false
    /**
     * Starts at a single hit.
     */
    private var currentHit:Int=1
    /**
     * Stays empty until setSlKey is called.
     */
    private var slKey:String=""
    private  var price:Int=0

    init {
        this.priority=priorityArg
        this.giftBroInfo=giftNormalBroInfoArg
        this.price=price
    }

    fun getSlKey():String{
        LogInjectManager.info("Inject_TorlaTecQueueItem", "getSlKey")
        return slKey
    }
    fun setSlKey(key:String){
        LogInjectManager.info("Inject_TorlaTecQueueItem", "setSlKey", key)
        this.slKey=key
    }
    fun setPoll(poll:Boolean){
        LogInjectManager.info("Inject_TorlaTecQueueItem", "setPoll", poll)
        this.poll=poll
    }
    fun isPoll():Boolean{
        LogInjectManager.info("Inject_TorlaTecQueueItem", "isPoll")
        return this.poll
    }

    fun getCurrentHit():Int{
        LogInjectManager.info("Inject_TorlaTecQueueItem", "getCurrentHit")
        return this.currentHit
    }
    /**
     * Any Int is stored as given, with no range check, so zero or negative hits are kept too.
     */
    fun setCurrentHit(hit:Int){
        LogInjectManager.info("Inject_TorlaTecQueueItem", "setCurrentHit", hit)
        this.currentHit=hit
    }

    /**
     * Never null after construction, since init stores the constructor's non-null bean.
     */
    fun getMGiftBroInfo():StreamBroadInfoBean?{
        LogInjectManager.info("Inject_TorlaTecQueueItem", "getMGiftBroInfo")
        return giftBroInfo
    }

    fun getPrice():Int{
        LogInjectManager.info("Inject_TorlaTecQueueItem", "getPrice")
        return price
    }
}
