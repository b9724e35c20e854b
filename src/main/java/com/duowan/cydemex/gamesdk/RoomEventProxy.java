/*
 * Routes room, media, gift, user-info and channel events to one GameSdkBusEventReceiver.
 * bindTarget runs once, storing the receiver and subscribing eighteen event types on the default
 * EventBus through mProjectConsumer. It subscribes up to three more on the plugin_cydemex and
 * FlowRxBus plugin buses through mPluginConsumer, keeping each subscription in
 * mSniperDisposableList. projectEventConsume and pluginEventConsume ignore everything until
 * binding has happened, then test the event against each type in turn and call the matching
 * receiver method. Each call sits in its own try block that logs any Throwable through
 * SniperErrorLogger with a label, so one failing handler neither escapes nor stops the later
 * checks.
 */
package com.duowan.cydemex.gamesdk;

import adminevent.ChannelAdminRolesEvent;

import touchevent.TouchSwipeEvent;

import giftevent.GiftSelectPositionEvent;
import giftevent.ChannelGiftVisibilityEvent;

import channelevent.ChannelMicStateEvent;
import channelinfo.OnlineCountEvent;

import mediaevent.AudioRenderVolumeEvent;
import mediaevent.AudioSpeakerInfoEvent;
import micstate.ChannelStatusEvent;

import videoevent.HasVideoStreamEvent;
import videoevent.NoVideoStreamEvent;

import flowevent.MediaVideoStopEvent;

import verifyevent.RealNameVerifyEvent;

import app.event.args.SendGiftEvent;
import app.event.args.ShowGetSkillEvent;

import app.gameapi.IxdeTra;

import app.user.event.RequestBasicUserInfoEvent;
import app.user.event.RequestDetailUserInfoEvent;

import chat.event.ChatPluginSwitchEvent;

import channelevent.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.video.event.VideoMoveEvent;
import com.yy.mobile.sniper.SniperErrorLogger;

