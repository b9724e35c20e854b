/*
 * Subscribes a GiftSendResultDelegate to four project-bus events and two plugin-bus events, then
 * sends each event, by its type, to one delegate method. Both consume methods share target and
 * invoke, which the first subscribeEvents call sets once; until then, every event is dropped. Any
 * Throwable from a delegate method is caught and logged with the target, a label and the event, so
 * later type checks in the same call still run.
 */
package com.cydemex.dreamer.quadelio.bottom;

import gift.props.BuySealPropNoticeEvent;
import gift.props.PayForSealResponseEvent;
import gift.props.SealBroadcastEvent;

import app.event.args.SendGiftAckEvent;

import appevent.ConsumeVerifyDialogEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.OnCheckParamFailEvent;

/**
 * Delivers seal purchase, consume-verify and send-gift results to a GiftSendResultDelegate. Events
 * from the "plugin_cydemex" bus go through mPluginConsumer and arrive in pluginEventConsume. The
 * rest arrive in projectEventConsume.
 */
public class GiftPelviNiaProxy extends EventProxy<GiftSendResultDelegate> {
    public void subscribeEvents(GiftSendResultDelegate t) {
        // Only the first call subscribes and sets target. Later calls change nothing, which keeps
        // each event from being subscribed twice.
        if (invoke.compareAndSet(false, true)) {
            target = t;
            // SealBroadcastEvent alone is subscribed through observeEx with three flags; the other
            // project events use observe with true.
            mSniperDisposableList.add(EventBus.getInstance().observeEx(SealBroadcastEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(PayForSealResponseEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(BuySealPropNoticeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ConsumeVerifyDialogEvent.class, true).subscribe(mProjectConsumer));
            // getPluginBus is looked up again for each check. When the plugin_cydemex bus is
            // absent or not an EventBus, neither SendGiftAckEvent nor OnCheckParamFailEvent is
            // subscribed, so this proxy never calls onSendGiftAck or onCheckParamFailEvent.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(SendGiftAckEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(OnCheckParamFailEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object subscriberDelegate) {
        // Casting throws ClassCastException when the delegate is not a GiftSendResultDelegate.
        subscribeEvents((GiftSendResultDelegate) subscriberDelegate);
    }

    public void pluginEventConsume(Object evt) {
        // Drops events that arrive while invoke is false, before the first subscribeEvents call.
        if (!invoke.get()) return;
        if (evt instanceof SendGiftAckEvent) {
            try {
                target.onSendGiftAck((SendGiftAckEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onSendGiftAck", evt, e);
            }
        }
        if (evt instanceof OnCheckParamFailEvent) {
            try {
                target.onCheckParamFailEvent((OnCheckParamFailEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onCheckParamFailEvent", evt, e);
            }
        }
    }


    public void projectEventConsume(Object evt) {
        // Same guard as in pluginEventConsume. The four checks below are separate ifs, so a caught
        // failure in one handler does not skip the rest.
        if (!invoke.get()) return;
        if (evt instanceof SealBroadcastEvent) {
            try {
                target.onSealBroadcast((SealBroadcastEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onSealBroadcast", evt, e);
            }
        }
        if (evt instanceof PayForSealResponseEvent) {
            try {
                target.onPayForSealResp((PayForSealResponseEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onPayForSealResp", evt, e);
            }
        }
        if (evt instanceof BuySealPropNoticeEvent) {
            try {
                target.onBuySealPropNotice((BuySealPropNoticeEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onBuySealPropNotice", evt, e);
            }
        }
        if (evt instanceof ConsumeVerifyDialogEvent) {
            try {
                target.onShowConsumeVerifyDialog((ConsumeVerifyDialogEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onShowConsumeVerifyDialog", evt, e);
            }
        }
    }
}
