/*
 * Delivers ForbiddenResEvent and ForbiddenBroadcastEvent objects from the default EventBus to one
 * bound DisableVoiceStateItem. bindTarget subscribes the inherited consumer to both types once and
 * keeps the disposables in the inherited list. projectEventConsume sends each type to its own
 * handler on the item.
 */
package app.channel.micstate;

import voice.ForbiddenBroadcastEvent;

import forbidden.ForbiddenResEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 DisableVoiceStateItem
 */
public class UserForbiddenEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(DisableVoiceStateItem target) {
        // Binding happens only when invoke flips from false to true, so a second call neither
        // replaces the item nor subscribes again.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(ForbiddenResEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(ForbiddenBroadcastEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((DisableVoiceStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {

            // Nothing reaches the item until binding; a handler that throws is logged with its
            // name, and the next type check still runs.
            if (arg instanceof ForbiddenResEvent) {
                try {
                    ((DisableVoiceStateItem) target).onGetUserForbiddenRes((ForbiddenResEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onGetUserForbiddenRes", arg, e);
                }
            }
            if (arg instanceof ForbiddenBroadcastEvent) {
                try {
                    ((DisableVoiceStateItem) target).onGetUserForbiddenBroadcast((ForbiddenBroadcastEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onGetUserForbiddenBroadcast", arg, e);
                }
            }

        }

    }
}