public class RoomEventProxy extends EventProxy {
    /**
     * Only the first call takes effect. The target is stored before any subscription is added, so
     * an event delivered as soon as a subscription is made already finds it.
     */
    public void bindTarget(GameSdkBusEventReceiver target) {
        if(super.invoke.compareAndSet(false,true)){
            super.target = target;
                // All eighteen default-bus subscriptions share mProjectConsumer. A type added here
                // gets no handler call unless projectEventConsume also gets a branch for it.
                super.mSniperDisposableList.add(EventBus.getDefault().observe(TouchSwipeEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(ChannelStatusEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(RealNameVerifyEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(OnlineCountEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(IxdeTra.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(ChannelMicStateEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(ChatPluginSwitchEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(RequestBasicUserInfoEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(RequestDetailUserInfoEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(VideoMoveEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(GiftSelectPositionEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(ChannelGiftVisibilityEvent.class,true).subscribe(super.mProjectConsumer));
                // ChannelEventProxy subscribes LeaveChannelEvent too, so with both proxies bound
                // each event reaches ChannelApiImpl and this receiver separately.
                super.mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(ChannelAdminRolesEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(NoVideoStreamEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(HasVideoStreamEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(AudioRenderVolumeEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(AudioSpeakerInfoEvent.class,true).subscribe(super.mProjectConsumer));
                // Each plugin subscription checks its bus on its own. If "plugin_cydemex" is absent
                // or not an EventBus, ShowGetSkillEvent and SendGiftEvent are never received.
                if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                    super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(ShowGetSkillEvent.class,true).subscribe(super.mPluginConsumer));
                }
                if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                    super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(SendGiftEvent.class,true).subscribe(super.mPluginConsumer));
                }
                // FlowRxBus is checked apart from plugin_cydemex, so MediaVideoStopEvent can be
                // received when the other two plugin events are not, and the reverse.
                if(EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus){
                    super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("FlowRxBus")).observe(MediaVideoStopEvent.class,true).subscribe(super.mPluginConsumer));
                }

        }
    }

    @Override
    public void bindEvent(Object target){
        // A target of another type throws ClassCastException here, before bindTarget's flag is
        // set, so the proxy stays unbound.
        this.bindTarget((GameSdkBusEventReceiver) target);
    }

    /**
     * Handles only the three plugin-bus types. Other objects, and any object before binding, fall
     * through every check.
     */
    public void pluginEventConsume(Object args){
        if(super.invoke.get()){
            // ShowGetSkillEvent goes to onShowGetSkill, and its failures are logged under the same
            // name.
            if(args instanceof ShowGetSkillEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onShowGetSkill((ShowGetSkillEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onShowGetSkill", args, e);
                }
            }
            // Every SendGiftEvent from the plugin bus goes to onSendDragonGift, with no filtering
            // here.
            if(args instanceof SendGiftEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onSendDragonGift((SendGiftEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onSendDragonGift", args, e);
                }
            }
            // Reaches this branch through the subscriptions only when FlowRxBus existed as an
            // EventBus at bind time.
            if(args instanceof MediaVideoStopEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onMediaVideoStop((MediaVideoStopEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onMediaVideoStop", args, e);
                }
            }

        }
    }

    /**
     * Eighteen independent type checks, not else-if. Each test runs for every event, and an object
     * matching several listed types would reach each matching handler in the order written. A
     * throw from one handler is logged and the remaining checks still run.
     */
    public void projectEventConsume(Object args){
        if(super.invoke.get()) {
            // There is no direction check here: every TouchSwipeEvent reaches
            // onTouchComponentClientOnSwipeVertical.
            if(args instanceof TouchSwipeEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onTouchComponentClientOnSwipeVertical((TouchSwipeEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onTouchComponentClientOnSwipeVertical", args, e);
                }
            }
            // ChannelStatusEvent goes to onMicStateInfoNotify, while ChannelMicStateEvent below
            // goes to onSyriRelStateList. The names are easy to mix up.
            if(args instanceof ChannelStatusEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onMicStateInfoNotify((ChannelStatusEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onMicStateInfoNotify", args, e);
                }
            }
            if(args instanceof RealNameVerifyEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onRequestRealNameVerifyStatus((RealNameVerifyEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onRequestRealNameVerifyStatus", args, e);
                }
            }
            if(args instanceof OnlineCountEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).updateCurrentChannelOnlineCount((OnlineCountEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "updateCurrentChannelOnlineCount", args, e);
                }
            }
            // Any IxdeTra posted on the default bus reaches onMultiChannelVoicePublishState,
            // whatever its sender.
            if(args instanceof IxdeTra){
                try {
                    ((GameSdkBusEventReceiver)super.target).onMultiChannelVoicePublishState((IxdeTra) args);
                } catch (Throwable e) {
                    // The label differs from the method name, as several labels below do, so logs
                    // must be searched by the label string.
                    SniperErrorLogger.logError(super.target, "onMultiChannelVoicePublishStateReceiver", args, e);
                }
            }
            if(args instanceof ChannelMicStateEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onSyriRelStateList((ChannelMicStateEvent) args);
                } catch (Throwable e) {
                    // Logged as "syriRelStateisMutiList", not as onSyriRelStateList.
                    SniperErrorLogger.logError(super.target, "syriRelStateisMutiList", args, e);
                }
            }
            if(args instanceof ChatPluginSwitchEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onChatInputSwitch((ChatPluginSwitchEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onChatInputSwitch", args, e);
                }
            }
            // Basic and detailed user-info requests are separate types with separate handlers, and
            // neither check stands in for the other.
            if(args instanceof RequestBasicUserInfoEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onRequestBasicUserInfo((RequestBasicUserInfoEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onRequestBasicUserInfo", args, e);
                }
            }
            if(args instanceof RequestDetailUserInfoEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onRequestDetailUserInfo((RequestDetailUserInfoEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onRequestDetailUserInfo", args, e);
                }
            }
            if(args instanceof VideoMoveEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onVideoMove((VideoMoveEvent) args);
                } catch (Throwable e) {
                    // The label is "onVideoMoveEvent", not the handler name.
                    SniperErrorLogger.logError(super.target, "onVideoMoveEvent", args, e);
                }
            }
            // Gift position selection and the gift panel visibility below are both gift events but
            // go to different handlers.
            if(args instanceof GiftSelectPositionEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onGiftComponentSelectPosition((GiftSelectPositionEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onGiftComponentSelectPosition", args, e);
                }
            }
            // Shown and hidden states share one event type and one handler.
            if(args instanceof ChannelGiftVisibilityEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onChannelGiftComponentShowAndHide((ChannelGiftVisibilityEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onChannelGiftComponentShowAndHideEventArgs", args, e);
                }
            }
            if(args instanceof LeaveChannelEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onLeaveChannel((LeaveChannelEvent) args);
                } catch (Throwable e) {
                    // This is the same label as the leave handler in ChannelEventProxy, so only
                    // the logged target tells the two apart.
                    SniperErrorLogger.logError(super.target, "onIChannelLinkClientLeaveCurrentChannelEventArgs", args, e);
                }
            }
            if(args instanceof ChannelAdminRolesEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onChannelAdminRolesChange((ChannelAdminRolesEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onIChannelLinkClient_onChannelAdminRolesChange_EventArgs", args, e);
                }
            }
            if(args instanceof NoVideoStreamEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onNoVideoStreamNotify((NoVideoStreamEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onNoVideoStreamNotify", args, e);
                }
            }
            // No-stream and has-stream notices arrive as two types to two handlers. Each is
            // forwarded as it comes, and no stream state is kept here.
            if(args instanceof HasVideoStreamEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onHasVideoStreamNotify((HasVideoStreamEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "hasVideoStreamNotify", args, e);
                }
            }
            // Both audio labels end in EventArgs rather than matching the handler names.
            if(args instanceof AudioRenderVolumeEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onAudioRenderVolumeInfo((AudioRenderVolumeEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onAudioRenderVolumeInfoEventArgs", args, e);
                }
            }
            // The method returns after this check, so an event matching no type above is ignored.
            if(args instanceof AudioSpeakerInfoEvent){
                try {
                    ((GameSdkBusEventReceiver)super.target).onAudioSpeakerInfo((AudioSpeakerInfoEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onAudioSpeakerInfoEventArgs", args, e);
                }
            }

        }
    }
}
