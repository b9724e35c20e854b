/*
 * Binds a RevenueGiftDataSender to five project-bus gift events and forwards each to the sender
 * method for its type. The first subscribeEvents call, normally reached through bindEvent, stores
 * the target, sets invoke and subscribes, and projectEventConsume returns early while invoke is
 * false. Each forward sits in a catch of Throwable that logs the target, a label and the event.
 * One failing handler therefore neither reaches the bus nor stops the remaining type checks.
 */
package com.cydemex.dreamer.quadelio.datasource;

import giftevent.SingleGiftBroadcastEvent;
import giftevent.GiftComboFinishEvent;
import giftevent.ConsumeConfirmEvent;
import giftevent.GiftUsedPropScreenEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.core.gift.event.MultiGiftBroadcastInfoEvent;
import com.yy.mobile.sniper.SniperErrorLogger;

public class GiftBroadcastEventProxy extends EventProxy<RevenueGiftDataSender> {
    public void subscribeEvents(RevenueGiftDataSender t) {
        // compareAndSet guards against double subscription: a second bind leaves the first target
        // and subscriptions in place.
        if (invoke.compareAndSet(false, true)) {
            target = t;
            // Three of the five events use observeEx with three flags, and two use observe with
            // true. Keep each call's form when adding or moving an event.
            mSniperDisposableList.add(EventBus.getInstance().observeEx(SingleGiftBroadcastEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observeEx(GiftUsedPropScreenEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(GiftComboFinishEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observeEx(MultiGiftBroadcastInfoEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ConsumeConfirmEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object subscriberDelegate) {
        // Throws ClassCastException if the delegate is not a RevenueGiftDataSender.
        subscribeEvents((RevenueGiftDataSender) subscriberDelegate);
    }


    public void projectEventConsume(Object evt) {
        if (!invoke.get()) return;
        if (evt instanceof SingleGiftBroadcastEvent) {
            try {
                target.onReceiveSingleGiftBroadcast((SingleGiftBroadcastEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onReceiveSingleGiftBroadcast", evt, e);
            }
        }
        if (evt instanceof GiftUsedPropScreenEvent) {
            try {
                target.onGiftUsedPropScreen((GiftUsedPropScreenEvent) evt);
            } catch (Throwable e) {
                // The logged label is onGiftUsedPropScreenEventArgs, not the method name, so
                // search logs with this string.
                SniperErrorLogger.log(target, "onGiftUsedPropScreenEventArgs", evt, e);
            }
        }
        if (evt instanceof GiftComboFinishEvent) {
            try {
                target.onGiftComboFinish((GiftComboFinishEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onGiftComboFinish", evt, e);
            }
        }
        if (evt instanceof MultiGiftBroadcastInfoEvent) {
            try {
                target.onReceiveMultiGiftBroadcast((MultiGiftBroadcastInfoEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onReceiveMultiGiftBroadcast", evt, e);
            }
        }
        if (evt instanceof ConsumeConfirmEvent) {
            try {
                target.onReceiveConsumeConfirmMessageV2((ConsumeConfirmEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onReceiveConsumeConfirmMessageV2", evt, e);
            }
        }
    }
}
