/*
 * Forwards SubSidPair events from the plugin bus named yylovemodel to a PlayModelBase2's
 * onGrabLoveTypeChanged. attach stores the target and subscribes once, and pluginEventConsume
 * forwards only while the invoke flag is set.
 */
package com.duowan.cydemex.playmodel;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * 接收Event总线订阅事件
 */
public class PlayModelEventProxy extends EventProxy {

    public void attach(PlayModelBase2 playModelBase2Service) {
        if (!super.invoke.compareAndSet(false, true)) {
            return;
        }
        super.target = playModelBase2Service;
        // When that bus is absent or is not an EventBus, nothing is subscribed. The flag stays
        // set, so later attach calls do not retry.
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            super.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(SubSidPair.class, true).subscribe(super.mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        this.attach((PlayModelBase2) target);
    }

    public void pluginEventConsume(Object event) {
        if (super.invoke.get()) {
            if (event instanceof SubSidPair) {
                ((PlayModelBase2) super.target).onGrabLoveTypeChanged((SubSidPair) event);
            }
        }
    }
}
