/*
 * Routes top-mic, leave-channel and dreamer-change events from the default EventBus to one
 * MicQueueHeaderStateItem. bindTarget stores the item and subscribes the inherited consumer to the
 * three types, keeping the disposables in the inherited list. projectEventConsume then calls the
 * matching handler, but only after binding has set invoke.
 */
package app.channel.micstate;

import micevent.TopMicEvent;

import dreamer.DreamerChangeEvent;

import leavechannel.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 MicQueueHeaderStateItem
 */
public class TopMicEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(MicQueueHeaderStateItem target) {
        // The compareAndSet lets just the first call bind; later calls, even with another item,
        // keep the original target and add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(TopMicEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(DreamerChangeEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        // The cast runs before bindTarget, so a wrong type throws and leaves the proxy unbound.
        bindTarget((MicQueueHeaderStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {
            // These checks are not exclusive, so an object matching more than one type reaches
            // each matching handler; each call is wrapped so that an exception is only logged.
            if (arg instanceof TopMicEvent) {
                try {
                    ((MicQueueHeaderStateItem) target).onUpdateTopMic((TopMicEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onUpdateTopMic", arg, e);
                }
            }
            if (arg instanceof LeaveChannelEvent) {
                try {
                    ((MicQueueHeaderStateItem) target).onLeaveCurrentChannel((LeaveChannelEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onLeaveCurrentChannel", arg, e);
                }
            }
            if (arg instanceof DreamerChangeEvent) {
                try {
                    ((MicQueueHeaderStateItem) target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", arg, e);
                }
            }

        }

    }
}
