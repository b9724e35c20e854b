/*
 * Event proxy for MainApplication. bindEvent subscribes once to exit-process events on the bus,
 * and projectEventConsume forwards each such event to onExitEvent while binding is active.
 */
package com.duowan.yylove.application;

import com.duowan.cydemex.common.event.OnKeyDown_ExitProcessEvent;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MainApplication$$EventBinder extends EventProxy<MainApplication> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            // 订阅方法的入参为 OnKeyDown_ExitProcessEvent
            if (event instanceof OnKeyDown_ExitProcessEvent) {
                target.onExitEvent((OnKeyDown_ExitProcessEvent) event);
            }
        }
    }

    @Override
    public void bindEvent(Object finder) {
        // compareAndSet turns repeated bind calls into no-ops, so only one subscription is ever
        // added.
        if (invoke.compareAndSet(false, true)) {
            target = (MainApplication) finder;
            // 订阅事件
            mSniperDisposableList.add(RxBus.getDefault().register(OnKeyDown_ExitProcessEvent.class, true).subscribe(mProjectConsumer));
        }
    }
}
