/*
 * Forwards ServiceBcEvent instances from the "plugin_cydemex" plugin bus to a
 * BcViewQueueController. bindEvent casts the target and subscribes once; pluginEventConsume passes
 * matching events to onReceiveAllServiceBc while invoke is set, logging any throwable instead of
 * throwing.
 */
package com.cydemex.mobile.gift.bcplane;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import app.event.ServiceBcEvent;

public class AllServiceBcEventProxy extends EventProxy {
    public void subscribeAllServiceBc(BcViewQueueController bcViewQueueController) {
        if (this.invoke.compareAndSet(false, true)) {
            this.target = bcViewQueueController;
            // If the bus is absent or not an EventBus, the target is kept but nothing is
            // subscribed, and since invoke is already true later binds do not retry.
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)) {
                return;
            }
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(ServiceBcEvent.class, true).subscribe(this.mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object obj) {
        if (this.invoke.get() && (obj instanceof ServiceBcEvent)) {
            try {
                ((BcViewQueueController) this.target).onReceiveAllServiceBc((ServiceBcEvent) obj);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(this.target, "onReceiveAllServiceBc", obj, throwable);
            }
        }
    }

    @Override
    public void bindEvent(Object obj) {
        subscribeAllServiceBc((BcViewQueueController) obj);
    }
}
