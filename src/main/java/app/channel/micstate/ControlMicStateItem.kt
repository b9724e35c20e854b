/*
 * Tracks whether the current channel is in mic-control mode and exposes it as a power state item.
 * onCreate seeds a nullable flag from the channel info. onSyriRelStateControlMic overwrites the
 * flag from each ControlMicEvent and then calls notifyPowerStateChanged, and onDestroy clears it
 * back to null. hasItemPower and isItemDetermined read only that flag: once it is set they give
 * opposite answers, and while it is null both give false. Events reach this item only after
 * onEventBind has bound it through its proxy.
 */
package app.channel.micstate

import syrirel.ControlMicEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.util.log.Logger

/**
 * 控麦状态.
 */
class ControlMicStateItem : PowerStateItem {

    constructor(parent: PowerStateItem?, listener: PowerStateItem?) : super(parent, listener)
    constructor(parent: PowerStateItem?) : this(parent, null)

    /**
     * Three-valued: null before onCreate and after onDestroy, otherwise the last known mic-control
     * flag.
     */
    private var controlMic: Boolean? = null
    private var eventBinder: EventBinder? = null

    override fun onCreate() {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("onCreate"))
        super.onCreate()
        // Reads the channel flag once at creation. After that it changes only through
        // onSyriRelStateControlMic.
        controlMic = ChannelApi.Factory.get().getCurrentChannelInfo().isControlMic
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
        controlMic = null
    }

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("hasItemPower"))
        // Power is granted only when control is known to be off, so true and null both give false.
        return controlMic == false
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("isItemDetermined"))
        // True only when control is known to be on. For example, true gives true, while false or
        // null gives false.
        return controlMic ?: false
    }

    override fun description(): String {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("description"))
        return "控麦状态"
    }

    override fun getItemDisableMicReason(): CharSequence {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("getItemDisableMicReason"))
        return "当前控麦状态，麦序列表禁止发言"
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        // The proxy is created once and kept after unbinding, so a later bind reuses the same
        // instance.
        if (eventBinder == null) {
            eventBinder = MicStateEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onSyriRelStateControlMic(event: ControlMicEvent) {
        LogInjectManager.info("Inject_ControlMicStateItem", arrayOf<Any?>("onSyriRelStateControlMic", event))
        controlMic = event.isControl
        Logger.debug("ControlMicStateItem", "onSyriRelStateControlMic isControl： $controlMic")
        this.notifyPowerStateChanged()
    }

    companion object
}
