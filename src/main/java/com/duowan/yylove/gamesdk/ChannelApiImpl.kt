/*
 * Reports the current channel's ids from IChannelService and passes channel lifecycle events on to
 * the registered ChannelLifeCallback listeners. A ChannelEventProxy binder is bound during
 * construction, and it calls the join, leave and live-template handlers. Those handlers walk the
 * callback list in registration order. The id getters return 0 when there is no channel service or
 * current channel. Events reach the listeners until onEventUnBind releases the binder.
 */
package com.duowan.yylove.gamesdk

import com.duowan.cydemex.gamesdk.ChannelEventProxy
import joinchannel.JoinChannelEvent as ChannelJoinEvent
import channelevent.LeaveChannelEvent
import eventargs.LiveTemplateCreateEventArgs
import servicecenter.ServiceCenter

import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.ChannelLifeCallback
import com.cydemex.gameapi.service.ChannelService

import tv.athena.live.channel.IChannelService

class ChannelApiImpl : ChannelService, EventCompat {

    companion object {
        private const val TAG = "ChannelApiImpl"
    }

    /**
     * Created on the first bind and then reused, so rebinding later goes through the same proxy.
     */
    private var binder: EventBinder? = null

    init {
        // binder is declared above this block, so it is still null here and this first bind
        // creates the proxy.
        onEventBind()
    }

    /**
     * Duplicates are allowed: a callback registered twice is notified twice per event, and each
     * unregister removes only one entry.
     */
    private val callbacks = ArrayList<ChannelLifeCallback>()

    override fun unRegisterChannelLifeCallback(callback: ChannelLifeCallback) {
        // result is false when the callback was never registered. That case is only logged.
        val result = callbacks.remove(callback)
        Logger.log(TAG, "unRegisterChannelLifeCallback callback = $callback, result = $result")
    }

    /**
     * 子频道id
     */
    override fun subSid(): Long {
        // Returns 0 when the channel service, its channelApi or the current channel is missing.
        return ServiceCenter.getService(IChannelService::class.java)?.channelApi?.currentChannel?.subSid
                ?: 0
    }

    override fun topASid(): Long {
        return ServiceCenter.getService(IChannelService::class.java)?.channelApi?.currentChannel?.topASid
                ?: 0
    }

    override fun topSid(): Long {
        return ServiceCenter.getService(IChannelService::class.java)?.channelApi?.currentChannel?.topSid
                ?: 0
    }

    override fun getSubChannelOnlineCount(subChannelId: Long): Int {
        // This count comes from ChannelApi.Factory rather than from IChannelService, with no
        // fallback value.
        return ChannelApi.Factory.get().getSubChannelOnlineCount(subChannelId)
    }

    override fun registerChannelLifeCallback(callback: ChannelLifeCallback) {
        callbacks.add(callback)
    }

    override fun isInChannel(): Boolean {
        return ServiceCenter.getService(IChannelService::class.java)?.channelApi?.currentChannel?.let {
            // Only a nonzero topSid counts as being in a channel. A current channel with topSid 0
            // gives false.
            it.topSid != 0L
        } ?: false
    }

    override fun onEventBind() {
        if (binder == null) {
            binder = ChannelEventProxy()
        }
        // binder is non-null at this point because the branch above assigns it whenever it is
        // missing.
        binder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        // The binder is kept after unbinding, so a later onEventBind binds the same proxy again.
        binder?.unBindEvent()
    }

    fun onIChannelLinkClientLeaveCurrentChannelEventArgs(args: LeaveChannelEvent) {
        Logger.log(TAG, "LeaveCurrentChannelEvent")
        // The ids come from the event's channelInfo, not from the current channel, which may
        // already have changed.
        callbacks.forEach { it.onLeaveChannel(args.channelInfo.topSid, args.channelInfo.subSid) }
    }

    fun onIChannelLinkClientOnJoinChannelSuccessEventArgs(args: ChannelJoinEvent) {
        Logger.log(TAG, "JoinChannelSuccessEvent")
        // isReconnect is passed through, so listeners can tell a reconnect apart from a first
        // join.
        callbacks.forEach { it.onJoinChannelSuccess(args.channelInfo.topSid, args.channelInfo.subSid, args.isReconnect) }
    }

    /** The join as ChannelEventProxy hands it on. */
    fun onJoinChannelSuccess(args: ChannelJoinEvent) = onIChannelLinkClientOnJoinChannelSuccessEventArgs(args)

    /** The leave as ChannelEventProxy hands it on. */
    fun onLeaveChannel(args: LeaveChannelEvent) = onIChannelLinkClientLeaveCurrentChannelEventArgs(args)

    fun onLiveTemplateCreate(args: LiveTemplateCreateEventArgs?) {
        Logger.log(TAG, "[onLiveTemplateCreate]")
        // args is not read, so listeners are notified even when it is null.
        callbacks.forEach { it.onLiveTemplateCreate() }
    }
}
