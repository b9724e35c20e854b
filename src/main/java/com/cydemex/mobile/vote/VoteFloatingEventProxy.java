/*
 * Routes bus events to one VoteFloatingComponent. bindEvent subscribes that component once.
 * Channel, sub-channel and gesture events come from the default EventBus. Video arrive and stop
 * events come from the plugin bus named FlowRxBus, when that bus exists and is an EventBus. The
 * two consume methods test each event against every handled type in turn and call the matching
 * component method; any throwable is caught and logged through SniperErrorLogger rather than
 * thrown back to the bus.
 */
package com.cydemex.mobile.vote;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import mediaevent.MediaVideoArriveEvent;
import mediaevent.MediaVideoStopEvent;

import dreamer.DreamerChangeEvent;

import joinchannel.JoinChannelEvent;
import channelevent.LeaveChannelEvent;

import plugin.dreamer.VoteGestureEvent;

public class VoteFloatingEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        // The cast expects a VoteFloatingComponent; any other target throws ClassCastException
        // here.
        subscribeEvents((VoteFloatingComponent) target);
    }

    public void pluginEventConsume(Object event) {
        // Nothing is dispatched until subscribeEvents has set invoke, which happens together with
        // assigning target.
        if (!invoke.get()) {
            return;
        }
        // The checks are independent ifs, so an event that is an instance of more than one handled
        // type reaches each matching handler.
        if (event instanceof MediaVideoArriveEvent) {
            try {
                ((VoteFloatingComponent) target).onMediaVideoArrive((MediaVideoArriveEvent) event);
            } catch (Throwable th) {
                // The component and method name are logged with the event, and the next type check
                // still runs.
                SniperErrorLogger.logError(target, "onMediaVideoArrive", event, th);
            }
        }
        if (event instanceof MediaVideoStopEvent) {
            try {
                ((VoteFloatingComponent) target).onVideoStreamStopEvent((MediaVideoStopEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onVideoStreamStopEvent", event, th);
            }
        }
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        // Same guard-then-dispatch pattern as the plugin side, here for channel join, leave,
        // sub-channel change and gesture events.
        if (event instanceof JoinChannelEvent) {
            try {
                ((VoteFloatingComponent) target).onJoinChannelSuccess((JoinChannelEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onJoinChannelSuccess", event, th);
            }
        }
        if (event instanceof LeaveChannelEvent) {
            try {
                ((VoteFloatingComponent) target).onLeaveCurrentChannel((LeaveChannelEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onLeaveCurrentChannel", event, th);
            }
        }
        if (event instanceof DreamerChangeEvent) {
            try {
                ((VoteFloatingComponent) target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", event, th);
            }
        }
        if (event instanceof VoteGestureEvent) {
            try {
                ((VoteFloatingComponent) target).onTouchHandle((VoteGestureEvent) event);
            } catch (Throwable th) {
                SniperErrorLogger.logError(target, "onTouchHandle", event, th);
            }
        }
    }

    public void subscribeEvents(VoteFloatingComponent voteFloatingComponent) {
        // compareAndSet lets only the first call flip invoke from false to true, so repeated binds
        // neither replace target nor add duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = voteFloatingComponent;
            // Each subscription handle is kept in mSniperDisposableList; default-bus events go to
            // mProjectConsumer.
            mSniperDisposableList.add(EventBus.getDefault().observe(JoinChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(DreamerChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(VoteGestureEvent.class, true).subscribe(mProjectConsumer));

            // The plugin bus is looked up by name and may be absent or of another type; in that
            // case the video events are never subscribed and only the default-bus events reach the
            // component.
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("FlowRxBus")).observe(MediaVideoArriveEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("FlowRxBus")).observe(MediaVideoStopEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
