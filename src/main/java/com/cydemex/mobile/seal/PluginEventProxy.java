/*
 * Connects a SealViewDelegate to SessionInfo events on the "plugin_cydemex" plugin bus. bindEvent
 * casts its argument and calls subscribeEvents, which stores the delegate as target and subscribes
 * at most once. pluginEventConsume forwards each SessionInfo to the target's onShowSealIcon, but
 * only after binding has happened.
 */
package com.cydemex.mobile.seal;

import app.gameapi.SessionInfo;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Forwards SessionInfo from the "plugin_cydemex" plugin bus to a SealViewDelegate.
 */
public class PluginEventProxy extends EventProxy {

    public void subscribeEvents(final SealViewDelegate component) {
        // compareAndSet lets only the first call bind and subscribe; any later call does nothing,
        // even with a different delegate.
        if (invoke.compareAndSet(false, true)) {
            target = component;

            // If the bus is missing or is not an RxBus, no subscription is made, yet the proxy
            // still counts as bound.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(SessionInfo.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object component) {
        // A component that is not a SealViewDelegate throws ClassCastException here.
        subscribeEvents((SealViewDelegate) component);
    }

    public void pluginEventConsume(Object eventArgs) {
        // Events that arrive before binding are dropped, because target is still unset.
        if (invoke.get()) {

            if (eventArgs instanceof SessionInfo) {
                ((SealViewDelegate) target).onShowSealIcon((SessionInfo) eventArgs);
            }

        }
    }

}
