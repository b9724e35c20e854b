/*
 * Binds once to an AllaDorRewardProvider, with all subscriptions going through the shared plugin
 * consumer. pluginEventConsume does nothing while invoke is false, then tests the event against
 * each type in turn and calls onKeyInfoUpdated, onSeatStatusChange or onLeftCompereChange; each
 * call is wrapped so a thrown error is logged and the remaining checks still run.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype;

import app.allador.event.ContextHolder;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import events.MySeatStatusChangeEventArgs;

/**
 * Forwards three event types from the yylovemodel bus to a AllaDorRewardProvider.
 */
public class AllaDorEventProxy extends EventProxy {
    public void bindTarget(AllaDorRewardProvider target) {
        // Only the first bind succeeds, so the target field and the subscriptions are set exactly
        // once per proxy.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each of the three subscriptions checks the bus on its own; if yylovemodel is missing
            // or not an EventBus, none is made and, with invoke already true, no later bind
            // retries them.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(ContextHolder.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(MySeatStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(com.duowan.cydemex.playmodel.gamecenter.UserIdPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * A proxy that is not an AllaDorRewardProvider fails the cast with ClassCastException before
     * anything is bound.
     */
    @Override
    public void bindEvent(Object proxy) {
        bindTarget((AllaDorRewardProvider) proxy);
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof ContextHolder) {
            try {
                ((AllaDorRewardProvider) target).onKeyInfoUpdated((ContextHolder) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", event, throwable);
            }
        }

        if (event instanceof MySeatStatusChangeEventArgs) {
            try {
                ((AllaDorRewardProvider) target).onSeatStatusChange((MySeatStatusChangeEventArgs) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "meOnSeatStatusChange", event, throwable);
            }
        }

        if (event instanceof com.duowan.cydemex.playmodel.gamecenter.UserIdPair) {
            try {
                ((AllaDorRewardProvider) target).onLeftCompereChange((com.duowan.cydemex.playmodel.gamecenter.UserIdPair) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onLeftCompereChange", event, throwable);
            }
        }
    }
}
