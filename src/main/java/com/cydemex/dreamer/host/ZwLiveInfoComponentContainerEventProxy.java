/*
 * Routes events from the app's event buses to a ZwLiveInfoComponentContainer. subscribeEvents,
 * reached through bindEvent, stores the target once and subscribes ten event types on the default
 * bus to mProjectConsumer and one contribution update type on the plugin bus to mPluginConsumer.
 * Each subscription is added to mSniperDisposableList. projectEventConsume and pluginEventConsume
 * match the event's type and call the container method for it, and both do nothing while the
 * invoke flag shared with subscribeEvents is false.
 */
package com.cydemex.dreamer.host;

import roomevent.RoomDetailInfoBroadCastEvent;
import roomevent.RoomDetailInfoEvent;
import roomevent.RoomFocusStatusEvent;
import roomevent.RoomPluginTypeEvent;

import channelevent.ChannelLikeCancelEvent;
import channelevent.ChannelLikeSuccessEvent;
import channelevent.ChannelNoticeBtnClickEvent;

import compereevent.CompereEvent;

import app.event.args.RoomLast7DayContributionUpdateEventArgs;

import dreamerevent.DreamerChangeEvent;

import leavechannel.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class ZwLiveInfoComponentContainerEventProxy extends EventProxy {
    public void subscribeEvents(ZwLiveInfoComponentContainer target) {
        // compareAndSet lets only the first call subscribe; later calls, even with another target,
        // change nothing and keep the first target.
        if (invoke.compareAndSet(false, true)) {
            // Set before subscribing, so handlers reached from the subscriptions below see this
            // target rather than a null one.
            this.target = target;

            // Every subscription handle goes into mSniperDisposableList and is not held anywhere
            // else in this class.
            mSniperDisposableList.add(EventBus.getDefault().observe(RoomDetailInfoEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(CompereEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(RoomDetailInfoBroadCastEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(RoomFocusStatusEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelLikeCancelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelLikeSuccessEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(DreamerChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(RoomPluginTypeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelNoticeBtnClickEvent.class, true).subscribe(mProjectConsumer));
            // events posted on the plugin's own bus, if that bus is present
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                // This is skipped when the plugin bus is missing or is not an EventBus, and then
                // contribution updates never reach the container.
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(RoomLast7DayContributionUpdateEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // The cast throws ClassCastException if target is not a ZwLiveInfoComponentContainer,
        // before any subscription is made.
        subscribeEvents((ZwLiveInfoComponentContainer) target);
    }

    public void pluginEventConsume(Object event) {
        // Drops the event unless invoke is true, as subscribeEvents sets it.
        if (!invoke.get()) return;
        if (event instanceof RoomLast7DayContributionUpdateEventArgs) {
            try {
                ((ZwLiveInfoComponentContainer) target).onRoomLast7DayContributionUpdateEventArgs((RoomLast7DayContributionUpdateEventArgs) event);
            } catch (Throwable tsk) {
                // A failure in the handler, of any Throwable kind, is logged with the target,
                // handler name and event instead of propagating to the bus.
                SniperErrorLogger.logError(target, "onRoomLast7DayContributionUpdateEventArgs", event, tsk);
            }
        }
    }

    /**
     * The type checks are separate if statements, not else-if, so an event that is an instance of
     * several listed types reaches each matching handler in the order written.
     */
    public void projectEventConsume(Object event) {
        if (!invoke.get()) return;
        // For example, a RoomDetailInfoEvent calls onRoomDetailInfoEvent; the name passed to the
        // logger matches the method called in every branch.
        if (event instanceof RoomDetailInfoEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onRoomDetailInfoEvent((RoomDetailInfoEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onRoomDetailInfoEvent", event, tsk);
            }
        }
        // CompereEvent goes to subscribeCompere, whose name does not follow the on-prefix of the
        // other handlers.
        if (event instanceof CompereEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).subscribeCompere((CompereEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "subscribeCompere", event, tsk);
            }
        }
        if (event instanceof RoomDetailInfoBroadCastEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onRoomDetailInfoBroadCastEvent((RoomDetailInfoBroadCastEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onRoomDetailInfoBroadCastEvent", event, tsk);
            }
        }
        // RoomFocusStatusEvent is delivered to onRoomFocusStatusEventArgs.
        if (event instanceof RoomFocusStatusEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onRoomFocusStatusEventArgs((RoomFocusStatusEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onRoomFocusStatusEventArgs", event, tsk);
            }
        }
        if (event instanceof ChannelLikeCancelEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onChannelLikeCancelEvent((ChannelLikeCancelEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onChannelLikeCancelEvent", event, tsk);
            }
        }
        if (event instanceof ChannelLikeSuccessEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onChannelLikeSuccessEvent((ChannelLikeSuccessEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onChannelLikeSuccessEvent", event, tsk);
            }
        }
        // LeaveChannelEvent is handled by onLeaveCurrentChannel.
        if (event instanceof LeaveChannelEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onLeaveCurrentChannel((LeaveChannelEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onLeaveCurrentChannel", event, tsk);
            }
        }
        // DreamerChangeEvent is handled by onDreamerChangeSubChannelBeforeEvent.
        if (event instanceof DreamerChangeEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", event, tsk);
            }
        }
        // RoomPluginTypeEvent goes to onRoomPluginTypeEventArgs.
        if (event instanceof RoomPluginTypeEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onRoomPluginTypeEventArgs((RoomPluginTypeEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onRoomPluginTypeEventArgs", event, tsk);
            }
        }
        // The last check runs even if an earlier handler threw, because each call has its own try
        // block.
        if (event instanceof ChannelNoticeBtnClickEvent) {
            try {
                    ((ZwLiveInfoComponentContainer) target).onChannelNoticeBtnClickEvent((ChannelNoticeBtnClickEvent) event);
            } catch (Throwable tsk) {
                SniperErrorLogger.logError(target, "onChannelNoticeBtnClickEvent", event, tsk);
            }
        }
    }

}
