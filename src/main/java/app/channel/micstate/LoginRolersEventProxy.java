/*
 * Forwards ChannelLoginRolersEvent objects from the default EventBus to one bound
 * VpSpeakStateItem. bindTarget makes a single subscription, and projectEventConsume passes such
 * events to the item's handler.
 */
package app.channel.micstate;

import channelevent.ChannelLoginRolersEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将订阅到的事件分发给 VpSpeakStateItem
 */
public class LoginRolersEventProxy extends EventProxy {

    /**
     * 绑定目标
     */
    public void bindTarget(VpSpeakStateItem target) {
        // The compareAndSet makes binding happen once; repeat calls keep the first target and add
        // no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(ChannelLoginRolersEvent.class, true).subscribe(mProjectConsumer));

        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((VpSpeakStateItem) target);
    }

    /**
     * 将订阅到的事件分发给目标
     */
    public void projectEventConsume(Object arg) {
        // Before binding, invoke is false and every object is dropped; a handler exception is
        // caught and logged under the handler's name.
        if (invoke.get()) {

            if (arg instanceof ChannelLoginRolersEvent) {
                try {
                    ((VpSpeakStateItem) target).onChannelCurrentLoginRolers((ChannelLoginRolersEvent) arg);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onChannelCurrentLoginRolers", arg, e);
                }
            }

        }

    }
}
