/*
 * bindTarget runs once per proxy and subscribes the plugin consumer on two separate buses;
 * pluginEventConsume routes OnVideoDatingKeyInfoUpdate to onVideoDatingKeyInfoUpdate and
 * UserIdPair to onLeftCompereChange on the SingleVideoRewardProvider, logging handler errors
 * instead of rethrowing them.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;

/**
 * Forwards OnVideoDatingKeyInfoUpdate from the plugin_cydemex bus and UserIdPair from the
 * yylovemodel bus to a SingleVideoRewardProvider.
 */
public class SingleVideoEventProxy extends EventProxy {
    public void bindTarget(SingleVideoRewardProvider target) {
        // compareAndSet lets only the first bind set the target and open the subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // The two buses are checked separately, so if plugin_cydemex is missing only the
            // key-info updates are lost and UserIdPair still arrives from yylovemodel.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("plugin_cydemex"))).toObservable(OnVideoDatingKeyInfoUpdate.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(com.duowan.cydemex.playmodel.gamecenter.UserIdPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * A proxy object that is not a SingleVideoRewardProvider fails the cast before any binding
     * happens.
     */
    @Override
    public void bindEvent(Object proxy) {
        bindTarget((SingleVideoRewardProvider) proxy);
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof OnVideoDatingKeyInfoUpdate) {
            try {
                ((SingleVideoRewardProvider) target).onVideoDatingKeyInfoUpdate((OnVideoDatingKeyInfoUpdate) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onVideoDatingKeyInfoUpdate", event, throwable);
            }
        }

        // This is a separate if, so this test runs even after the first handler has thrown and
        // been logged.
        if (event instanceof com.duowan.cydemex.playmodel.gamecenter.UserIdPair) {
            try {
                ((SingleVideoRewardProvider) target).onLeftCompereChange((com.duowan.cydemex.playmodel.gamecenter.UserIdPair) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onLeftCompereChange", event, throwable);
            }
        }
    }
}
