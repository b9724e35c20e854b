/*
 * Receives channel, media, gift, touch and user-info bus events and relays each one onward, and
 * every handler logs its call first. Most handlers forward to the game's optional live API
 * together with the game SDK's fragment manager, and they drop the event without notice when
 * either of the two is null. The others copy event fields into new holder objects. They post these
 * on the global EventBus, or on the FlowRxBus plugin bus for video stops. Registration goes
 * through a binder that onEventBind creates lazily and binds to this receiver; onEventUnBind
 * unbinds it.
 */
package com.duowan.cydemex.gamesdk

import channeladmin.ChannelAdminRolesEvent

import quadelio.QuadeLioGuide

import giftcomponent.GiftSelectPositionEvent
import giftcomponent.ChannelGiftVisibilityEvent

import channelstate.SyriRelStateEvent
import channelstate.OnlineCountEvent

import touchcomponent.TouchSwipeEvent

import mediaevent.AudioRenderVolumeEvent
import mediaevent.AudioSpeakerInfoEvent
import mediaevent.ChannelStatusEvent

import videostream.HasVideoStreamEvent
import videostream.NoVideoStreamEvent

import mediavideo.MediaVideoStopEvent

import realname.RealNameVerifyEvent

import app.gameapi.GameApi
import app.gameapi.IxdeTra
import app.gameapi.MicMutiListHolder
import app.gameapi.SlotInfo
import app.gameapi.ExpiringCounter
import app.gameapi.SubOnlineCountHolder as OnlineCountHolder

import app.event.args.SendGiftEvent
import app.event.args.ShowGetSkillEvent

import chat.event.ChatPluginSwitchEvent

import channellink.LeaveChannelEvent

import app.channel.event.ChannelEvent

import app.user.event.RequestBasicUserInfoEvent
import app.user.event.RequestDetailUserInfoEvent

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.video.event.VideoMoveEvent
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.media.LovePluginAudioVolumeModel

/**
 * Forwards channel bus events to the game SDK.
 */
class GameSdkBusEventReceiver : EventCompat {

    /**
     * Created on the first onEventBind and kept afterwards, so later bind and unbind cycles reuse
     * the same instance.
     */
    private var binder: EventBinder? = null

