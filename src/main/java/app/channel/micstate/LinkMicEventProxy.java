/*
 * Routes mic-state, leave-channel and dreamer-change events from the default EventBus to one
 * LinkMicListStateItem. bindTarget stores the item and subscribes the inherited consumer to all
 * three event types, keeping each disposable in the inherited list. projectEventConsume calls the
 * item's matching handler and ignores every object until binding is done.
 */
package app.channel.micstate;

import channelevent.ChannelMicStateEvent;

import dreamer.DreamerChangeEvent;

import leavechannel.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 LinkMicListStateItem
 */
public class LinkMicEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(LinkMicListStateItem target) {
        // Only the first call that finds invoke false binds; later calls leave the first target
        // and its subscriptions unchanged.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(ChannelMicStateEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(LeaveChannelEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(DreamerChangeEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        // A target of another type throws ClassCastException here, before invoke is touched.
        bindTarget((LinkMicListStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {

            // Each handler is guarded on its own, so an exception is logged with the handler's
            // name and neither escapes this method nor skips the later checks.
            if (arg instanceof ChannelMicStateEvent) {
                try {
                    ((LinkMicListStateItem) target).onUpdateLinkMicList((ChannelMicStateEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onUpdateLinkMicList", arg, e);
                }
            }
            if (arg instanceof LeaveChannelEvent) {
                try {
                    ((LinkMicListStateItem) target).onLeaveCurrentChannel((LeaveChannelEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onLeaveCurrentChannel", arg, e);
                }
            }
            if (arg instanceof DreamerChangeEvent) {
                try {
                    ((LinkMicListStateItem) target).onDreamerChangeSubChannelBeforeEvent((DreamerChangeEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onDreamerChangeSubChannelBeforeEvent", arg, e);
                }
            }

        }

    }
}
