/*
 * Forwards InfoHolderArgs, RichGuestVisibleArgs and UserIdPair from the yylovemodel bus to an
 * EngageRewardProvider. bindTarget works once per proxy, records the target and subscribes the
 * plugin consumer to each type. pluginEventConsume ignores events until invoke is set, then calls
 * onKeyInfoUpdated, onRichGuestVisible or onLeftCompereChange according to the event's runtime
 * type. Every handler call sits in its own try block, so a failure is logged and does not reach
 * the bus.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import events.InfoHolderArgs;
import events.RichGuestVisibleArgs;

public class EngageEventProxy extends EventProxy {
    public void bindTarget(EngageRewardProvider target) {
        // Only a call that flips invoke from false to true binds; later calls change nothing, even
        // with a different target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // A missing or non-EventBus yylovemodel bus means that subscription is skipped without
            // error.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(RichGuestVisibleArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) (EventApi.getPluginBus("yylovemodel"))).toObservable(com.duowan.cydemex.playmodel.gamecenter.UserIdPair.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * Casts the generic proxy, so a wrong type raises ClassCastException before binding.
     */
    @Override
    public void bindEvent(Object proxy) {
        bindTarget((EngageRewardProvider) proxy);
    }

    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof InfoHolderArgs) {
            try {
                ((EngageRewardProvider) target).onKeyInfoUpdated((InfoHolderArgs) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", event, throwable);
            }
        }

        // These are sequential ifs, not else-if, so each type test runs regardless of whether an
        // earlier one matched or its handler threw.
        if (event instanceof RichGuestVisibleArgs) {
            try {
                ((EngageRewardProvider) target).onRichGuestVisible((RichGuestVisibleArgs) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onRichGuestVisible", event, throwable);
            }
        }

        if (event instanceof com.duowan.cydemex.playmodel.gamecenter.UserIdPair) {
            try {
                ((EngageRewardProvider) target).onLeftCompereChange((com.duowan.cydemex.playmodel.gamecenter.UserIdPair) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onLeftCompereChange", event, throwable);
            }
        }
    }
}
