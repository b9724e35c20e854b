/*
 * Binds a NewBaseRewardProvider once to ProjectEvent on the default EventBus and passes each such
 * event to its ChannelMultiSollaTorUpdateEvent handler, catching and logging anything it throws.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype;

import app.plugin2.ProjectEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class NewBaseEventProxy extends EventProxy {
    public void bindTarget(NewBaseRewardProvider target) {
        // Only the first bind takes effect; invoke stays true, so later calls neither rebind nor
        // subscribe again.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().toObservable(ProjectEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object proxy) {
        bindTarget((NewBaseRewardProvider) proxy);
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof ProjectEvent) {
            // The catch keeps a handler failure from propagating into the default bus subscriber.
            try {
                ((NewBaseRewardProvider) target).ChannelMultiSollaTorUpdateEvent((ProjectEvent) event);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onKeyInfoUpdated", event, throwable);
            }
        }
    }
}
