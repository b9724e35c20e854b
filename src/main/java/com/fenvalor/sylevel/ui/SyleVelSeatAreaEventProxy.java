/*
 * Connects a SyleVelSeatAreaComponent to the "yylovemodel" plugin bus so that KeyInfoUpdatedArgs
 * events reach its onRefreshEvent handler, with the same bind-once guard as the other proxies.
 */
package com.fenvalor.sylevel.ui;

import events.KeyInfoUpdatedArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * @Description: 座位信息变化回调事件
 */
public class SyleVelSeatAreaEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        bindTarget((SyleVelSeatAreaComponent) target);
    }

    public void bindTarget(final SyleVelSeatAreaComponent target) {
        // Only the first call subscribes; repeat calls keep the first target.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = target;
        // Without an RxBus under this name, nothing is subscribed.
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).observe(KeyInfoUpdatedArgs.class,true).subscribe(mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object instance) {
        if (!invoke.get()) {
            return;
        }
        // Objects of any other type are ignored.
        if (instance instanceof KeyInfoUpdatedArgs) {
            ((SyleVelSeatAreaComponent) target).onRefreshEvent((KeyInfoUpdatedArgs) instance);
        }
    }
}
