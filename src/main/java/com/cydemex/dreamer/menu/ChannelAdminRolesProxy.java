/*
 * Delivers ChannelAdminRolesChangeEventArgs from the default EventBus to a LoveEmojiTopComponent's
 * onChannelAdminRolesChangeEvent. bindEvent casts to that component and subscribes once. The
 * inherited project consumer then calls projectEventConsume, which acts only while the invoke flag
 * is set.
 */
package com.cydemex.dreamer.menu;

import channelevent.ChannelAdminRolesChangeEventArgs;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class ChannelAdminRolesProxy extends EventProxy {
    public void registerTarget(LoveEmojiTopComponent target) {
        // Only the call that flips invoke from false to true records the target and subscribes;
        // later calls do nothing.
        if(super.invoke.compareAndSet(false, true)) {
            super.target = target;
            super.mSniperDisposableList.add(EventBus.getDefault().register(ChannelAdminRolesChangeEventArgs.class, true).subscribe(super.mProjectConsumer));
        }

    }

    @Override
    public void bindEvent(Object target) {
        this.registerTarget((LoveEmojiTopComponent)target);
    }

    public void projectEventConsume(Object event) {
        // The invoke check keeps events from reaching a target before registration, and events of
        // any other type are ignored.
        if(super.invoke.get() && event instanceof ChannelAdminRolesChangeEventArgs) {
            try {
                ((LoveEmojiTopComponent)super.target).onChannelAdminRolesChangeEvent((ChannelAdminRolesChangeEventArgs)event);
            } catch (Throwable e) {
                SniperErrorLogger.logError(super.target, "onChannelAdminRolesChangeEvent", event, e);
            }
        }

    }
}
