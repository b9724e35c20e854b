/*
 * Subscribes a LoveClearComponent to OpenGameLoadEvent on the bus registered as "plugin_cydemex",
 * and forwards matching events to it. bindEvent casts the target and calls registerSubscriptions.
 */
package com.cydemex.dreamer.config.ui.component;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 代理{@link LoveClearComponent}订阅事件
 */
public class LoveClearComponentEventProxy extends EventProxy {

    public LoveClearComponentEventProxy() {
    }

    public void registerSubscriptions(LoveClearComponent target) {
        // compareAndSet(false, true) lets only the first call register, so repeated binding never
        // adds duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            super.target = target;

            // When the plugin bus is absent or not an EventBus, the subscription is skipped
            // without any error.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(app.game.model.OpenGameLoadEvent.class, true)
                        .subscribe(this.mPluginConsumer));
            }

        }
    }


    @Override
    public void bindEvent(Object target) {
        this.registerSubscriptions((LoveClearComponent)target);
    }




    public void pluginEventConsume(Object o) {
        // Events are forwarded only while invoke is true and only when they are OpenGameLoadEvent;
        // any other object is ignored.
        if (invoke.get() && o instanceof app.game.model.OpenGameLoadEvent) {
            try{
                ((LoveClearComponent)target).onOpenGameLoadEvent((app.game.model.OpenGameLoadEvent) o);
            } catch (Throwable e) {
                // A handler failure is logged with the target, method name and event instead of
                // propagating back to the bus.
                SniperErrorLogger.logError(target, "onOpenGameLoadEvent", o, e);
            }
        }

    }

}
