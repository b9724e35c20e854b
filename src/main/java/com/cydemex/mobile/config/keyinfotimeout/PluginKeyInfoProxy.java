/*
 * bindTarget, usually called through bindEvent, stores the monitor and subscribes the inherited
 * plugin consumer once; pluginEventConsume then hands each TeamFightInfoEvent to onKeyInfoUpdated,
 * ignoring events before binding and events of other types.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import eventargs.TeamFightInfoEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

/**
 * Forwards team-fight key info from the "yylovemodel" plugin bus to one MidaTiaMonitor.
 */
public class PluginKeyInfoProxy extends EventProxy<MidaTiaMonitor> {
    public void bindTarget(MidaTiaMonitor target) {
        // Only the first call takes effect; when no RxBus is registered as "yylovemodel" the proxy
        // stays bound with no subscription, and later calls do not retry.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            if(EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof RxBus){
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).register(TeamFightInfoEvent.class,true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object event) {
        bindTarget((MidaTiaMonitor) event);
    }

    @SuppressWarnings("unchecked")
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof TeamFightInfoEvent) {
                // Errors from the monitor are logged with the event and not rethrown into the bus.
                try {
                    ((MidaTiaMonitor) target).onKeyInfoUpdated((TeamFightInfoEvent) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onKeyInfoUpdated", event, throwable);
                }
            }
        }
    }
}
