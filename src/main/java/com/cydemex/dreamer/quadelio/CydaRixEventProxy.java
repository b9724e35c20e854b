/*
 * Subscribes a CydaRixComponentWrapper to two project-bus events and one plugin-bus event, then
 * hands each arriving event to the matching wrapper method. subscribeEvents, reached through
 * bindEvent, must run first: it stores the target and sets invoke. Both consume methods drop every
 * event until invoke is true.
 */
package com.cydemex.dreamer.quadelio;

import channelgift.ChannelComponentsGiftBtnClickEvent;

import appevent.ShowGiftPanelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.OpenQuadeLioEvent;

/**
 * Routes bus events to a CydaRixComponentWrapper. Each handler call is wrapped, so a
 * throwing handler is logged instead of reaching the bus.
 */
public class CydaRixEventProxy extends EventProxy<CydaRixComponentWrapper> {
    public void subscribeEvents(CydaRixComponentWrapper t) {
        // compareAndSet lets only the first call subscribe. Later calls keep the first target and
        // add no second set of subscriptions, so no event is delivered twice.
        if (invoke.compareAndSet(false, true)) {
            target = t;
            mSniperDisposableList.add(EventBus.getInstance().observe(ShowGiftPanelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelComponentsGiftBtnClickEvent.class, true).subscribe(mProjectConsumer));
            // Without a registered "plugin_cydemex" EventBus, OpenQuadeLioEvent is never
            // subscribed, and the panel opens only through the two project events.
            if (EventApi.getPluginBus("plugin_cydemex")!=null&&EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(OpenQuadeLioEvent.class, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object subscriberDelegate) {
        // Throws ClassCastException if the delegate is not a CydaRixComponentWrapper.
        subscribeEvents((CydaRixComponentWrapper) subscriberDelegate);
    }

    public void pluginEventConsume(Object evt) {
        if (!invoke.get()) return;
        if (evt instanceof OpenQuadeLioEvent) {
            try {
                target.receiveOpenQuadeLio((OpenQuadeLioEvent) evt);
            } catch (Throwable e) {
                // The label logged is receiveOpenQuadeLioEvent, not the called method's name, so
                // search logs for this string.
                SniperErrorLogger.log(target, "receiveOpenQuadeLioEvent", evt, e);
            }
        }
    }

    public void projectEventConsume(Object evt) {
        if (!invoke.get()) return;
        if (evt instanceof ShowGiftPanelEvent) {
            try {
                target.onReceiveShowQuadeLio((ShowGiftPanelEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onReceiveShowQuadeLioEvent", evt, e);
            }
        }
        // The type checks are separate ifs rather than else-if, so an exception caught from the
        // first handler does not stop this second check.
        if (evt instanceof ChannelComponentsGiftBtnClickEvent) {
            try {
                target.onChannelComponentsGiftBtnClick((ChannelComponentsGiftBtnClickEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onChannelComponentsGiftBtnClickEvent", evt, e);
            }
        }
    }
}
