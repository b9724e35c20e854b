/*
 * Binding happens once and opens up to two subscriptions, one per plugin bus, both feeding the
 * same plugin consumer; pluginEventConsume then routes each event by its runtime type to the
 * matching LoveRewardComApi handler.
 */
package com.cydemex.dreamer.quadelio.rewardProvider;

import app.game.model.OpenGameLoadEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards OpenGameLoadEvent from the plugin_cydemex bus and SubSidPair from the yylovemodel bus to
 * a LoveRewardComApi target.
 */
public class RewardProviderPluginProxy extends EventProxy {
    public void bindTarget(LoveRewardComApi target) {
        // compareAndSet from false to true lets a single bind win; repeat calls leave the first
        // target and subscriptions in place.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // A bus that is absent or not an EventBus is skipped silently, and because invoke is
            // already true, no later bind retries it.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("plugin_cydemex"))).toObservable(OpenGameLoadEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(com.duowan.cydemex.playmodel.SubSidPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * Generic entry point; an object that is not a LoveRewardComApi raises ClassCastException
     * here, before any state changes.
     */
    @Override
    public void bindEvent(Object proxy) {
        bindTarget((LoveRewardComApi) proxy);
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof OpenGameLoadEvent) {
            try {
                ((LoveRewardComApi) target).OnOpenGameLoadEvent((OpenGameLoadEvent) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "OnOpenGameLoadEvent", event, throwable);
            }
        }

        // This is a separate if rather than an else branch, so each type test runs on every event
        // and the two handlers stay independent.
        if (event instanceof com.duowan.cydemex.playmodel.SubSidPair) {
            try {
                ((LoveRewardComApi) target).onReceivePlayTypeChanged((com.duowan.cydemex.playmodel.SubSidPair) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onReceivePlayTypeChanged", event, throwable);
            }
        }
    }
}
