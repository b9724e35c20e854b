/*
 * Relays PreJoinChannelEvent and NoMoreChannelToSlipEvent from the default RxBus to a
 * CydeMexLoadingViewComponent. bindEvent casts its argument and calls bindTarget, which on its
 * first call stores the target and subscribes mProjectConsumer to both event types.
 * projectEventConsume then dispatches each event to the matching handler by its class.
 */
package com.cydemex.mobile.loading;

import events.NoMoreChannelToSlipEvent;
import events.PreJoinChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class LoadingEventProxy extends EventProxy {
    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        bindTarget((CydeMexLoadingViewComponent) obj);
    }

    public void bindTarget(CydeMexLoadingViewComponent cydeMexLoadingViewComponent) {
        // Only the first bind succeeds, so later binds neither replace the target nor add
        // duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = cydeMexLoadingViewComponent;
            // PreJoinChannelEvent is observed through observeWithFlags with an extra true flag,
            // unlike the plain observe used for the other event.
            this.mSniperDisposableList.add(RxBus.getDefault().observeWithFlags(PreJoinChannelEvent.class, true, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getDefault().observe(NoMoreChannelToSlipEvent.class, true).subscribe(this.mProjectConsumer));
        }
    }

    public void projectEventConsume(Object obj) {
        // Events are ignored whenever invoke is false.
        if (this.invoke.get()) {
            if (obj instanceof PreJoinChannelEvent) {
                // Each handler has its own try block, so a throw is logged under that handler's
                // label and never escapes to the bus.
                try {
                    ((CydeMexLoadingViewComponent) this.target).onPreJoinChannelEvent((PreJoinChannelEvent) obj);
                } catch (Throwable e) {
                    SniperLog.logError(this.target, "onReceivePreJoinChannelEvent", obj, e);
                }
            }
            if (obj instanceof NoMoreChannelToSlipEvent) {
                try {
                    ((CydeMexLoadingViewComponent) this.target).onNoMoreChannelToSlip((NoMoreChannelToSlipEvent) obj);
                } catch (Throwable e) {
                    SniperLog.logError(this.target, "onNoMoreChannelToSlipEvent", obj, e);
                }
            }
        }
    }
}
