/*
 * Passes EngagementKeyInfoUpdatedEvent from the "yylovemodel" plugin bus to one
 * EngagementMonitor's onKeyInfoUpdated. bindTarget, reached through bindEvent, stores the monitor
 * and subscribes once; events before that, or of another type, are ignored.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class DatingKeyInfoUpdateProxy extends EventProxy<EngagementMonitor> {
    public void bindTarget(EngagementMonitor target) {
        // Binding is one-shot: if the plugin bus is missing or not an RxBus, no subscription is
        // made and a later call does not try again.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            if(EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(PluginEvents.EngagementKeyInfoUpdatedEvent.class,true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object event) {
        bindTarget((EngagementMonitor) event);
    }

    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof PluginEvents.EngagementKeyInfoUpdatedEvent) {
                // Throwables from the monitor are logged with the event rather than thrown back
                // into the bus.
                try {
                    ((EngagementMonitor) target).onKeyInfoUpdated((PluginEvents.EngagementKeyInfoUpdatedEvent) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onKeyInfoUpdated", event, throwable);
                }
            }
        }
    }
}
