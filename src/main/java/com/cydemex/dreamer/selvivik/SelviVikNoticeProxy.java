/*
 * Binds one SelviVikProxy and routes two event kinds to it. A LeaveChannelEvent from the default
 * bus goes through projectEventConsume to onLeaveChannel. A SelviVikNoticeEvent from the plugin
 * bus goes through pluginEventConsume to onSelviVikNoticeEvent. Both paths require the invoke flag
 * that attach sets, and both report handler throwables instead of propagating them.
 */
package com.cydemex.dreamer.selvivik;

import events.LeaveChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.gift.selvivik.SelviVikNoticeEvent;

public class SelviVikNoticeProxy extends EventProxy {
    public void attach(SelviVikProxy selviVikProxy) {
        // Only the first attach wins; later calls leave the target and both subscriptions as they
        // are.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = selviVikProxy;
            // LeaveChannelEvent comes from the default bus and is always subscribed. The notice
            // event needs the "plugin_cydemex" bus and is skipped when that bus is absent or not an
            // EventBus.
            this.mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class, true).subscribe(this.mProjectConsumer));
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(SelviVikNoticeEvent.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }

    /**
     * Receives default-bus events; anything other than LeaveChannelEvent, or any event before
     * attach, is ignored.
     */
    public void projectEventConsume(Object event) {
        if (this.invoke.get()) {
            if (event instanceof LeaveChannelEvent) {
                try {
                    ((SelviVikProxy) this.target).onLeaveChannel((LeaveChannelEvent) event);
                } catch (Throwable throwable) {
                    SniperErrorLogger.report(this.target, "onLeaveChanel", event, throwable);
                }
            }
        }
    }

    /**
     * Receives plugin-bus events and forwards only SelviVikNoticeEvent.
     */
    public void pluginEventConsume(Object event) {
        if (this.invoke.get()) {
            if (event instanceof SelviVikNoticeEvent) {
                try {
                    ((SelviVikProxy) this.target).onSelviVikNoticeEvent((SelviVikNoticeEvent) event);
                } catch (Throwable throwable) {
                    SniperErrorLogger.report(this.target, "onSelviVikNoticeEvent", event, throwable);
                }
            }
        }
    }

    @Override
    public void bindEvent(Object arg) {
        // Non-SelviVikProxy arguments fail the cast with ClassCastException.
        attach((SelviVikProxy) arg);
    }
}
