/*
 * Forwards mic-state, connectivity and voice-ban events from the shared EventBus to one
 * ControlMicModel. bindEvent casts its argument and calls subscribeEvents, which stores the target
 * and subscribes the three event types to a single consumer. Each delivered event reaches
 * projectEventConsume, which matches its type and calls the corresponding model handler. A
 * Throwable from any handler is logged with the target, the event and a handler label, and does
 * not escape the consumer.
 */
package com.cydemex.mobile.media.mic;

import voice.ForbiddenBroadcastEvent;

import micstate.ChannelStatusEvent;

import appevent.ConnectivityChangeEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class ControlMicEventProxy extends EventProxy {

    public void subscribeEvents(final ControlMicModel target) {
        // compareAndSet lets only the first call subscribe and set the target; later calls, even
        // with a different model, change nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelStatusEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ConnectivityChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ForbiddenBroadcastEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override public void bindEvent(Object o_) {
        final ControlMicModel target = (ControlMicModel) o_;
        subscribeEvents(target);
    }

    public void projectEventConsume(Object object_) {
        // Nothing is forwarded while the invoke flag is false.
        if (invoke.get()) {
            if (object_ instanceof ChannelStatusEvent) {
                try {
                    ((ControlMicModel) target).onMicStateInfoNotify((ChannelStatusEvent) object_);
                } catch (Throwable th_) {
                    SniperErrorLogger.logError(target, "onMicStateInfoNotify", object_, th_);
                }
            }

            if (object_ instanceof ConnectivityChangeEvent) {
                try {
                    ((ControlMicModel) target).onConnectivityChange((ConnectivityChangeEvent) object_);
                } catch (Throwable th_) {
                    SniperErrorLogger.logError(target, "onConnectivityChange", object_, th_);
                }
            }

            if (object_ instanceof ForbiddenBroadcastEvent) {
                try {
                    ((ControlMicModel) target).onDisableVoiceEvent((ForbiddenBroadcastEvent) object_);
                } catch (Throwable th_) {
                    SniperErrorLogger.logError(target, "disableVoice", object_, th_);
                }
            }
        }
    }
}
