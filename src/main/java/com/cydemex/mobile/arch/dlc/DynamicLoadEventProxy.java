/*
 * Subscribes one DynamicLoadComponent to live template create and destroy events on the
 * "plugin_cydemex" plugin bus and hands each event to the matching handler on that component.
 * bindEvent casts its argument and passes it to subscribeEvents, which stores the target and adds
 * one subscription per event type, both feeding mPluginConsumer. pluginEventConsume routes an
 * event by its type, and an exception thrown by a handler is logged rather than rethrown.
 */
package com.cydemex.mobile.arch.dlc;

import eventargs.LiveTemplateCreateEventArgs;
import eventargs.LiveTemplateDestroyEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

// Forwards live template events from the plugin bus to a DynamicLoadComponent
public class DynamicLoadEventProxy extends EventProxy<DynamicLoadComponent> {
    public void subscribeEvents(DynamicLoadComponent target) {

        // Only the first call gets past compareAndSet, so later calls subscribe nothing, even when
        // they pass a different target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;

            // The bus is looked up again for each event type; if it is absent or not an EventBus,
            // that event type is skipped without any error.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(LiveTemplateCreateEventArgs.class, true)
                                .subscribe(mPluginConsumer));
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(LiveTemplateDestroyEventArgs.class, true)
                                .subscribe(mPluginConsumer));
        }
    }


    @Override
    public void bindEvent(Object target) {
        // A target that is not a DynamicLoadComponent throws ClassCastException here.
        subscribeEvents((DynamicLoadComponent) target);
    }

    public void pluginEventConsume(Object event) {

        // Events that arrive before subscription has set invoke are dropped.
        if (invoke.get()) {
            if (event instanceof LiveTemplateCreateEventArgs) {
                try {
                    target.onLiveTemplateCreate(
                            (LiveTemplateCreateEventArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(target, "onLiveTemplateCreate", event, t);
                }

            }

            if (event instanceof LiveTemplateDestroyEventArgs) {
                try {
                    target.onLiveTemplateDestroy(
                            (LiveTemplateDestroyEventArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(target, "onLiveTemplateDestroy", event, t);
                }

            }
        }

    }
}
