/*
 * Connects LoveFragment's event handlers to two buses. bindEvent stores the fragment as target and
 * subscribes the project consumer to six event types on the default RxBus. When the named plugin
 * bus is an RxBus, it also subscribes the plugin consumer to two love-play types. Each consumer
 * hands an arriving event to the handler that matches its class, but only while the invoke flag is
 * set.
 */
package com.duowan.yylove.engagement.love;

import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onActivityInfoUpdated_EventArgs;
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onCandidateListUpdated_EventArgs;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Routes bus events to the @BusEvent handlers of LoveFragment: project events from the default
 * RxBus, the love play's events from the plugin bus named "yylovemodel".
 */
public class LoveFragment$$EventBinder extends EventProxy<LoveFragment> {
    @Override
    public void projectEventConsume(final Object event) {
        // Events that reach the consumer while invoke is false are dropped. The checks are
        // separate ifs, so an event goes to every handler whose type it matches.
        if (invoke.get()) {
            if (event instanceof SpeakCallback_OnStopSpeack_EventArgs) {
                target.onStopSpeak((SpeakCallback_OnStopSpeack_EventArgs) event);
            }
            if (event instanceof AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs) {
                target.onAuidoMicUserVolumeNotification((AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs) event);
            }
            if (event instanceof ChorusChangedCallback_OnChorusChanged_EventArgs) {
                target.onChorusChanged((ChorusChangedCallback_OnChorusChanged_EventArgs) event);
            }
            if (event instanceof JoinChannelStartCallback_OnJoinChannelStart) {
                target.onJoinChannelStart((JoinChannelStartCallback_OnJoinChannelStart) event);
            }
            if (event instanceof ChannelSeal_OnSealBoardcast_EventArg) {
                target.onSealBoardcast((ChannelSeal_OnSealBoardcast_EventArg) event);
            }
            if (event instanceof Engagement_onCompereInfo_EventArgs) {
                target.onCompereInfo((Engagement_onCompereInfo_EventArgs) event);
            }
        }
    }

    @Override
    public void pluginEventConsume(final Object event) {
        // Same gate as the project consumer: plugin events are handled only while invoke is true.
        if (invoke.get()) {
            if (event instanceof IYYLoveCallback_onActivityInfoUpdated_EventArgs) {
                target.onActivityInfoUpdated((IYYLoveCallback_onActivityInfoUpdated_EventArgs) event);
            }
            if (event instanceof IYYLoveCallback_onCandidateListUpdated_EventArgs) {
                target.onCandidateListUpdated((IYYLoveCallback_onCandidateListUpdated_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(final Object t) {
        // compareAndSet lets only the first call bind. Later calls, even with another fragment,
        // leave target and the subscriptions unchanged.
        if (invoke.compareAndSet(false, Boolean.TRUE)) {
            target = (LoveFragment) t;
            RxBus bus = RxBus.getDefault();
            // Every subscription is kept in mSniperDisposableList. All six share mProjectConsumer,
            // which sorts the events by type.
            mSniperDisposableList.add(bus.register(SpeakCallback_OnStopSpeack_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(bus.register(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(bus.register(ChorusChangedCallback_OnChorusChanged_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(bus.register(JoinChannelStartCallback_OnJoinChannelStart.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(bus.register(ChannelSeal_OnSealBoardcast_EventArg.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(bus.register(Engagement_onCompereInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            // If the bus under this name is not an RxBus, both plugin subscriptions are skipped,
            // so onActivityInfoUpdated and onCandidateListUpdated are never called through this
            // binder. The project events are still delivered.
            if (EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                RxBus plugin = (RxBus) EventApi.getPluginBus("yylovemodel");
                mSniperDisposableList.add(plugin.register(IYYLoveCallback_onActivityInfoUpdated_EventArgs.class, true).subscribe(mPluginConsumer));
                mSniperDisposableList.add(plugin.register(IYYLoveCallback_onCandidateListUpdated_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
