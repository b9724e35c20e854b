/*
 * Connects a LoveRoomExtraComponent to the global EventCenter so JoinChannelArgs events reach its
 * onJoinChannelSuccess. bindEvent subscribes once, guarded by the invoke flag, and
 * projectEventConsume checks that flag and the event type before delivering.
 */
package com.cydemex.dreamer.config.ui.component;

import channel.JoinChannelArgs;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.sniper.EventErrorReporter;

public class LoveRoomExtraComponentEventProxy extends EventProxy {

     public LoveRoomExtraComponentEventProxy() {
         
     }

    @Override
    public void bindEvent(Object target) {
        // Throws ClassCastException if target is not a LoveRoomExtraComponent.
        LoveRoomExtraComponent finder = (LoveRoomExtraComponent)target;
        this.subscribeEvents(finder);
    }

    
     public void subscribeEvents(LoveRoomExtraComponent target) {
        // compareAndSet lets only the first call subscribe, and later calls return early and keep
        // the original target.
        if (!invoke.compareAndSet(false, true) ) {
            return;
        }
        this.target = target;
        this.mSniperDisposableList.add(EventCenter.getDefault().register(JoinChannelArgs.class, true)
                    .subscribe(mProjectConsumer));

    }

    @Override
    public void projectEventConsume(Object event) {
        if(invoke.get()){
            if(event instanceof JoinChannelArgs) {
                // A throwing handler is reported to EventErrorReporter instead of propagating to
                // the caller.
                try {
                    ((LoveRoomExtraComponent)target).onJoinChannelSuccess((JoinChannelArgs) event);
                } catch (Throwable throwable) {
                    EventErrorReporter.report(target, "onJoinChannelSuccess", event,throwable);
                }
            }
        }
    }
}
