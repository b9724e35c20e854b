/*
 * Delivers VideoDatingKeyInfo from the default RxBus to one MultiPartyMonitor's
 * onVideoDatingKeyInfo. bindTarget, usually via bindEvent, must run first: it stores the monitor
 * and subscribes once, and events seen before then or of other types are ignored.
 */
package com.cydemex.mobile.config.keyinfotimeout;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

import videodating.VideoDatingKeyInfo;

public class VideoDatingKeyInfoRelay extends EventProxy<MultiPartyMonitor> {
    public void bindTarget(MultiPartyMonitor target) {
        // Later calls keep the first target and add no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(VideoDatingKeyInfo.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object event) {
        bindTarget((MultiPartyMonitor) event);
    }

    @SuppressWarnings("unchecked")
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof VideoDatingKeyInfo) {
                // Monitor failures are logged with the event, not rethrown.
                try {
                    ((MultiPartyMonitor) target).onVideoDatingKeyInfo((VideoDatingKeyInfo) event);
                } catch (Throwable throwable) {
                    SniperLog.logError(target, "onNotifyVideoDatingKeyInfo", event, throwable);
                }
            }
        }
    }
}
