/*
 * Forwards live-template create and destroy events from a plugin event bus to one
 * DynamicLoadComponent. Binding stores the component and subscribes both event types to the
 * inherited plugin consumer, keeping each subscription in the inherited disposable list. The
 * shared invoke flag is set by the first binding and gates pluginEventConsume, which casts the
 * stored target and calls the handler that matches the event's type.
 */
package com.cydemex.mobile.arch.dlc;

import app.callback.events.LiveTemplateCreateEvent;
import app.callback.events.LiveTemplateDestroyEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

/**
 * 代理DynamicLoadComponent的事件
 */
public class DynamicLoadComponentEventProxy extends EventProxy {

    /**
     * Subscribes only on the first call; later calls leave the target and subscriptions unchanged.
     * Both events come from the "plugin_cydemex" bus, and if that bus is missing or not an RxBus,
     * neither is delivered.
     */
    public void subscribeEvents(DynamicLoadComponent DynamicLoadComponent) {
        // compareAndSet checks and sets the flag in one atomic step, so even concurrent bindings
        // store the target only once.
        if(invoke.compareAndSet(false,true)) {
            this.target = DynamicLoadComponent;
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            super.mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(LiveTemplateCreateEvent.class,true).subscribe(super.mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            super.mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(LiveTemplateDestroyEvent.class,true).subscribe(super.mPluginConsumer));
            }

        }
    }

    @Override
    public void bindEvent(Object target) {
        // The cast runs before subscribeEvents, so a target of another type throws
        // ClassCastException while invoke stays false.
        this.subscribeEvents((DynamicLoadComponent)target);
    }


    public void pluginEventConsume(Object object) {
        // Events that arrive before any binding are ignored, because invoke is still false.
        if(invoke.get()) {
            if (object instanceof LiveTemplateCreateEvent) {
            // Each handler runs in its own try block, so a throwing handler is logged with its
            // name and the event instead of reaching the caller.
            try {
                 ((DynamicLoadComponent)target).onLiveTemplateCreate((LiveTemplateCreateEvent)object);
            } catch (Throwable throwable) {
                        SniperLog.logError(target, "onLiveTemplateCreate",object, throwable);
            }
            }
            if (object instanceof LiveTemplateDestroyEvent) {
            try {
                 ((DynamicLoadComponent)target).onLiveTemplateDestroy((LiveTemplateDestroyEvent)object);
            } catch (Throwable throwable) {
                        SniperLog.logError(target, "onLiveTemplateDestroy",object, throwable);
            }
            }

        }
    }

}
