/*
 * Relays InfoHolderArgs from the "yylovemodel" plugin bus to an EngagementMonitor's
 * onKeyInfoUpdated. The relay works only after bindTarget has stored the target and set invoke.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import events.InfoHolderArgs;

public class KeyInfoUpdateNoticeProxy extends EventProxy {
    public void bindTarget(EngagementMonitor target) {
        // Only the first bind succeeds, so the target is fixed and events are not delivered twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // With no EventBus under that name, the target is bound but never receives events.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel"))
                        .observe(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((EngagementMonitor) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        if (invoke.get() && eventArgs instanceof InfoHolderArgs) {
            // Monitor exceptions are logged along with the event and do not propagate.
            try {
                ((EngagementMonitor) target).onKeyInfoUpdated((InfoHolderArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", eventArgs, throwable);
            }
        }
    }
}
