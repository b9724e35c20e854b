/*
 * Forwards TeamFightInfoEvent from the "yylovemodel" plugin bus to a MidaTiaMonitor. bindTarget
 * must run first: it stores the target and sets invoke. pluginEventConsume ignores events until
 * invoke is set.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import eventargs.TeamFightInfoEvent;

public class KeyInfoChangeProxy extends EventProxy {
    public void bindTarget(MidaTiaMonitor target) {
        // Only the first call binds, so repeated binding cannot stack subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Without an EventBus under "yylovemodel", binding still sets the target but makes no
            // subscription.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel"))
                        .observe(TeamFightInfoEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((MidaTiaMonitor) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        if (invoke.get() && eventArgs instanceof TeamFightInfoEvent) {
            // Exceptions from the monitor are logged with the event rather than thrown back to the
            // bus.
            try {
                ((MidaTiaMonitor) target).onKeyInfoUpdated((TeamFightInfoEvent) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", eventArgs, throwable);
            }
        }
    }
}
