/*
 * Forwards ReceiveSingleGiftBrod events from the "plugin_cydemex" plugin bus to a
 * GiftSendReceiveManager. bindEvent casts the target and hands it to subscribeBroadEvent, which
 * subscribes the inherited mPluginConsumer once. pluginEventConsume type-checks each event and
 * calls the manager, logging any throwable through SniperErrorLogger instead of letting it escape.
 */
package com.cydemex.mobile.gift;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod;

public class GiftBroadcastEventProxy extends EventProxy {
    public void subscribeBroadEvent(GiftSendReceiveManager giftSendReceiveManager) {
        // compareAndSet lets binding happen once; if the bus is missing on that first call, invoke
        // stays true, so later calls will not retry the subscription.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = giftSendReceiveManager;
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)) {
                return;
            }
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(ReceiveSingleGiftBrod.class, true).subscribe(this.mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object obj) {
        if (this.invoke.get() && (obj instanceof ReceiveSingleGiftBrod)) {
            try {
                ((GiftSendReceiveManager) this.target).onReceiveSingleGiftBroadcast((ReceiveSingleGiftBrod) obj);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(this.target, "onReceiveSingleGiftBroadcast", obj, throwable);
            }
        }
    }

    @Override
    public void bindEvent(Object obj) {
        subscribeBroadEvent((GiftSendReceiveManager) obj);
    }
}
