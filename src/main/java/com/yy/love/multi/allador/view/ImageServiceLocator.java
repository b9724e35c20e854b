/*
 * Connects the video fight seat grid to two event sources. Key info updates and speaker reports
 * come from the "plugin_cydemex" bus, and only when that bus is an RxBus. Seven fight event types
 * come from the router. Plugin bus events go through the plugin consumer and router events through
 * the project consumer. Each consume method drops events until binding has happened, then hands
 * each event to the grid handler for its type.
 */
package com.yy.love.multi.allador.view;

import app.event.args.ShowVoiceEvent;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

import appenv.SeatDataUpdateEvent;
import fightnotify.AllaDorNotifyEvent;
import partyevent.RealNameVerifyEvent;
import partyevent.VideoFightEvent;
import partyevent.VideoPublishEvent;
import roomevent.VoiceInfoEvent;
import router.HousePartyRouter;
import seatevent.ContributorRankEvent;

/**
 * The video fight seat grid's event binder: the key info updates of the room plugin's bus, and the
 * fight's events that its router carries, each to its handler on the grid.
 */
public class ImageServiceLocator extends EventProxy<EvdaNexBusinessComponent> {

    /**
     * Each type listed here gets its own router subscription in bindEvent. A type added here also
     * needs a branch in projectEventConsume, or its events are received and then dropped.
     */
    private static final Class<?>[] FIGHT_EVENTS = {
            SeatDataUpdateEvent.class, AllaDorNotifyEvent.class, VideoFightEvent.class, VideoPublishEvent.class,
            RealNameVerifyEvent.class, ContributorRankEvent.class, VoiceInfoEvent.class
    };

    @Override
    public void bindEvent(Object target) {
        // The compareAndSet lets only the first bind through. A later call, even with another
        // component, returns here and keeps the first target and subscriptions.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = (EvdaNexBusinessComponent) target;
        // A null or non-RxBus result skips only the key info and voice subscriptions. The router
        // subscriptions below are still made.
        Object bus = EventApi.getPluginBus("plugin_cydemex");
        if (bus instanceof RxBus) {
            mSniperDisposableList.add(((RxBus) bus).register(OnVideoDatingKeyInfoUpdate.class, true).subscribe(mPluginConsumer));
            mSniperDisposableList.add(((RxBus) bus).register(ShowVoiceEvent.class, true).subscribe(mPluginConsumer));
        }
        for (Class<?> type : FIGHT_EVENTS) {
            mSniperDisposableList.add(HousePartyRouter.observe(type).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void pluginEventConsume(Object arg) {
        if (invoke.get() && arg instanceof OnVideoDatingKeyInfoUpdate) {
            target.refreshDatingKeyInfo((OnVideoDatingKeyInfoUpdate) arg);
        }
        // the room's volume model's report of a speaker (LovePluginAudioVolumeModel)
        if (invoke.get() && arg instanceof ShowVoiceEvent) {
            // The speaker report is rewrapped as a VoiceInfoEvent, so plugin bus volume reports
            // and router VoiceInfoEvents reach the same onVoiceInfoEvent handler.
            target.onVoiceInfoEvent(new VoiceInfoEvent(((ShowVoiceEvent) arg).uid, ((ShowVoiceEvent) arg).vol));
        }
    }

    @Override
    public void projectEventConsume(Object arg) {
        if (!invoke.get()) {
            return;
        }
        // The else-if chain sends each event to at most one handler. Types not listed here are
        // ignored.
        if (arg instanceof SeatDataUpdateEvent) {
            target.onSeatDataUpdate((SeatDataUpdateEvent) arg);
        } else if (arg instanceof AllaDorNotifyEvent) {
            target.onAllaDorNotify((AllaDorNotifyEvent) arg);
        } else if (arg instanceof VideoFightEvent) {
            target.onEvdaNexEvent((VideoFightEvent) arg);
        } else if (arg instanceof VideoPublishEvent) {
            target.onVideoPublishStateChanged((VideoPublishEvent) arg);
        } else if (arg instanceof RealNameVerifyEvent) {
            target.onRealNameVerifyStatus((RealNameVerifyEvent) arg);
        } else if (arg instanceof ContributorRankEvent) {
            target.onContributorRankEvent((ContributorRankEvent) arg);
        } else if (arg instanceof VoiceInfoEvent) {
            target.onVoiceInfoEvent((VoiceInfoEvent) arg);
        }
    }
}
