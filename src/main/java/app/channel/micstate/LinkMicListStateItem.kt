/*
 * Reports whether the logged-in user is in the channel's multi-mic list, as a power state item. It
 * caches no flag: hasItemPower and isItemDetermined both query the live mic list on every call.
 * The three event handlers therefore store nothing. They only call notifyPowerStateChanged after a
 * sub-channel change, a channel leave or a mic list update. The handlers are bound through a
 * LinkMicEventProxy, which is created on the first onEventBind.
 */
package app.channel.micstate

import channelevent.ChannelMicStateEvent
import dreamer.DreamerChangeEvent
import leave.LeaveChannelEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger

/**
 * 连麦列表状态.
 */
class LinkMicListStateItem : PowerStateItem {

    constructor(parent: PowerStateItem?, listener: PowerStateItem?) : super(parent, listener)
    constructor(parent: PowerStateItem?) : this(parent, null)

    private var eventBinder: EventBinder? = null

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("hasItemPower"))
        // Membership is keyed by uid, so a uid absent from the map gives false.
        val inMicList = ChannelApi.Factory.get().getMicMultiList().containsKey(LoginManager.getUid())
        // description() is called here only to label the log line, so each check also logs that
        // call.
        Logger.debug("LinkMicListStateItem", "hasItemPower ${description()}： $inMicList")
        return inMicList
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("isItemDetermined"))
        // Same lookup as hasItemPower, so the two answers agree for any given list.
        val inMicMultiList = ChannelApi.Factory.get().getMicMultiList().containsKey(LoginManager.getUid())
        Logger.debug("LinkMicListStateItem", "isItemDetermined ${description()}： $inMicMultiList")
        return inMicMultiList
    }

    override fun description(): String {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("description"))
        return "连麦列表状态"
    }

    override fun getItemDisableMicReason(): CharSequence {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("getItemDisableMicReason"))
        // The reason string is a resource read through the application context.
        return BasicConfig.getInstance().appContext.getString(com.duowan.cydemex.R.string.cydemex_ban_mic_in_video_dating)
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        // Created once and kept across unbind, so rebinding reuses this proxy.
        if (eventBinder == null) {
            eventBinder = LinkMicEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onDreamerChangeSubChannelBeforeEvent(event: DreamerChangeEvent) {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("onDreamerChangeSubChannelBeforeEvent", event))
        Logger.debug("LinkMicListStateItem", "DreamerChangeSubChannelBeforeEvent： $event")
        // Nothing is stored here; the new membership is read live from the list when the state is
        // next queried.
        this.notifyPowerStateChanged()
    }

    fun onLeaveCurrentChannel(event: LeaveChannelEvent) {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("onLeaveCurrentChannel", event))
        Logger.debug("LinkMicListStateItem", "onLeaveCurrentChannel： $event")
        this.notifyPowerStateChanged()
    }

    fun onUpdateLinkMicList(event: ChannelMicStateEvent) {
        LogInjectManager.info("Inject_LinkMicListStateItem", arrayOf<Any?>("onUpdateLinkMicList", event))
        Logger.debug("LinkMicListStateItem", "onUpdateLinkMicList isControl： $event")
        // The event's content is only logged; membership is still taken from getMicMultiList.
        this.notifyPowerStateChanged()
    }

    companion object
}
