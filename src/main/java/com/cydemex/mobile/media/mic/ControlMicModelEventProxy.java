/*
 * Routes three RxBus sticky event types to a ControlMicModel. bindEvent casts its argument and
 * subscribes it. The invoke flag lets only the first bind store the target and add the three
 * subscriptions, all sharing mProjectConsumer, to mSniperDisposableList. projectEventConsume
 * dispatches each event by type to onMicStateChanged, onNetworkStateChanged or
 * onVoiceDisableEvent.
 */
package com.cydemex.mobile.media.mic;

import broadcast.ForbiddenBroadcastArgs;

import audio.MicStateInfoEventArgs;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

import network.NetworkChangeEvent;

public class ControlMicModelEventProxy extends EventProxy<ControlMicModel> {

    @Override
    public void bindEvent(Object pTarget) {
        subscribeEvents((ControlMicModel) pTarget);
    }


    public void subscribeEvents(ControlMicModel pTarget) {
        // compareAndSet succeeds only for the first caller; later binds keep the original target
        // and add no subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = pTarget;
            mSniperDisposableList.add(RxBus.getDefault().observeSticky(MicStateInfoEventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().observeSticky(NetworkChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().observeSticky(ForbiddenBroadcastArgs.class, true).subscribe(mProjectConsumer));
        }
    }

    public void projectEventConsume(Object event) {
        // Events are dropped unless invoke is set, so nothing reaches target before binding.
        if (invoke.get()) {
            if (event instanceof MicStateInfoEventArgs) {
                try {
                    target.onMicStateChanged((MicStateInfoEventArgs) event);
                } catch (Throwable throwable) {
                    // The exception is logged with the label given here, which differs from the
                    // called method's name, and is not rethrown, so one failing handler does not
                    // stop the stream.
                    SniperLog.logException(target, "onMicStateInfoNotify", event, throwable);
                }
            }
            // Separate if blocks, not else-if, so each type check runs independently.
            if (event instanceof NetworkChangeEvent) {
                try {
                    target.onNetworkStateChanged((NetworkChangeEvent) event);
                } catch (Throwable throwable) {
                    SniperLog.logException(target, "onConnectivityChange", event, throwable);
                }
            }
            if (event instanceof ForbiddenBroadcastArgs) {
                try {
                    target.onVoiceDisableEvent((ForbiddenBroadcastArgs) event);
                } catch (Throwable throwable) {
                    SniperLog.logException(target, "disableVoice", event, throwable);
                }
            }
        }
    }
}
