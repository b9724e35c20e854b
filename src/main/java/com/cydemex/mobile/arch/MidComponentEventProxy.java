/*
 * Routes two event types from two named plugin buses to one MidComponent. bindEvent casts its
 * container and hands it to subscribeEvents, which subscribes at most once and keeps each
 * subscription in mSniperDisposableList. pluginEventConsume picks the target handler by the
 * event's runtime type and logs any Throwable the handler throws instead of letting it escape.
 */
package com.cydemex.mobile.arch;

import events.UserEnterAckEvent;

import app.event.args.LoadJavaScriptEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class MidComponentEventProxy extends EventProxy<MidComponent>{

    @Override
    public void bindEvent(Object targetContainer) {
        // A container that is not a MidComponent makes this cast throw ClassCastException before
        // anything is subscribed.
        MidComponent midComponent = (MidComponent)targetContainer;
        subscribeEvents(midComponent);
    }

    public void subscribeEvents(MidComponent midComponent) {
        // Only the first call wins the compareAndSet, so later calls do nothing and target stays
        // the first component, even when a different one is passed.
        if(invoke.compareAndSet(false, true)) {
            target = midComponent;

            // When a bus is absent or is not an EventBus, its event type is silently left
            // unsubscribed.
            if(EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(UserEnterAckEvent.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(LoadJavaScriptEventArgs.class, true).subscribe(mPluginConsumer));
            }

        }
    }

    public void pluginEventConsume(Object evt) {
        // Events are ignored until subscribeEvents has set the flag.
        if(invoke.get()) {
            if (evt instanceof UserEnterAckEvent) {
                try {
                    target.onUserEnterAck((UserEnterAckEvent) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onUserEnterAck", evt, e);
                }
            }
            if (evt instanceof LoadJavaScriptEventArgs) {
                try {
                    target.onLoadJavaScript((LoadJavaScriptEventArgs) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "loadJavaScript", evt, e);
                }
            }
        }
    }

    
}
