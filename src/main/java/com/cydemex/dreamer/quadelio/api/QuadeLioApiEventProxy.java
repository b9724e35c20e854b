/*
 * Subscribes a CydaRixBottomApi to three project-bus events on first bind and passes each event to
 * the one target method for its type. The first subscribeEvents call stores the target and sets
 * invoke, and projectEventConsume ignores events until then. Each handler call is caught, so one
 * failure is only logged.
 */
package com.cydemex.dreamer.quadelio.api;

import channelgift.SendSingleGiftToTopMicEvent;

import giftui.ShowGiftSendButtonEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.core.event.ChannelLoveSendMultiGiftEvent;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards three project-bus events to a CydaRixBottomApi. It listens on no plugin bus.
 */
public class QuadeLioApiEventProxy extends EventProxy<CydaRixBottomApi> {
    public void subscribeEvents(CydaRixBottomApi t) {
        // Only the call that moves invoke from false to true subscribes. A repeated bind does
        // nothing and does not replace target.
        if (invoke.compareAndSet(false, true)) {
            target = t;
            mSniperDisposableList.add(EventBus.getInstance().observe(ShowGiftSendButtonEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(SendSingleGiftToTopMicEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelLoveSendMultiGiftEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object subscriberDelegate) {
        // The cast fails with ClassCastException for any delegate that is not a CydaRixBottomApi.
        subscribeEvents((CydaRixBottomApi) subscriberDelegate);
    }


    public void projectEventConsume(Object evt) {
        if (!invoke.get()) return;
        if (evt instanceof ShowGiftSendButtonEvent) {
            try {
                target.onShowGiftSendButtonEvent((ShowGiftSendButtonEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onShowGiftSendButtonEvent", evt, e);
            }
        }
        // Each type is tested on its own, so a throw caught above still lets the next checks run.
        if (evt instanceof SendSingleGiftToTopMicEvent) {
            try {
                target.onSendSingleGiftToTopMicEvent((SendSingleGiftToTopMicEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onSendSingleGiftToTopMicEvent", evt, e);
            }
        }
        if (evt instanceof ChannelLoveSendMultiGiftEvent) {
            try {
                target.onSendMultiGiftEvent((ChannelLoveSendMultiGiftEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onSendMultiGiftEvent", evt, e);
            }
        }
    }
}
