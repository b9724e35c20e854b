/*
 * Forwards ReceiveGiftBroadRequest events from the plugin_cydemex event bus to a
 * GiftSendReceiveManager. bindEvent casts its argument and hands it to bindTarget, which stores
 * the target and subscribes the inherited plugin consumer. pluginEventConsume then passes each
 * matching event to the target's onGiftBroadcast.
 */
package com.cydemex.mobile.gift;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class SingleGiftBroadcastProxy extends EventProxy {

    public void bindTarget(GiftSendReceiveManager bcViewController) {
        // compareAndSet lets only the first bind succeed, so a second call keeps the original
        // target and adds no second subscription.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = bcViewController;

            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                super.mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).toObservable(PrireBexRequests.ReceiveGiftBroadRequest.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object o) {
        bindTarget((GiftSendReceiveManager) o);
    }

    public void pluginEventConsume(Object o) {
        // Events that arrive before binding, or that have another type, are dropped; an error
        // thrown by the handler is logged, not rethrown.
        if (super.invoke.get() && o instanceof PrireBexRequests.ReceiveGiftBroadRequest) {
            try {
                ((GiftSendReceiveManager) super.target).onGiftBroadcast((PrireBexRequests.ReceiveGiftBroadRequest) o);
            } catch (Throwable e) {
                SniperLog.logError(super.target, "onReceiveSingleGiftBroadcast", o, e);
            }
        }
    }
}
