/*
 * Subscribes a MidComponent to two buses, UserEnterAckEvent from yylovemodel and
 * LoadJavaScriptEvent from plugin_cydemex, and dispatches them to onRefreshEvent and
 * evalJavaScript respectively. bindEvent casts and calls subscribeTo; pluginEventConsume routes by
 * event type.
 */
package com.cydemex.mobile.arch;

import pluginevents.UserEnterAckEvent;

import app.callback.events.LoadJavaScriptEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

/**
 * Routes UserEnterAckEvent from the yylovemodel bus and LoadJavaScriptEvent from the plugin_cydemex
 * bus to a MidComponent.
 */
public class MidEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object o) {
        subscribeTo((MidComponent) o);
    }

    public void subscribeTo(MidComponent g) {
        // Only the first call binds the target and subscribes; repeat calls are no-ops.
        if (invoke.compareAndSet(false, true)) {
            target = g;
            // Each bus is checked on its own, so a missing yylovemodel bus still leaves the
            // plugin_cydemex subscription in place.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).observe(UserEnterAckEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(LoadJavaScriptEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object o) {
        // Nothing is dispatched until subscribeTo has flipped the flag.
        if (invoke.get()) {
            // The two type checks are independent; an object matching neither is dropped silently.
            if(o instanceof UserEnterAckEvent) {
                try {
                    ((MidComponent)target).onRefreshEvent((UserEnterAckEvent)o);
                } catch (Throwable t) {
                    // Each handler's failure is caught separately, so one handler throwing never
                    // stops the other branch or reaches the subscription.
                    SniperLog.reportError(target, "onUserEnterAck", o, t);
                }
            }
            if (o instanceof LoadJavaScriptEvent) {
                try {
                    ((MidComponent) target).evalJavaScript((LoadJavaScriptEvent) o);
                } catch (Throwable t) {
                    SniperLog.reportError(target, "loadJavaScript", o, t);
                }
            }
        }
    }
}
