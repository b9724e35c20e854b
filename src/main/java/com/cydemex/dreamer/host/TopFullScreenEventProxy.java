/*
 * Forwards OpenGameLoadEvent from the "plugin_cydemex" bus to a ZwTopFullScreenComponent.
 * bindEvent casts the target and calls subscribeEvents, which stores it and subscribes the base
 * consumer. pluginEventConsume then passes each matching event to the target's handler.
 */
package com.cydemex.dreamer.host;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import app.game.model.OpenGameLoadEvent;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 打开游戏加载事件的订阅
 */

public class TopFullScreenEventProxy extends EventProxy {
    public void subscribeEvents(final ZwTopFullScreenComponent target) {
        // compareAndSet lets only the first bind store a target and subscribe, so later binds
        // cannot replace it.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            // If the bus is missing or not an EventBus, the flag still stays set but nothing is
            // subscribed.
            if (EventApi.getPluginBus("plugin_cydemex") != null
                    && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(OpenGameLoadEvent.class, true)
                        .subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        subscribeEvents((ZwTopFullScreenComponent) target);
    }

    public void pluginEventConsume(Object event) {
        // Events arriving before a bind are dropped.
        if (!super.invoke.get()) {
            return;
        }
        if (event instanceof OpenGameLoadEvent) {
            try {
                ((ZwTopFullScreenComponent) super.target).onOpenGameLoadEvent((OpenGameLoadEvent) event);
            } catch (Throwable t) {
                // A throwable from the handler is logged and goes no further.
                SniperErrorLogger.logError(super.target, "onOpenGameLoadEvent", event, t);
            }
        }
    }
}
