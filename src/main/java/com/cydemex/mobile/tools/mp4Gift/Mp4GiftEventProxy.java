/*
 * Binds one CydeMexMp4GiftDownloader on the first subscribeEvents call. pluginEventConsume checks
 * the invoke flag and the event type, calls onPropListParseCompleteReceive, and logs any Throwable
 * through SniperErrorLogger instead of letting it escape.
 */
package com.cydemex.mobile.tools.mp4Gift;

import events.PropListParseCompleteEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards PropListParseCompleteEvent from the plugin_cydemex bus to CydeMexMp4GiftDownloader.
 */
public class Mp4GiftEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target){
         this.subscribeEvents((CydeMexMp4GiftDownloader)target);
    }
    public void subscribeEvents(CydeMexMp4GiftDownloader target){
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the bus is missing or is not an EventBus, the target stays stored and invoke
            // stays set, but nothing is subscribed and no retry happens.
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)) {
                return;
            }
            // observe is called with false here, where the seal and play-center proxies pass true.
            mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(PropListParseCompleteEvent.class, false).subscribe(mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object event) {
        // Events that arrive before binding, and events of any other type, are ignored.
        if (!invoke.get() || !(event instanceof PropListParseCompleteEvent)) {
            return;
        }

        try {
            ((CydeMexMp4GiftDownloader) target).onPropListParseCompleteReceive(
                    ((PropListParseCompleteEvent)event)
            );
        } catch (Throwable e) {
            SniperErrorLogger.logError(target, "onPropListParseCompleteReceive", event, e);
        }
    }
}
