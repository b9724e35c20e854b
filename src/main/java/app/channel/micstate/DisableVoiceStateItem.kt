/*
 * Keeps the login user's voice-ban flag for the current channel as a power state item. onCreate
 * seeds the flag from the channel's login-user power info. Two event handlers overwrite it and
 * call notifyPowerStateChanged, and onDestroy resets it to null. The broadcast handler takes every
 * event, but the response handler accepts only events whose topSid and subSid both match the
 * current channel. Binding goes through a UserForbiddenEventProxy, which is created on the first
 * onEventBind and reused afterwards.
 */
package app.channel.micstate

import channelevent.ForbiddenBroadcastEvent
import forbidden.ForbiddenResEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger

/**
 * 用户禁言状态.
 */
class DisableVoiceStateItem : PowerStateItem {

    constructor(parent: PowerStateItem?, listener: PowerStateItem?) : super(parent, listener)
    constructor(parent: PowerStateItem?) : this(parent, null)

    /**
     * Null until onCreate and after onDestroy; true means the user's voice is banned.
     */
    private var disableVoice: Boolean? = null
    private var eventBinder: EventBinder? = null

    override fun onCreate() {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onCreate"))
        super.onCreate()
        disableVoice = ChannelApi.Factory.get().currentChannelLoginUserPowerInfo.disableVoice
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
        disableVoice = null
    }

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("hasItemPower"))
        // Power is granted only when the ban is known to be off, so a null flag denies power.
        return disableVoice == false
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("isItemDetermined"))
        // Determined only by a known ban; false and null both give false.
        return disableVoice ?: false
    }

    override fun description(): String {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("description"))
        return "用户禁言状态"
    }

    override fun getItemDisableMicReason(): CharSequence {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("getItemDisableMicReason"))
        // The reason text is a string resource, resolved through the application context on each
        // call.
        return BasicConfig.getInstance().appContext.getString(com.duowan.cydemex.R.string.cydemex_disable_voice)
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) {
            // Created once and kept across unbind, so rebinding reuses this proxy.
            eventBinder = UserForbiddenEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onGetUserForbiddenBroadcast(event: ForbiddenBroadcastEvent) {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onGetUserForbiddenBroadcast", event))
        // There is no channel check here, unlike onGetUserForbiddenRes, so every broadcast
        // replaces the flag.
        disableVoice = event.isDisableVoice
        Logger.debug("DisableVoiceStateItem", "onGetUserForbiddenBroadcast $disableVoice")
        this.notifyPowerStateChanged()
    }

    fun onGetUserForbiddenRes(event: ForbiddenResEvent) {
        LogInjectManager.info("Inject_DisableVoiceStateItem", arrayOf<Any?>("onGetUserForbiddenRes", event))
        val info = ChannelApi.Factory.get().currentChannelInfo
        // Both ids must match. For example, an event for the same top channel but a different sub
        // channel is only logged: the flag stays unchanged and no notification is sent.
        if (event.topSid == info.topSid && event.subSid == info.subSid) {
            disableVoice = event.isDisableVoice
            Logger.debug("DisableVoiceStateItem", "onGetUserForbiddenRes $disableVoice")
            this.notifyPowerStateChanged()
        } else {
            Logger.warn("DisableVoiceStateItem", "event:${event.topSid}:${event.subSid} current:${info.topSid}:${info.subSid}")
        }
    }

    companion object
}
