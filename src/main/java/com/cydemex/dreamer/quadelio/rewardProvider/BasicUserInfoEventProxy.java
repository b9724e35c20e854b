/*
 * Subscribes a BussBaseReward to RequestBasicUserInfoEvent on the default EventBus and hands each
 * such event to its onRequestBasicUserInfo, logging handler errors rather than rethrowing them.
 */
package com.cydemex.dreamer.quadelio.rewardProvider;

import app.user.event.RequestBasicUserInfoEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class BasicUserInfoEventProxy extends EventProxy {
    public void bindTarget(BussBaseReward target) {
        // Only the first bind takes effect; later calls, even with another target, are ignored.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().toObservable(RequestBasicUserInfoEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object proxy) {
        bindTarget((BussBaseReward) proxy);
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof RequestBasicUserInfoEvent) {
            // A handler failure is logged with the target and handler name, so it never propagates
            // back into the bus.
            try {
                ((BussBaseReward) target).onRequestBasicUserInfo((RequestBasicUserInfoEvent) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onRequestBasicUserInfo", event, throwable);
            }
        }
    }
}
