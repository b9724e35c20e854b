/*
 * Grants mic power when the logged-in user is OW or VP of the current channel. It counts as
 * determined only in that case, so a user without the role leaves the decision to other items in
 * the chain. The role is read from ChannelApi in onCreate, refreshed on each ChannelLoginRolers
 * event, and each refresh notifies the chain.
 */
package app.channel.micstate

import channelevent.ChannelLoginRolers

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.util.log.Logger

/**
 * 频道VP或OW身份拥有发言权限
 */
class VpSpeakStateItem(parent: PowerStateItem?, child: PowerStateItem? = null) : PowerStateItem(parent, child) {

    /**
     * Null before onCreate and after onDestroy; hasItemPower and isItemDetermined treat null the
     * same as false.
     */
    private var hasVpPower: Boolean? = null

    override fun getDescription(): String {
        LogInjectManager.info("Inject_VpSpeakStateItem", "description")
        return "频道管理（VP+）权限"
    }

    override fun hasItemPower(): Boolean {
        LogInjectManager.info("Inject_VpSpeakStateItem", "hasItemPower")
        return hasVpPower == true
    }

    override fun isItemDetermined(): Boolean {
        LogInjectManager.info("Inject_VpSpeakStateItem", "isItemDetermined")
        return hasVpPower == true
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_VpSpeakStateItem", "onCreate")
        // super.onCreate binds events and creates the parents before the role is read.
        super.onCreate()
        val channelInfo = ChannelApi.Factory.get().currentChannelInfo
        hasVpPower = ChannelApi.Factory.get().currentChannelLoginUserPowerInfo.isChannelOW(channelInfo.topSid, channelInfo.subSid)
                || ChannelApi.Factory.get().currentChannelLoginUserPowerInfo.isChannelVP(channelInfo.topSid, channelInfo.subSid)
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_VpSpeakStateItem", "onDestroy")
        super.onDestroy()
        // Cleared after super.onDestroy has unbound events, so hasPower() reports false from then
        // on.
        hasVpPower = null
    }

    private var eventBinder: EventBinder? = null

    override fun onEventBind() {
        LogInjectManager.info("Inject_VpSpeakStateItem", "onEventBind")
        super.onEventBind()
        // The binder is created once and reused across later bind cycles; unbinding keeps it.
        if (null == eventBinder) {
            eventBinder = LoginRolersEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_VpSpeakStateItem", "onEventUnBind")
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onChannelCurrentLoginRolers(args: ChannelLoginRolers) {
        LogInjectManager.info("Inject_VpSpeakStateItem", "onChannelCurrentLoginRolers", args)
        with(args.loginUserPowerInfo) {
            hasVpPower = isChannelVP(topSid, subSid) || isChannelOW(topSid, subSid)
        }
        Logger.info("AdminSpeakStateItem", "onChannelCurrentLoginRolers hasVpPower:$hasVpPower")
        // Notifies even when the recomputed value is unchanged.
        notifyPowerStateChanged()
    }

}
