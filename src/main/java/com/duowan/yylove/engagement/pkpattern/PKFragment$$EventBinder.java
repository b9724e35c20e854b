/*
 * Connects one PKFragment to two event buses. bindEvent stores the fragment as target and
 * subscribes nine event types on the default RxBus and four more on the plugin bus named
 * "yylovemodel". The two consume methods then pass each arriving event to the matching fragment
 * handler. The invoke flag is shared: bindEvent sets it with compareAndSet, and both consume
 * methods drop every event while it is false. The fragment creates this binder in onViewCreated
 * and calls unBindEvent on it in onDestroyView.
 */
package com.duowan.yylove.engagement.pkpattern;

import com.duowan.cydemex.discover.event.AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs;
import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.discover.event.SpeakCallback_OnStopSpeack_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGuidShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onHidePkSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onMenuShow_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowGetSkill_EventArgs;
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onShowPkSkill_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupResult_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupRevivalInfo_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaStatusChange_EventArgs;
import com.duowan.yylove.seal.eventarg.ChannelSeal_OnSealBoardcast_EventArg;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Typed proxy whose target field receives the calls. The two consume methods split events by the
 * bus they were subscribed on, and their type lists match the registrations in bindEvent one to
 * one.
 */
public class PKFragment$$EventBinder extends EventProxy<PKFragment> {
    /**
     * Handles main-bus events. The type checks are plain ifs, not else-ifs, so an object that is
     * an instance of several listed types would reach each matching handler in this order. A type
     * that is not listed is ignored without error.
     */
    @Override
    public void projectEventConsume(final Object event) {
        if (invoke.get()) {
            if (event instanceof AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs) {
                target.onAuidoMicUserVolumeNotification(((AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs) event));
            }
            if (event instanceof SpeakCallback_OnStopSpeack_EventArgs) {
                target.onStopSpeak(((SpeakCallback_OnStopSpeack_EventArgs) event));
            }
            if (event instanceof ChorusChangedCallback_OnChorusChanged_EventArgs) {
                target.onChorusChanged(((ChorusChangedCallback_OnChorusChanged_EventArgs) event));
            }
            if (event instanceof PkCallBack_onShowPkSkill_EventArgs) {
                target.onShowPKSkill(((PkCallBack_onShowPkSkill_EventArgs) event));
            }
            if (event instanceof PkCallBack_onHidePkSkill_EventArgs) {
                target.onHidePKSkill(((PkCallBack_onHidePkSkill_EventArgs) event));
            }
            if (event instanceof PkCallBack_onMenuShow_EventArgs) {
                target.oneMenuShow(((PkCallBack_onMenuShow_EventArgs) event));
            }
            if (event instanceof PkCallBack_onGuidShow_EventArgs) {
                target.onGuideShow(((PkCallBack_onGuidShow_EventArgs) event));
            }
            if (event instanceof PkCallBack_onShowGetSkill_EventArgs) {
                target.onShowGetSkill(((PkCallBack_onShowGetSkill_EventArgs) event));
            }
            if (event instanceof ChannelSeal_OnSealBoardcast_EventArg) {
                target.onSealBoardcast(((ChannelSeal_OnSealBoardcast_EventArg) event));
            }
        }
    }

    /**
     * Same dispatch for the four plugin-bus types. If the plugin bus could not be found at bind
     * time, none of these types is subscribed through this binder.
     */
    @Override
    public void pluginEventConsume(final Object event) {
        if (invoke.get()) {
            if (event instanceof IYYLoveCallback_onMidaTiaStatusChange_EventArgs) {
                target.onMidaTiaStatusChange(((IYYLoveCallback_onMidaTiaStatusChange_EventArgs) event));
            }
            if (event instanceof IYYLoveCallback_onNewDeadSeatChange_EventArgs) {
                target.onNewDeadSeatChange(((IYYLoveCallback_onNewDeadSeatChange_EventArgs) event));
            }
            if (event instanceof IYYLoveCallback_battleGroupRevivalInfo_EventArgs) {
                target.battleGroupRevivalInfo(((IYYLoveCallback_battleGroupRevivalInfo_EventArgs) event));
            }
            if (event instanceof IYYLoveCallback_battleGroupResult_EventArgs) {
                target.battleGroupResult(((IYYLoveCallback_battleGroupResult_EventArgs) event));
            }
        }
    }

    /**
     * Binds at most once: compareAndSet succeeds only when invoke is false, so a second call while
     * bound changes neither the target nor the subscriptions. Every returned Disposable goes into
     * mSniperDisposableList. The target is assigned before any subscription is made, so dispatch
     * from these subscriptions always has a target.
     */
    @Override
    public void bindEvent(final Object t) {
        if (invoke.compareAndSet(false, Boolean.TRUE)) {
            target = (PKFragment) t;
            mSniperDisposableList.add(RxBus.getDefault().register(AuidoMicUserVolumeCallback_OnAudioMicUserVolume_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(SpeakCallback_OnStopSpeack_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChorusChangedCallback_OnChorusChanged_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onShowPkSkill_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onHidePkSkill_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onMenuShow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onGuidShow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(PkCallBack_onShowGetSkill_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChannelSeal_OnSealBoardcast_EventArg.class, true).subscribe(mProjectConsumer));
            // Each plugin-bus registration looks the bus up again and checks it for null and for
            // the RxBus type. When the lookup fails, that subscription is skipped without error
            // and the fragment gets none of that event.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMidaTiaStatusChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onNewDeadSeatChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_battleGroupRevivalInfo_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_battleGroupResult_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

}
