/*
 * Routes InfoHolderArgs events from the yylovemodel plugin bus to onSeatEvent on a
 * SyleVelSeatAreaComponent. bindEvent casts the host and subscribes once, guarded by the invoke
 * flag. pluginEventConsume drops events until that flag is set, and it ignores events of any other
 * type.
 */
package com.fenvalor.sylevel.ui;

import events.InfoHolderArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * 事件代理
 */
@SuppressWarnings("ALL")
public class SeatAreaEventProxy extends EventProxy {


    public void subscribeEvents(SyleVelSeatAreaComponent host) {
        // A repeated bind returns here while invoke is already true, so no second subscription is
        // made.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }

        target = host;
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object host) {
        subscribeEvents((SyleVelSeatAreaComponent) host);
    }

    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof InfoHolderArgs) {
                 ((SyleVelSeatAreaComponent) target).onSeatEvent((InfoHolderArgs)event);
            }
        }
    }
}
