/*
 * Forwards channel join and leave events from the global event bus to a public chat component's
 * handlers. bindEvent subscribes both event types through the shared project consumer, which hands
 * each event to projectEventConsume to be dispatched by its type. A handler that throws is logged
 * with its name and the event instead of failing the delivery.
 */
package com.cydemex.dreamer.chat;

import joinchannel.JoinChannelEvent;
import leavechannel.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperLog;

/** The event binder of the room's public chat: the host's channel join and leave reach its handlers. */
public class FenreNiaChatComponentEventProxy extends EventProxy<FenreNiaChatComponent> {
    @Override
    public void bindEvent(Object target) {
        // Only the call that flips the flag from false to true subscribes, so a repeated bind adds
        // no second pair of subscriptions that would deliver each event twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = (FenreNiaChatComponent) target;
            mSniperDisposableList.add(EventBus.getDefault().observe(JoinChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // Events that reach the consumer while the flag is false are dropped.
        if (invoke.get()) {
            if (event instanceof JoinChannelEvent) {
                // A Throwable from the handler is caught here, so it does not propagate into the
                // bus subscription.
                try {
                    target.onJoinChannelSuccess((JoinChannelEvent) event);
                } catch (Throwable e) {
                    SniperLog.logError(target, "onJoinChannelSuccess", event, e);
                }
            }
            if (event instanceof LeaveChannelEvent) {
                try {
                    target.onLeaveCurrentChannel((LeaveChannelEvent) event);
                } catch (Throwable e) {
                    SniperLog.logError(target, "onLeaveCurrentChannel", event, e);
                }
            }
        }
    }
}
