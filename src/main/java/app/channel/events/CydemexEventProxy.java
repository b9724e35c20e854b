/*
 * Bridges seat-status events from the plugin_cydemex plugin bus to a single SeatApiImpl. bindEvent
 * casts its argument and calls bindTarget, which subscribes once and keeps the subscription in the
 * inherited disposable list. pluginEventConsume forwards matching events only while the proxy is
 * bound.
 */
package app.channel.events;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

import events.MySeatStatusChangeEvent;

/**
 * Forwards MySeatStatusChangeEvent from the plugin_cydemex bus to a SeatApiImpl.
 */
public class CydemexEventProxy
        extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        // Throws ClassCastException if the target is not a SeatApiImpl.
        bindTarget((SeatApiImpl) target);
    }


    public void bindTarget(SeatApiImpl target) {
        // compareAndSet lets binding happen at most once, so later calls, even with another
        // target, are ignored and the first target stays.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the plugin bus is absent or not an EventBus, the proxy still counts as bound but
            // nothing is registered.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).register(MySeatStatusChangeEvent.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // Events are dropped until bindTarget has set the invoke flag.
        if (this.invoke.get()) {
            if (event instanceof MySeatStatusChangeEvent)
                ((SeatApiImpl) this.target).notifyMySeatStatusChange((MySeatStatusChangeEvent) event);
        }
    }
}
