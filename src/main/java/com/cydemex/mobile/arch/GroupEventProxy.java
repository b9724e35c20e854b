/*
 * Subscribes a GroupComponent to LiveTemplateCreateEvent on the plugin_cydemex bus and passes each
 * such event to its onLiveTemplateCreate. bindEvent casts and calls subscribeTo, and
 * pluginEventConsume does the dispatch.
 */
package com.cydemex.mobile.arch;

import app.callback.events.LiveTemplateCreateEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

/**
 * Routes LiveTemplateCreateEvent from the plugin_cydemex bus to a GroupComponent. Nothing is
 * delivered if that bus is missing or is not an RxBus.
 */
public class GroupEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object o) {
        // A non-GroupComponent argument throws ClassCastException here, before any state is
        // touched.
        subscribeTo((GroupComponent)o);
    }

    public void subscribeTo(GroupComponent g) {
        // The compare-and-set lets only the first call store the target and subscribe; later
        // calls, even with another component, do nothing.
        if (invoke.compareAndSet(false, true)) {
            target = g;
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(LiveTemplateCreateEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object o) {
        // Anything arriving before subscribeTo has run, or of another type, is ignored.
        if (invoke.get() && o instanceof LiveTemplateCreateEvent) {
            try {
                ((GroupComponent)target).onLiveTemplateCreate((LiveTemplateCreateEvent) o);
            } catch (Throwable t) {
                // Handler exceptions are logged here rather than thrown back into the bus stream.
                SniperLog.reportError(target, "onLiveTemplateCreate", o, t);
            }
        }
    }
}
