/*
 * Connects a PluginGlobalEventDispatcher to the event bus, so that each JoinChannelEvent reaches
 * its onJoinChannelSuccess handler once the target has been bound.
 */
package unnamed;

import joinchannel.JoinChannelEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class JoinChannelEventProxy extends EventProxy {

    /** Binds the target once and subscribes it to join-channel events. */
    public void bindTarget(PluginGlobalEventDispatcher target) {
        // compareAndSet makes repeated binds no-ops, so the target is set and the subscription is
        // added only on the first call.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            super.mSniperDisposableList.add(EventBus.getDefault().ofType(JoinChannelEvent.class, true).subscribe(super.mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        bindTarget((PluginGlobalEventDispatcher) target);
    }

    @Override
    public void projectEventConsume(Object event) {
        if (super.invoke.get()) {
            if (event instanceof JoinChannelEvent) {
                try {
                    ((PluginGlobalEventDispatcher) super.target).onJoinChannelSuccess((JoinChannelEvent) event);
                } catch (Throwable e) {
                    // Handler failures are logged with the method name and the event instead of
                    // being rethrown.
                    SniperErrorLogger.logError(super.target, "onJoinChannelSuccess", event, e);
                }
            }
        }
    }
}
