/*
 * Connects a BottomLayerComponent to two event sources: video move events from the global EventBus
 * and Tips events from the plugin bus. Each event goes to the matching component handler.
 * registerEvents must run first, because both consume methods drop every event while the base
 * class invoke flag is false.
 */
package com.cydemex.mobile.arch;

import app.live.event.Tips;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.plugin.fennero.video.event.VideoMoveEvent;
import com.yy.mobile.sniper.SniperErrorLogger;

public class BottomLayerEventProxy extends EventProxy {
    public void registerEvents(BottomLayerComponent bottomLayerComponent) {
        // compareAndSet lets only the first call made while the flag is false store the target and
        // subscribe, so a repeated bindEvent adds no duplicate subscriptions.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = bottomLayerComponent;
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(VideoMoveEvent.class, true).subscribe(super.mProjectConsumer));
            // The Tips subscription is added only when the plugin bus lookup returns an EventBus;
            // otherwise the component receives video move events alone.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(Tips.class, true).subscribe(super.mPluginConsumer));
            }
        }
    }

    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        registerEvents((BottomLayerComponent) obj);
    }

    public void pluginEventConsume(Object obj) {
        // A throw from the handler is logged with the target and event instead of propagating to
        // the caller.
        if (super.invoke.get() && (obj instanceof Tips)) {
            try {
                ((BottomLayerComponent) super.target).onVideoStreamCutOff((Tips) obj);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(super.target, "onVideoStreamCutOffNotice", obj, throwable);
            }
        }
    }

    public void projectEventConsume(Object obj) {
        if (super.invoke.get() && (obj instanceof VideoMoveEvent)) {
            try {
                ((BottomLayerComponent) super.target).onVideoMoveEvent((VideoMoveEvent) obj);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(super.target, "onVideoMoveEvent", obj, throwable);
            }
        }
    }
}
