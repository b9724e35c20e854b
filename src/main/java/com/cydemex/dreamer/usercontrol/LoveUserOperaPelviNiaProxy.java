/*
 * Connects one LoveUserOperaBottomComponent to two buses: RoomDetailInfoEvent from the default
 * EventBus, and GameCenterKeyInfoEventArgs from the plugin bus registered as "yylovemodel".
 * bindEvent casts its argument and passes it to subscribeEvents, which stores the target and adds
 * each subscription to mSniperDisposableList. projectEventConsume and pluginEventConsume check the
 * event's type and forward it to the matching handler on the component.
 */
package com.cydemex.dreamer.usercontrol;

import roomevent.RoomDetailInfoEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

public class LoveUserOperaPelviNiaProxy extends EventProxy {

    @Override
    public void bindEvent(Object object) {
        // Throws ClassCastException if the bound object is not a LoveUserOperaBottomComponent.
        subscribeEvents((LoveUserOperaBottomComponent) object);
    }

    public void subscribeEvents(LoveUserOperaBottomComponent target) {
        // The atomic flip of invoke from false to true lets only the first call subscribe. Any
        // later call, even with a different target, returns and leaves the first target and its
        // subscriptions in place.
        if (!super.invoke.compareAndSet(false, true)) {
            return;
        }
        super.target = target;
        this.mSniperDisposableList.add(EventBus.getDefault().observe(RoomDetailInfoEvent.class, true).subscribe(super.mProjectConsumer));
        // If no "yylovemodel" bus is registered, or it is not an EventBus, only the room-detail
        // subscription exists and onKeyInfoChanged is never reached through this proxy.
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(super.mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object event) {
        // Events are forwarded only while invoke is true. Anything that arrives while it is false
        // is dropped.
        if (super.invoke.get()) {
            // 插件事件回调分发
            if (event instanceof GameCenterKeyInfoEventArgs) {
                // Any Throwable from the handler is caught and logged with the target, the handler
                // name and the event, so it never leaves this method.
                try {
                    ((LoveUserOperaBottomComponent) super.target).onKeyInfoChanged((GameCenterKeyInfoEventArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onKeyInfoChanged", event, t);
                }
            }
        }
    }

    public void projectEventConsume(Object event) {
        // Uses the same invoke guard and catch-and-log handling as the plugin path, here for
        // RoomDetailInfoEvent.
        if (super.invoke.get()) {
            // 项目事件回调分发
            if (event instanceof RoomDetailInfoEvent) {
                try {
                    ((LoveUserOperaBottomComponent) super.target).onRoomDetailInfoEvent((RoomDetailInfoEvent) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onRoomDetailInfoEvent", event, t);
                }
            }
        }
    }
}
