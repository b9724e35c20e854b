/*
 * Passes SyriRelControlEvent objects from the default EventBus to one bound ControlMicStateItem.
 * bindTarget stores the item and subscribes once, and projectEventConsume calls its
 * onSyriRelStateControlMic.
 */
package app.channel.micstate;

import micevent.SyriRelControlEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 ControlMicStateItem
 */
public class MicStateEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(ControlMicStateItem target) {
        // Only the first bind, made while invoke is false, takes effect; later targets are
        // ignored.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(SyriRelControlEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        // Casting first means a wrong target type throws before any state changes.
        bindTarget((ControlMicStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        if (invoke.get()) {

            if (arg instanceof SyriRelControlEvent) {
                try {
                    ((ControlMicStateItem) target).onSyriRelStateControlMic((SyriRelControlEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onSyriRelStateControlMic", arg, e);
                }
            }

        }

    }
}
