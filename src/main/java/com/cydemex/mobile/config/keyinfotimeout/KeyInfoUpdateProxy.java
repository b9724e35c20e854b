/*
 * Relays ContextHolder events from the "yylovemodel" plugin bus to an AllaDorMonitor's
 * onKeyInfoUpdated. Events are accepted only once bindTarget has set the target and the invoke
 * flag.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import app.allador.event.ContextHolder;

public class KeyInfoUpdateProxy extends EventProxy {
    public void bindTarget(AllaDorMonitor target) {
        // Guarded by compareAndSet, so only the first target and subscription are kept.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If that plugin bus is absent or of another type, nothing is subscribed, though the
            // target is still set.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel"))
                        .observe(ContextHolder.class, true).subscribe(mPluginConsumer));
            }
        }
    }
    @Override
    public void bindEvent(Object target) {
        bindTarget((AllaDorMonitor) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        if (invoke.get() && eventArgs instanceof ContextHolder) {
            // Exceptions from the monitor are logged with the event instead of reaching the bus.
            try {
                ((AllaDorMonitor) target).onKeyInfoUpdated((ContextHolder) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", eventArgs, throwable);
            }
        }
    }
}
