/*
 * Forwards GiftDataHolder events from the plugin_cydemex event bus to a BcQueueController's
 * onAllServiceBroadcast. bindEvent casts its argument and calls bindTarget, which sets the target
 * and subscribes the inherited consumer. pluginEventConsume delivers events only after that
 * binding and logs handler errors instead of rethrowing them.
 */
package com.cydemex.mobile.gift.bcplane;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

import gift.data.GiftDataHolder;

public class AllServiceBroadcastProxy extends EventProxy {
    public void bindTarget(BcQueueController otherObject) {
        // Binding succeeds once; later calls leave the first target and subscription unchanged.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = otherObject;

            // If the bus is absent or is not an RxBus, the target is still stored but no
            // subscription is made.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                super.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).toObservable(GiftDataHolder.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object o) {
        bindTarget((BcQueueController) o);
    }

    public void pluginEventConsume(Object o) {
        if (super.invoke.get() && o instanceof GiftDataHolder) {
            try {
                ((BcQueueController) super.target).onAllServiceBroadcast((GiftDataHolder) o);
            } catch (Throwable e) {
                SniperLog.logError(super.target, "onReceiveAllServiceBc", o, e);
            }
        }
    }
}
