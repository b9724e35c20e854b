/*
 * Binds one ShineCacheProcess and forwards SelviVikConsumeCacheEvent from the plugin bus to it.
 * bindEvent casts its argument and calls attach, which sets the target and subscribes. Delivery
 * goes through pluginEventConsume, which runs only while the invoke flag is set and ignores other
 * event types.
 */
package com.cydemex.dreamer.selvivik;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.selvivik.SelviVikConsumeCacheEvent;

public class SelviVikConsumeCacheProxy extends EventProxy {
    public void attach(ShineCacheProcess shineCacheProcess) {
        // compareAndSet makes attach one-shot: a later call, even with another target, changes
        // neither the target nor the subscriptions.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = shineCacheProcess;
            // Subscribes only when the "plugin_cydemex" bus exists and is an EventBus. Otherwise
            // the proxy counts as attached but receives nothing.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(SelviVikConsumeCacheEvent.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // Events that arrive while invoke is false are dropped.
        if (this.invoke.get()) {
            if (event instanceof SelviVikConsumeCacheEvent) {
                try {
                    ((ShineCacheProcess) this.target).onSelviVikConsumeCacheEvent((SelviVikConsumeCacheEvent) event);
                } catch (Throwable throwable) {
                    // Any throwable from the handler is reported here and not rethrown, so one
                    // failing event does not break the subscription.
                    SniperErrorLogger.report(this.target, "onSelviVikConsumeCacheEvent", event, throwable);
                }
            }
        }
    }

    @Override
    public void bindEvent(Object arg) {
        // An argument that is not a ShineCacheProcess fails here with ClassCastException.
        attach((ShineCacheProcess) arg);
    }
}