    @BusEvent
    fun onSyriRelStateList(syriRelStateisMutiList: SyriRelStateEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("syriRelStateisMutiList", syriRelStateisMutiList))
        // Only the mic list is carried over, wrapped in MicMutiListHolder for subscribers on the
        // global EventBus.
        EventBus.getInstance().post(MicMutiListHolder(syriRelStateisMutiList.micMutiList))
    }

    @BusEvent
    fun onHasVideoStreamNotify(hasVideoStreamNotify: HasVideoStreamEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("hasVideoStreamNotify", hasVideoStreamNotify))
        // Forwarding needs both the fragment manager and the optional live API; if either is null,
        // the notification is dropped. Most handlers below use this same two-level guard.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.hasVideoStreamNotify(fm)
            }
        }
    }

    @BusEvent
    fun onAudioRenderVolumeInfo(onAudioRenderVolumeInfoEventArgs: AudioRenderVolumeEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onAudioRenderVolumeInfoEventArgs", onAudioRenderVolumeInfoEventArgs))
        // Passes the uid and volume from the render event straight through.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.audioRenderVolumeInfo(fm, onAudioRenderVolumeInfoEventArgs.uid, onAudioRenderVolumeInfoEventArgs.volume)
            }
        }
    }

    @BusEvent
    fun onAudioSpeakerInfo(onAudioSpeakerInfoEventArgs: AudioSpeakerInfoEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onAudioSpeakerInfoEventArgs", onAudioSpeakerInfoEventArgs))
        // Same shape as the render-volume handler, but routed to audioSpeakerInfo.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.audioSpeakerInfo(fm, onAudioSpeakerInfoEventArgs.uid, onAudioSpeakerInfoEventArgs.volume)
            }
        }
    }

    @BusEvent
    fun onChannelGiftComponentShowAndHide(onChannelGiftComponentShowAndHideEventArgs: ChannelGiftVisibilityEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onChannelGiftComponentShowAndHideEventArgs", onChannelGiftComponentShowAndHideEventArgs))
        // Forwards the visibility flag together with the gift type.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onChannelGiftComponentShowAndHide(fm, onChannelGiftComponentShowAndHideEventArgs.visible, onChannelGiftComponentShowAndHideEventArgs.giftType)
            }
        }
    }

    @BusEvent
    fun onChatInputSwitch(onChatInputSwitch: ChatPluginSwitchEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onChatInputSwitch", onChatInputSwitch))
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onChatInputSwitch(fm,onChatInputSwitch.chatPluginSwitch)
            }
        }
    }

    @BusEvent
    fun onGiftComponentSelectPosition(onGiftComponentSelectPosition: GiftSelectPositionEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onGiftComponentSelectPosition", onGiftComponentSelectPosition))
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onGiftComponentSelectPosition(fm, onGiftComponentSelectPosition.position)
            }
        }
    }

    @BusEvent
    fun onLeaveChannel(onIChannelLinkClientLeaveCurrentChannelEventArgs: LeaveChannelEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onIChannelLinkClientLeaveCurrentChannelEventArgs", onIChannelLinkClientLeaveCurrentChannelEventArgs))
        // The leave event's channel info is reduced to a ChannelEvent holding only its topSid and
        // subSid.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onLeaveChannel(fm, ChannelEvent(onIChannelLinkClientLeaveCurrentChannelEventArgs.info.topSid,onIChannelLinkClientLeaveCurrentChannelEventArgs.info.subSid))
            }
        }
    }

    @BusEvent
    fun onChannelAdminRolesChange(onIChannelLinkClient_onChannelAdminRolesChange_EventArgs: ChannelAdminRolesEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onIChannelLinkClient_onChannelAdminRolesChange_EventArgs", onIChannelLinkClient_onChannelAdminRolesChange_EventArgs))
        // The event payload is not used. The ChannelEvent is built from the current channel info,
        // read when the event is handled and before the null checks, so it is read even when
        // nothing is forwarded.
        val currentChannelInfo = ChannelApi.Factory.get().currentChannelInfo
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onChannelAdminRolesChangeEventArgs(fm, ChannelEvent(currentChannelInfo.topSid ,currentChannelInfo.subSid))
            }
        }
    }

    @BusEvent
    fun onMediaVideoStop(onMediaVideoStop: MediaVideoStopEvent) {
        // Goes to the FlowRxBus plugin bus instead of the global EventBus, carrying only deadline
        // and priority as an ExpiringCounter.
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onMediaVideoStop", onMediaVideoStop))
        (EventApi.getPluginBus("FlowRxBus") as EventBus).post(ExpiringCounter(onMediaVideoStop.deadline, onMediaVideoStop.priority))
    }

    @BusEvent
    fun onMicStateInfoNotify(onMicStateInfoNotify: ChannelStatusEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onMicStateInfoNotify", onMicStateInfoNotify))
        // Volume listening changes only inside this guard, so without a fragment manager neither
        // the listening toggle nor the forward happens. States other than 1 and 2 leave listening
        // unchanged and are still forwarded.
        GameSdk.instance.fragmentManager?.let { fm ->
            // state 1 starts and state 2 stops listening to the own audio volume
            if (onMicStateInfoNotify.state == 1) {
                LovePluginAudioVolumeModel.getInstance()?.startListenSelf();
            } else if (onMicStateInfoNotify.state == 2) {
                LovePluginAudioVolumeModel.getInstance()?.stopListenSelf();
            }

            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onMicStateInfoEventArgs(fm, onMicStateInfoNotify.state.toInt())
            }
        }
    }

    @BusEvent
    fun onMultiChannelVoicePublishState(onMultiChannelVoicePublishStateReceiver: IxdeTra) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onMultiChannelVoicePublishStateReceiver", onMultiChannelVoicePublishStateReceiver))
        // Only the flag is carried over. It is re-posted as a QuadeLioGuide on the global
        // EventBus.
        EventBus.getInstance().post(QuadeLioGuide(onMultiChannelVoicePublishStateReceiver.flag))
    }

    @BusEvent
    fun onNoVideoStreamNotify(onNoVideoStreamNotify: NoVideoStreamEvent?) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onNoVideoStreamNotify", onNoVideoStreamNotify))
        // The event is only logged; the forward takes no fields from it, so a null event is
        // forwarded the same way.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onNoVideoStreamNotify(fm)
            }
        }
    }

    @BusEvent
    fun onRequestRealNameVerifyStatus(onRequestRealNameVerifyStatus: RealNameVerifyEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onRequestRealNameVerifyStatus", onRequestRealNameVerifyStatus))
        // Copies slotIndex, count and timestamp into a SlotInfo for subscribers on the global
        // EventBus.
        EventBus.getInstance().post(SlotInfo(onRequestRealNameVerifyStatus.slotIndex, onRequestRealNameVerifyStatus.count, onRequestRealNameVerifyStatus.timestamp))
    }

    @BusEvent
    fun onSendDragonGift(onSendDragonGift: SendGiftEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onSendDragonGift", onSendDragonGift))
        // Nothing is forwarded to the game SDK; only the event's own postContinue is invoked.
        onSendDragonGift.postContinue()
    }

    @BusEvent
    fun onShowGetSkill(onShowGetSkillEventArgs: ShowGetSkillEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onShowGetSkill", onShowGetSkillEventArgs))
        Logger.info("BusEventReceiver", "onShowGetSkill " + onShowGetSkillEventArgs)
        // Forwards the team side, skill type and show duration unchanged.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onShowGetSkill(fm, onShowGetSkillEventArgs.isLeftTeam, onShowGetSkillEventArgs.skillType, onShowGetSkillEventArgs.showDuration)
            }
        }
    }

    @BusEvent
    fun onTouchComponentClientOnSwipeVertical(onTouchComponentClientOnSwipeVertical: TouchSwipeEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onTouchComponentClientOnSwipeVertical", onTouchComponentClientOnSwipeVertical))
        // No swipe data is passed, only the fact that a vertical swipe occurred.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onTouchComponentClientOnSwipeVertical(fm)
            }
        }
    }

    @BusEvent
    fun onVideoMove(onVideoMoveEvent: VideoMoveEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onVideoMoveEvent", onVideoMoveEvent))
        Logger.debug("BusEventReceiver", "onVideoMoveEvent:" + onVideoMoveEvent.moveValue)
        // Passes the same moveValue that was just logged.
        GameSdk.instance.fragmentManager?.let { fm ->
            GameApi.instance.optionalLiveApi?.let { laf ->
                laf.onVideoMove(fm, onVideoMoveEvent.moveValue)
            }
        }
    }

    @BusEvent
    fun updateCurrentChannelOnlineCount(updateCurrentChannelOnlineCount: OnlineCountEvent) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("updateCurrentChannelOnlineCount", updateCurrentChannelOnlineCount))
        // Posts onlineCount together with subOnlineCountMap as an OnlineCountHolder, the alias
        // under which SubOnlineCountHolder is imported.
        EventBus.getInstance().post(OnlineCountHolder(updateCurrentChannelOnlineCount.onlineCount, updateCurrentChannelOnlineCount.subOnlineCountMap))
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onEventBind"))
        // The binder is created only on the first call; a repeated onEventBind binds this receiver
        // again through the same binder.
        if (binder == null) {
            binder = RoomEventProxy()
        }
        binder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onEventUnBind"))
        // Does nothing if onEventBind never ran. The binder is kept, so the next bind reuses it.
        binder?.unBindEvent()
    }

    @BusEvent
    fun onRequestBasicUserInfo(args: RequestBasicUserInfoEvent?) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onRequestBasicUserInfo", args))
        // A null request is dropped; otherwise GameEventConverter turns it into the event posted
        // on the global EventBus.
        args?.let {req->
            EventBus.getInstance().post(GameEventConverter.convertBasicUserInfoRequest(req))
        }
    }

    @BusEvent
    fun onRequestDetailUserInfo(args: RequestDetailUserInfoEvent?) {
        LogInjectManager.info("Inject_ComponentBusEventReceiver", arrayOf<Any?>("onRequestDetailUserInfo", args))
        // Handled like the basic-info request, but using the detail conversion.
        args?.let {req->
            EventBus.getInstance().post(GameEventConverter.convertDetailUserInfoRequest(req))
        }
    }
}
