/*
 * Routes room events from the plugin bus to the seat component's handlers. bindEvent stores the
 * component and subscribes mPluginConsumer once for each class in EVENTS. pluginEventConsume then
 * picks the component method by the event's runtime type. Two event classes are rebuilt into the
 * shape of another class first, so that one handler serves both. The inherited invoke flag gates
 * both methods: binding happens only once, and events are dropped while the flag is false.
 */
package com.yy.love.multi.party.view.component;

import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

import app.message.RealNameVerifyUnusedAbleEventArgs;
import appenv.GiftTipEvent;
import appenv.SeatsRefreshEvent;
import events.MeMeTipEvent;
import app.event.args.ShowVoiceEvent;
import events.VoiceLevelEvent;
import message.CountdownFinishedEventArgs;
import partyevents.CandidateEntranceEvent;
import partyevents.ContributorDismissEvent;
import partyevents.ContributorRankEvent;
import app.message.ContributorRankListEventArgs;
import partyevents.ProcessTipEvent;
import partyevents.VideoPublishStateEvent;

/**
 * Hands the party seat component the room's events from the plugin bus (plugin_cydemex), where the
 * room's models and the party's router post them, while the component is bound.
 */
public class SyleVelBusinessEventBinder extends EventProxy<SyleVelBusinessComponent> {
    /**
     * These are the classes bindEvent subscribes to, 14 in all. Each one needs a matching branch
     * in pluginEventConsume, or its events arrive and are quietly ignored.
     */
    private static final Class<?>[] EVENTS = {
            OnVideoDatingKeyInfoUpdate.class, ContributorRankEvent.class, MeMeTipEvent.class,
            ContributorDismissEvent.class, SeatsRefreshEvent.class, CountdownFinishedEventArgs.class,
            ProcessTipEvent.class, VideoPublishStateEvent.class, GiftTipEvent.class,
            RealNameVerifyUnusedAbleEventArgs.class, CandidateEntranceEvent.class, VoiceLevelEvent.class,
            ContributorRankListEventArgs.class, ShowVoiceEvent.class
    };

    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only the first call through. A second bind while the flag is set
        // returns without subscribing again, so no event is delivered twice.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }
        // The component is stored before any subscription exists, so an event delivered during the
        // loop below already finds it.
        this.target = (SyleVelBusinessComponent) target;
        // If the bus registered under this name is not an RxBus, nothing is subscribed.
        Object bus = EventApi.getPluginBus("plugin_cydemex");
        if (bus instanceof RxBus) {
            for (Class<?> event : EVENTS) {
                // Each subscription is kept in mSniperDisposableList, one per class in EVENTS.
                mSniperDisposableList.add(((RxBus) bus).observe(event, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void pluginEventConsume(Object event) {
        // While invoke is false, events are dropped, so the component is reached only after
        // bindEvent has set target.
        if (!invoke.get()) {
            return;
        }
        SyleVelBusinessComponent component = target;
        // The handler is chosen by runtime type. An event that matches no branch falls through and
        // is ignored.
        if (event instanceof OnVideoDatingKeyInfoUpdate) {
            component.onVideoDatingKeyInfoUpdate((OnVideoDatingKeyInfoUpdate) event);
        } else if (event instanceof ContributorRankEvent) {
            component.showContributorRankList((ContributorRankEvent) event);
        } else if (event instanceof ContributorRankListEventArgs) {
            // the contributor core's answer to a guest's rank request (MultiVideoContributorCore)
            ContributorRankListEventArgs ranks = (ContributorRankListEventArgs) event;
            // The event is rewrapped so that rank lists from both sources go through the one
            // showContributorRankList handler.
            component.showContributorRankList(new ContributorRankEvent(ranks.uid, ranks.ranks));
        } else if (event instanceof MeMeTipEvent) {
            component.showMeMeTips((MeMeTipEvent) event);
        } else if (event instanceof ContributorDismissEvent) {
            component.onContributorDismiss((ContributorDismissEvent) event);
        } else if (event instanceof SeatsRefreshEvent) {
            component.refreshSeats((SeatsRefreshEvent) event);
        } else if (event instanceof CountdownFinishedEventArgs) {
            component.onEndCountdownReceive2((CountdownFinishedEventArgs) event);
        } else if (event instanceof ProcessTipEvent) {
            component.onProcessTipEvent((ProcessTipEvent) event);
        } else if (event instanceof VideoPublishStateEvent) {
            component.onSyleVelVideoPublishStateChanged((VideoPublishStateEvent) event);
        } else if (event instanceof GiftTipEvent) {
            component.onGiftTipEvent((GiftTipEvent) event);
        } else if (event instanceof RealNameVerifyUnusedAbleEventArgs) {
            component.onRequestRealNameVerifyStatus((RealNameVerifyUnusedAbleEventArgs) event);
        } else if (event instanceof CandidateEntranceEvent) {
            component.onShowLiveCandidate((CandidateEntranceEvent) event);
        } else if (event instanceof VoiceLevelEvent) {
            // ShowVoiceEvent, below, is converted to this same VoiceLevelEvent shape, so both
            // classes reach onShowVoice.
            component.onShowVoice((VoiceLevelEvent) event);
        } else if (event instanceof ShowVoiceEvent) {
            // the room's volume model's report of a speaker (LovePluginAudioVolumeModel)
            component.onShowVoice(new VoiceLevelEvent(((ShowVoiceEvent) event).uid, ((ShowVoiceEvent) event).vol));
        }
    }
}
