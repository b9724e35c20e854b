/*
 * Forwards RoomHeadlinesEvent from the plugin_cydemex bus to a RoomHeadlinesComponent, subscribing
 * once on bindEvent and delivering only after that binding.
 */
package com.cydemex.dreamer.rank;

import app.event.args.RoomHeadlinesEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.EventExceptionHandler;

public class RoomHeadlinesEventProxy extends EventProxy {
    public void registerEvents(RoomHeadlinesComponent target) {
        // Only the first bind takes effect, and a later call keeps the first target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;

            // With no plugin bus, or one that is not an RxBus, the proxy still binds but never
            // receives headline events.
            if ((EventApi.getPluginBus("plugin_cydemex") != null) && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).register(RoomHeadlinesEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        registerEvents((RoomHeadlinesComponent) target);
    }

    public void pluginEventConsume(Object args) {
        if (invoke.get()) {
            if (args instanceof RoomHeadlinesEvent) {
                // Handler exceptions are reported under the label onRoomHeadlinesEvent.
                try {
                    ((RoomHeadlinesComponent) target).onRoomHeadlinesEvent((RoomHeadlinesEvent) args);
                } catch (Throwable e) {
                    EventExceptionHandler.handle(target, "onRoomHeadlinesEvent", args, e);
                }
            }
        }
    }
}
