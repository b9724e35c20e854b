/*
 * Binds one SealViewDelegate on the first subscribeEvents call. pluginEventConsume then hands each
 * TimestampedLabel to it.
 */
package com.cydemex.mobile.seal;

import app.gameapi.TimestampedLabel;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Forwards TimestampedLabel events from the plugin_cydemex bus to
 * SealViewDelegate.onShowSealIconEvent.
 */
public class SealPluginEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target){
         this.subscribeEvents((SealViewDelegate)target);
    }
    public void subscribeEvents(SealViewDelegate target){
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the bus is missing or is not an EventBus, the target is still stored and invoke
            // stays true, but nothing is subscribed, and later calls cannot retry.
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)) {
                return;
            }
            mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(TimestampedLabel.class, true).subscribe(mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object event) {
        // Drops every event before binding, and any event of another type.
        if (!invoke.get() || !(event instanceof TimestampedLabel)) {
            return;
        }
        ((SealViewDelegate) target).onShowSealIconEvent((TimestampedLabel)event);
    }
}
