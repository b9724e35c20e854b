/*
 * LovePluginRedPacketsEventProxy stores its target on the first bind only. It subscribes to
 * gift-response and next-red-packet events on the bus named "plugin_cydemex", provided that bus
 * exists and is an EventBus. pluginEventConsume routes each event by type and logs handler
 * exceptions rather than passing them on.
 */
package com.duowan.cydemex.model;

import app.event.args.IsGetGiftRespEventArgs;
import eventargs.NextRedPacketsEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards red-packet events from the "plugin_cydemex" plugin bus to a LovePluginRedPacketsModel.
 */
public class LovePluginRedPacketsEventProxy extends EventProxy {
    public void subscribeEvents(LovePluginRedPacketsModel lovePluginRedPacketsModel) {
        // Only the first call gets past compareAndSet; later calls are ignored even if they pass
        // another model.
        if (invoke.compareAndSet(false, true)) {
            target = lovePluginRedPacketsModel;
            // The bus is looked up again for each check and cast; if it is missing or is not an
            // EventBus, that subscription is skipped, and since invoke is already true, a later
            // bind does not try again.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(IsGetGiftRespEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(NextRedPacketsEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }


    @Override
    public void bindEvent(Object target) {
        subscribeEvents((LovePluginRedPacketsModel) target);
    }



    public void pluginEventConsume(Object plugin) {
        // Does nothing until bound.
        if (!invoke.get()) return;
        if (plugin instanceof IsGetGiftRespEventArgs) {
            try {
                ((LovePluginRedPacketsModel) target).handleIsGetGiftResp((IsGetGiftRespEventArgs) plugin);
            } catch (Throwable throwable) {
                // Each handler logs errors under its own name, "onIsGetGiftResp" or
                // "nextRedPackets".
                SniperErrorLogger.logError(target, "onIsGetGiftResp", plugin, throwable);
            }
        }
        if (plugin instanceof NextRedPacketsEventArgs) {
            try {
                ((LovePluginRedPacketsModel) target).onNextRedPackets((NextRedPacketsEventArgs) plugin);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "nextRedPackets", plugin, throwable);
            }
        }
    }
}
