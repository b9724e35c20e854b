/*
 * Connects a PublishLoverComponent to two event streams. bindTarget stores the component and
 * subscribes once to ExposePhotoDataCardStatusEventArgs on the default EventBus, and to
 * DualBadgeInfo on the bus registered as "plugin_cydemex" if that bus exists. Each subscription is
 * added to mSniperDisposableList. The two consume methods forward matching events to the bound
 * component.
 */
package com.cydemex.mobile.publishlover;

import app.event.args.DualBadgeInfo;
import app.event.args.ExposePhotoDataCardStatusEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class PublishLoverEventProxy extends EventProxy {
    public void bindTarget(PublishLoverComponent part) {
        // Only the first call switches invoke from false to true, so repeat bindings neither
        // replace the target nor add duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = part;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(ExposePhotoDataCardStatusEventArgs.class, true)
                    .subscribe(mProjectConsumer));
            // The plugin bus is looked up by name and used only when it is present and is an
            // EventBus; otherwise the proxy observes project events alone.
            if (null != EventApi.getPluginBus("plugin_cydemex") && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observeEvent(DualBadgeInfo.class,true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target1) {
        bindTarget((PublishLoverComponent) target1);
    }

    public void pluginEventConsume(Object event) {
        // Events that arrive before bindTarget has set invoke are dropped, so target is never cast
        // while unset.
        if (!invoke.get()) return;
        if (event instanceof DualBadgeInfo) {
            ((PublishLoverComponent) target).showPublishLover((DualBadgeInfo) event);
        }
    }

    public void projectEventConsume(Object event) {
        if (!invoke.get()) return;
        if (event instanceof ExposePhotoDataCardStatusEventArgs) {
            ((PublishLoverComponent) target).showPublishByCardDating((ExposePhotoDataCardStatusEventArgs) event);
        }
    }
}
