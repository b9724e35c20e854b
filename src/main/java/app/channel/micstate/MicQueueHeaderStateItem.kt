/*
 * Reports whether the logged-in user is first in the current mic queue. It caches nothing: both
 * checks read the queue head and the login uid on each call. The handlers for a sub-channel
 * change, a channel leave and top-mic updates only call notifyPowerStateChanged. A
 * TopMicEventProxy binds this item to those events; it is created on the first onEventBind and
 * reused afterwards.
 */
package app.channel.micstate

import syrirel.TopMicEvent
import dreamer.DreamerChangeEvent
import leave.LeaveChannelEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginManager

/**
 * 麦序首麦状态.
 */
class MicQueueHeaderStateItem : PowerStateItem {

    constructor(parent: PowerStateItem?, listener: PowerStateItem?) : super(parent, listener)
    constructor(parent: PowerStateItem?) : this(parent, null)

    private var eventBinder: EventBinder? = null

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("hasItemPower"))
        // firstOrNull turns an empty queue into null, which the check below turns into false. For
        // example, queue [42, 7] with uid 42 gives true, and with uid 7 gives false.
        val firstUid = ChannelApi.Factory.get().getCurrentMicQueue().firstOrNull()
        val myUid = LoginManager.getUid()
        return firstUid != null && firstUid == myUid
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("isItemDetermined"))
        val firstUid = ChannelApi.Factory.get().getCurrentMicQueue().firstOrNull()
        val myUid = LoginManager.getUid()
        // Identical to hasItemPower, so this item never reports power without also being
        // determined.
        return firstUid != null && firstUid == myUid
    }

    override fun description(): String {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("description"))
        return "首麦状态"
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) {
            // Created once and kept across unbind, so a later bind reuses it.
            eventBinder = TopMicEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onDreamerChangeSubChannelBeforeEvent(event: DreamerChangeEvent) {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("onDreamerChangeSubChannelBeforeEvent", event))
        this.notifyPowerStateChanged()
    }

    fun onLeaveCurrentChannel(event: LeaveChannelEvent) {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("onLeaveCurrentChannel", event))
        this.notifyPowerStateChanged()
    }

    fun onUpdateTopMic(event: TopMicEvent) {
        LogInjectManager.info("Inject_MicQueueHeaderStateItem", arrayOf<Any?>("onUpdateTopMic", event))
        // The event's content is not read; the queue head is read live when the state is next
        // queried.
        this.notifyPowerStateChanged()
    }

    companion object
}
