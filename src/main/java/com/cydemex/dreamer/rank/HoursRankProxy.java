/*
 * Subscribes once per proxy and dispatches by event type. Default-bus events arrive through the
 * inherited project consumer at projectEventConsume, and plugin-bus events arrive through the
 * plugin consumer at pluginEventConsume. Both paths check the invoke flag set during registration.
 * Each handler call is wrapped so that a Throwable is logged with the handler's name instead of
 * escaping to the bus.
 */
package com.cydemex.dreamer.rank;

import app.event.args.RoomHourlyContributionUpdateEventArgs;

import dreamerevent.DreamerChangeEvent;

import channelevent.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Feeds a HoursRankComponent from two buses. Leave-channel and dreamer-change events come from the
 * default bus, and hourly contribution updates come from the "plugin_cydemex" bus.
 */
public class HoursRankProxy extends EventProxy {
    public void registerTarget(HoursRankComponent target) {

        // Only the first registration subscribes. Repeated bindEvent calls keep the original
        // target and add no duplicate subscriptions.
        if(super.invoke.compareAndSet(false, true)) {
            super.target = target;
            super.mSniperDisposableList.add(EventBus.getDefault().register(LeaveChannelEvent.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getDefault().register(DreamerChangeEvent.class, true).subscribe(super.mProjectConsumer));
            // The plugin bus may be absent or of another type. In that case hourly contribution
            // updates are never subscribed, while the two default-bus subscriptions above still
            // stand.
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(RoomHourlyContributionUpdateEventArgs.class, true).subscribe(super.mPluginConsumer));
            }
        }

    }

    @Override
    public void bindEvent(Object target) {
        this.registerTarget((HoursRankComponent)target);
    }

    public void pluginEventConsume(Object event) {
        if(super.invoke.get() && event instanceof RoomHourlyContributionUpdateEventArgs) {
            try {
                ((HoursRankComponent)super.target).onRoomHourlyContributionUpdateEventArgs((RoomHourlyContributionUpdateEventArgs)event);
            } catch (Throwable e) {
                SniperErrorLogger.logError(super.target, "onRoomHourlyContributionUpdateEventArgs", event, e);
            }
        }

    }

    public void projectEventConsume(Object event) {
        if(super.invoke.get()) {
            // Each event type is tested in its own if, and each handler has its own try. The name
            // logged with a failure therefore identifies which handler threw.
            if(event instanceof LeaveChannelEvent) {
                try {
                    ((HoursRankComponent)super.target).onLeaveCurrentChannel((LeaveChannelEvent)event);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onLeaveCurrentChannel", event, e);
                }
            }

            if(event instanceof DreamerChangeEvent) {
                try {
                    ((HoursRankComponent)super.target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent)event);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onDreamerChangeSubChannelBeforeEvent", event, e);
                }
            }
        }

    }
}
