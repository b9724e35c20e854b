/*
 * Routes bus events to one VoteTouchComponent. bindEvent subscribes that component once. Channel
 * info, login, leave and sub-channel change events come from the default EventBus. Video arrive
 * and stop events come from the plugin bus named FlowRxBus, when that bus exists and is an
 * EventBus. Each consume method checks the event against every handled type and calls the matching
 * component method inside a try block, so a throwing handler is logged with its method name
 * instead of escaping to the bus.
 */
package com.cydemex.mobile.vote;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import mediaevent.MediaVideoArriveEvent;
import mediaevent.MediaVideoStopEvent;

import torsania.ChannelInfoFetcher;

import dreamer.DreamerChangeEvent;

import appevent.LoginSucceedEvent;
import channelevent.LeaveChannelEvent;

public class VoteTouchEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        // The cast expects a VoteTouchComponent; any other target throws ClassCastException here.
        subscribeEvents((VoteTouchComponent) target);
    }

    public void pluginEventConsume(Object event) {
        // Dispatch stays off until subscribeEvents has flipped invoke and assigned target.
        if (!invoke.get()) {
            return;
        }
        // Independent ifs: an event matching several handled types would reach each matching
        // handler.
        if (event instanceof MediaVideoArriveEvent) {
            try {
                ((VoteTouchComponent) target).onMediaVideoArrive((MediaVideoArriveEvent) event);
            } catch (Throwable th) {
                // The failure is logged with the component, method name and event; the next type
                // check still runs.
                SniperErrorLogger.logError(target, "onMediaVideoArrive", event, th);
            }
        }
        if (event instanceof MediaVideoStopEvent) {
            try {
                ((VoteTouchComponent) target).onVideoStreamStopEvent((MediaVideoStopEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onVideoStreamStopEvent", event, th);
            }
        }
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        // A ChannelInfoFetcher instance, not a join event type, is what reaches
        // onJoinChannelSuccess here.
        if (event instanceof ChannelInfoFetcher) {
            try {
                ((VoteTouchComponent) target).onJoinChannelSuccess((ChannelInfoFetcher) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onJoinChannelSuccess", event, th);
            }
        }
        // LoginSucceedEvent events are passed to onLoginSucceed.
        if (event instanceof LoginSucceedEvent) {
            try {
                ((VoteTouchComponent) target).onLoginSucceed((LoginSucceedEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onLoginSucceed", event, th);
            }
        }
        if (event instanceof LeaveChannelEvent) {
            try {
                ((VoteTouchComponent) target).onLeaveCurrentChannel((LeaveChannelEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onLeaveCurrentChannel", event, th);
            }
        }
        if (event instanceof DreamerChangeEvent) {
            try {
                ((VoteTouchComponent) target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", event, th);
            }
        }
    }

    public void subscribeEvents(VoteTouchComponent voteTouchComponent) {
        // Only the first call flips invoke from false to true, so later binds keep the first
        // target and add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = voteTouchComponent;
            // Default-bus subscriptions all feed mProjectConsumer, and every handle is kept in
            // mSniperDisposableList.
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelInfoFetcher.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LoginSucceedEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(DreamerChangeEvent.class, true).subscribe(mProjectConsumer));

            // The named plugin bus may be missing or not an EventBus; then no video events are
            // subscribed at all.
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("FlowRxBus")).observe(MediaVideoArriveEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("FlowRxBus")).observe(MediaVideoStopEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
