/*
 * bindEvent casts its argument to RoomHeadlinesComponent and registers once, after which the
 * inherited plugin consumer delivers events to pluginEventConsume. Unlike the default-bus proxies,
 * this proxy ends up with no subscription at all if the plugin bus is missing.
 */
package com.cydemex.dreamer.rank;

import app.event.args.RoomHeadlinesEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards RoomHeadlinesEvent from the "plugin_cydemex" bus to a RoomHeadlinesComponent.
 */
public class RoomHeadlinesProxy extends EventProxy {

    public void registerTarget(RoomHeadlinesComponent target) {
        // The invoke flag is set before the bus check. When the plugin bus is unavailable, the
        // proxy still counts as registered, and a later bind will not retry the subscription.
        if(super.invoke.compareAndSet(false, true)) {
            super.target = target;
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(RoomHeadlinesEvent.class, true).subscribe(super.mPluginConsumer));
            }
        }

    }

    @Override
    public void bindEvent(Object target) {
        this.registerTarget((RoomHeadlinesComponent)target);
    }

    public void pluginEventConsume(Object event) {
        // Events of other types are dropped, as are any that arrive before registration. A
        // Throwable from the handler is logged under the handler's name rather than rethrown.
        if(super.invoke.get() && event instanceof RoomHeadlinesEvent) {
            try {
                ((RoomHeadlinesComponent)super.target).onRoomHeadlinesEvent((RoomHeadlinesEvent)event);
            } catch (Throwable e) {
                SniperErrorLogger.logError(super.target, "onRoomHeadlinesEvent", event, e);
            }
        }

    }

}
