/*
 * Routes ChannelAdminRolesChangeEvent from the default RxBus to a LoveEmojiTopComponent: bindEvent
 * casts the target and subscribes once, and projectEventConsume passes admin-role events to the
 * component's handler.
 */
package com.cydemex.dreamer.menu;

import adminevents.ChannelAdminRolesChangeEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.EventExceptionHandler;

public class LoveEmojiTopEventProxy extends EventProxy {
    public void registerEvents(LoveEmojiTopComponent target) {
        // The compare-and-set lets binding happen at most once per proxy, so later calls, even
        // with a different target, are ignored.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(ChannelAdminRolesChangeEvent.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        registerEvents((LoveEmojiTopComponent) target);
    }


    public void projectEventConsume(Object args) {
        // Events are dropped until the proxy has been bound.
        if (invoke.get()) {
            if (args instanceof ChannelAdminRolesChangeEvent) {
                try {
                    ((LoveEmojiTopComponent) target).onChannelAdminRolesChange((ChannelAdminRolesChangeEvent) args);
                } catch (Throwable e) {
                    // A throwing handler is reported to EventExceptionHandler along with the
                    // target, a handler label and the event.
                    EventExceptionHandler.handle(target, "onChannelAdminRolesChangeEvent", args, e);
                }
            }
        }
    }
}
