/*
 * Bridges three events to an HoursRankComponent: leaving a channel and the pre-sub-channel-change
 * event come from the default RxBus, and hourly contribution updates come from the plugin_cydemex
 * bus. Binding subscribes at most once, both consume methods forward only after binding, and each
 * handler call is wrapped so its exceptions go to EventExceptionHandler.
 */
package com.cydemex.dreamer.rank;

import subchannelevents.DreamerChangeSubChannelBeforeEvent;

import channelevents.LeaveChannelEvent;

import app.callback.events.HourlyContributionEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.EventExceptionHandler;

public class HoursRankEventProxy extends EventProxy {
    public void registerEvents(HoursRankComponent target) {
        // This guard stops repeated bindEvent calls from swapping the target or adding duplicate
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each subscription's disposable is kept in mSniperDisposableList with the others this
            // proxy creates.
            mSniperDisposableList.add(RxBus.getDefault().register(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(DreamerChangeSubChannelBeforeEvent.class, true).subscribe(mProjectConsumer));

            // The plugin bus is skipped when it is absent or is not an RxBus, and then the
            // component gets no hourly contribution updates.
            if ((EventApi.getPluginBus("plugin_cydemex") != null) && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(HourlyContributionEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        registerEvents((HoursRankComponent) target);
    }

    /**
     * Forwards HourlyContributionEvent to onHourlyContributionUpdate once bound; other event types
     * are ignored.
     */
    public void pluginEventConsume(Object args) {
        if (invoke.get()) {
            if (args instanceof HourlyContributionEvent) {
                try {
                    ((HoursRankComponent) target).onHourlyContributionUpdate((HourlyContributionEvent) args);
                } catch (Throwable e) {
                    EventExceptionHandler.handle(target, "onRoomHourlyContributionUpdateEventArgs", args, e);
                }
            }
        }
    }

    /**
     * Leaving the channel is passed to onSessionReset, and the pre-sub-channel-change event to
     * onRoomExit.
     */
    public void projectEventConsume(Object args) {
        if (invoke.get()) {
            if (args instanceof LeaveChannelEvent) {
                try {
                    ((HoursRankComponent) target).onSessionReset((LeaveChannelEvent) args);
                } catch (Throwable e) {
                    EventExceptionHandler.handle(target, "onLeaveCurrentChannel", args, e);
                }
            }

            // Checked separately from the leave-channel case rather than as an else branch, so
            // each event type has its own try block and error label.
            if (args instanceof DreamerChangeSubChannelBeforeEvent) {
                try {
                    ((HoursRankComponent) target).onRoomExit((DreamerChangeSubChannelBeforeEvent) args);
                } catch (Throwable e) {
                    EventExceptionHandler.handle(target, "onDreamerChangeSubChannelBeforeEvent", args, e);
                }
            }
        }
    }
}
