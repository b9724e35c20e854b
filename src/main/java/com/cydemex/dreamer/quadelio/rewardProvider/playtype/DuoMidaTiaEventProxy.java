/*
 * Binding runs once per proxy and opens up to two yylovemodel subscriptions that feed the plugin
 * consumer; pluginEventConsume then tests each event against InfoHolderArgs and UserIdPair
 * independently and calls the matching DuoMidaTiaRewardProvider handler, logging any error it
 * throws.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import events.InfoHolderArgs;

/**
 * Forwards InfoHolderArgs and UserIdPair from the yylovemodel bus to a DuoMidaTiaRewardProvider.
 */
public class DuoMidaTiaEventProxy extends EventProxy {
    public void bindTarget(DuoMidaTiaRewardProvider target) {
        // compareAndSet lets only the first call set the target; repeat binds change nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the bus is absent or not an EventBus, the subscription is skipped, and no later
            // bind retries it because invoke is already true.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(com.duowan.cydemex.playmodel.gamecenter.UserIdPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object proxy) {
        bindTarget((DuoMidaTiaRewardProvider) proxy);
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof InfoHolderArgs) {
            // Errors from the handler are caught and logged with the handler name, so the
            // UserIdPair check below still runs.
            try {
                ((DuoMidaTiaRewardProvider) target).onKeyInfoUpdated((InfoHolderArgs) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", event, throwable);
            }
        }

        if (event instanceof com.duowan.cydemex.playmodel.gamecenter.UserIdPair) {
            try {
                ((DuoMidaTiaRewardProvider) target).onLeftCompereChange((com.duowan.cydemex.playmodel.gamecenter.UserIdPair) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onLeftCompereChange", event, throwable);
            }
        }
    }
}
