/*
 * Holds whether the login user may speak freely in the current channel, computed each time through
 * getRightFreeVoice from a ChannelLoginUserPowerInfo. onCreate takes that info from the channel
 * API, and the two permission handlers take it from the incoming UserPermissionsEvent. Each
 * handler stores the result and then calls notifyPowerStateChanged, and onDestroy resets the flag
 * to null. Events reach the handlers only after onEventBind has bound this item through a
 * UserPermissionEventProxy.
 */
package app.channel.micstate

import channelevent.UserPermissionsEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.util.log.Logger

/**
 * 自由发言权限状态.
 */
class FreeSpeakStateItem : PowerStateItem {

    constructor(parent: PowerStateItem?, listener: PowerStateItem?) : super(parent, listener)
    constructor(parent: PowerStateItem?) : this(parent, null)

    /**
     * Null before onCreate and after onDestroy.
     */
    private var freeSpeak: Boolean? = null
    private var eventBinder: EventBinder? = null

    override fun onCreate() {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onCreate"))
        super.onCreate()
        val info = ChannelApi.Factory.get().currentChannelLoginUserPowerInfo
        freeSpeak = info.getRightFreeVoice()
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
        freeSpeak = null
    }

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("hasItemPower"))
        // Unlike the ban items, power and determination both follow the flag directly. True gives
        // true to both, while false or null gives false to both.
        return freeSpeak ?: false
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("isItemDetermined"))
        return freeSpeak ?: false
    }

    override fun description(): String {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("description"))
        return "自由发言权限"
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        // Created once and reused across bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = UserPermissionEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onGetUserPermissionsRes(event: UserPermissionsEvent) {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onGetUserPermissionsRes", event))
        // The flag is recomputed from the event's own power info, not from the channel API.
        val info = event.getCurrentChannelLoginUserPowerInfo()
        freeSpeak = info.getRightFreeVoice()
        Logger.debug("FreeSpeakStateItem", "onGetUserPermissionsRes $freeSpeak")
        this.notifyPowerStateChanged()
    }

    fun onSessUpdateUserPermBroadcast(event: UserPermissionsEvent) {
        LogInjectManager.info("Inject_FreeSpeakStateItem", arrayOf<Any?>("onSessUpdateUserPermBroadcast", event))
        // Same recomputation as onGetUserPermissionsRes: the flag is replaced as a whole by the
        // new result.
        val info = event.getCurrentChannelLoginUserPowerInfo()
        freeSpeak = info.getRightFreeVoice()
        Logger.debug("FreeSpeakStateItem", "onGetUserForbiddenBroadcast $freeSpeak")
        this.notifyPowerStateChanged()
    }

    companion object
}
