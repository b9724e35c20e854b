/*
 * Routes bus events to an EngagementModel. bindEvent subscribes one consumer per event class: six
 * classes on the default RxBus through mProjectConsumer, and twelve on the "yylovemodel" plugin
 * bus through mPluginConsumer. projectEventConsume and pluginEventConsume each test an incoming
 * object against their own list of classes and call the matching handler on target. The shared
 * invoke flag gates both directions. bindEvent sets it exactly once, and neither consume method
 * calls target while it is false, so target must be assigned by bindEvent before any handler can
 * run.
 */
package com.duowan.cydemex.engagement;

import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.engagement.eventargs.OnScreenMessageArrivedEvent;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onCollectSelectedLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onPublishSelectedLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onQueryUserCharacterAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onSendSelectLoveAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartNextActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartSelectLoverAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onUserJoinActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onUserLeaveActivityAck_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs;
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMyTeamChange_EventArgs;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelInfoChangedEvent;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.OnChannelTuoRenEvent;
import com.ixrozo.yysdkpackage.OnVolumeChangeEvent;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class EngagementModel$$EventBinder extends EventProxy<EngagementModel> {
    /**
     * Handles default-bus events. The checks are separate ifs, not else-ifs, so an object that is
     * an instance of several listed classes triggers every matching handler, in listed order.
     */
    @Override
    public void projectEventConsume(Object ev) {
        // Nothing is dispatched while invoke is false. That covers events arriving before
        // bindEvent and after the flag is cleared.
        if (invoke.get()) {
            if (ev instanceof OnChannelTuoRenEvent) {
                target.onChannelTuoRenEvent((OnChannelTuoRenEvent) ev);
            }
            if (ev instanceof OnChannelInfoChangedEvent) {
                target.onChannelInfoChangedEvent((OnChannelInfoChangedEvent) ev);
            }
            if (ev instanceof Engagement_onCompereInfo_EventArgs) {
                target.onCompereInfo((Engagement_onCompereInfo_EventArgs) ev);
            }
            if (ev instanceof OnVolumeChangeEvent) {
                target.onVolumeChange((OnVolumeChangeEvent) ev);
            }
            if (ev instanceof JoinChannelResultCallback_OnJoinChannelSuccess) {
                target.onJoinChannelSuccess((JoinChannelResultCallback_OnJoinChannelSuccess) ev);
            }
            if (ev instanceof JoinChannelResultCallback_OnJoinChannelFailed) {
                target.onJoinChannelFailed((JoinChannelResultCallback_OnJoinChannelFailed) ev);
            }
        }
    }

    /**
     * Handles plugin-bus events in the same way. A class listed here is delivered only if
     * bindEvent managed to subscribe it on the plugin bus.
     */
    @Override
    public void pluginEventConsume(Object ev) {
        if (invoke.get()) {
            if (ev instanceof OnScreenMessageArrivedEvent) {
                target.onScreenMessageArrivedEvent((OnScreenMessageArrivedEvent) ev);
            }
            if (ev instanceof OnActivityKeyInfoUpdate_EventArgs) {
                target.onActivityKeyInfoUpdate((OnActivityKeyInfoUpdate_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onMyTeamChange_EventArgs) {
                target.onMyTeamChanged((IYYLoveCallback_onMyTeamChange_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onUserJoinActivityAck_EventArgs) {
                target.onUserJoinActivity((IYYLoveCallback_onUserJoinActivityAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onUserLeaveActivityAck_EventArgs) {
                target.onUserLeaveActivity((IYYLoveCallback_onUserLeaveActivityAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onSendSelectLoveAck_EventArgs) {
                target.onSendSelectLove((IYYLoveCallback_onSendSelectLoveAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onPublishSelectedLoverAck_EventArgs) {
                target.onPublishLoverRsp((IYYLoveCallback_onPublishSelectedLoverAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onStartNextActivityAck_EventArgs) {
                target.onSendStartNextActivityRsp((IYYLoveCallback_onStartNextActivityAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onStartSelectLoverAck_EventArgs) {
                target.onSendStartSelectLoverRsp((IYYLoveCallback_onStartSelectLoverAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onCollectSelectedLoverAck_EventArgs) {
                target.onSendCollectLoverRsp((IYYLoveCallback_onCollectSelectedLoverAck_EventArgs) ev);
            }
            if (ev instanceof IYYLoveCallback_onQueryUserCharacterAck_EventArgs) {
                target.onQueryUserCharacterAck((IYYLoveCallback_onQueryUserCharacterAck_EventArgs) ev);
            }
            if (ev instanceof GameCenter_LeftCompereChanged_Notify_Event) {
                target.onGameCenterCompereUpdate((GameCenter_LeftCompereChanged_Notify_Event) ev);
            }
        }
    }

    /**
     * Subscribes only on the first call, while invoke is false. compareAndSet makes a second call
     * do nothing, even with a different target. Each subscription's disposable is collected in
     * mSniperDisposableList.
     */
    @Override
    public void bindEvent(Object target) {
        if (invoke.compareAndSet(false, true)) {
            // target is assigned before any subscription exists, so no consumer can observe it
            // unset.
            this.target = (EngagementModel) target;
            // All six default-bus classes share mProjectConsumer and therefore end up in
            // projectEventConsume's checks.
            mSniperDisposableList.add(RxBus.getDefault().register(OnChannelTuoRenEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnChannelInfoChangedEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Engagement_onCompereInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnVolumeChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelSuccess.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelFailed.class, true).subscribe(mProjectConsumer));


            // The plugin bus is looked up again for each class. If it is missing or is not an
            // RxBus, that subscription is skipped without error, and the class never reaches
            // EngagementModel for this binding.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(OnScreenMessageArrivedEvent.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(OnActivityKeyInfoUpdate_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMyTeamChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onUserJoinActivityAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onUserLeaveActivityAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onSendSelectLoveAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onPublishSelectedLoverAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onStartNextActivityAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onStartSelectLoverAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onCollectSelectedLoverAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onQueryUserCharacterAck_EventArgs.class, true).subscribe(mPluginConsumer));
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(GameCenter_LeftCompereChanged_Notify_Event.class, true).subscribe(mPluginConsumer));
            }

        }
    }
}
