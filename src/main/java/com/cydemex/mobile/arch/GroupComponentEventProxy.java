/*
 * Forwards LiveTemplateCreateEventArgs from the plugin bus to a GroupComponent's
 * onLiveTemplateCreate once bindEvent has registered it. Events that arrive before registration,
 * and objects of other types, are ignored. No global bus subscription is made.
 */
package com.cydemex.mobile.arch;

import eventargs.LiveTemplateCreateEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class GroupComponentEventProxy extends EventProxy {
    public void registerEvents(GroupComponent groupComponent) {
        // Only the first call made while invoke is false stores the target and subscribes; if the
        // plugin bus is absent or not an EventBus, nothing is subscribed but the flag stays set.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = groupComponent;
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(LiveTemplateCreateEventArgs.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        registerEvents((GroupComponent) obj);
    }

    public void pluginEventConsume(Object obj) {
        // Exceptions from the handler are caught and logged rather than thrown back to the caller.
        if (super.invoke.get() && (obj instanceof LiveTemplateCreateEventArgs)) {
            try {
                ((GroupComponent) super.target).onLiveTemplateCreate((LiveTemplateCreateEventArgs) obj);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(super.target, "onLiveTemplateCreate", obj, throwable);
            }
        }
    }
}
