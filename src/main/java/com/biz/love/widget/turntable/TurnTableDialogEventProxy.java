/*
 * Connects a TurnTableDialog to RemainTimeTip events on the plugin bus named plugin_cydemex.
 * subscribeTarget registers the consumer only on the first call, guarded by the invoke flag, and
 * only if that bus is an EventBus. pluginEventConsume then forwards each RemainTimeTip to the
 * dialog's onResultEvent while invoke is set.
 */
package com.biz.love.widget.turntable;

import countdown.RemainTimeTip;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class TurnTableDialogEventProxy extends EventProxy {
    public void subscribeTarget(TurnTableDialog target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                EventBus eventBus = (EventBus) EventApi.getPluginBus("plugin_cydemex");
                mSniperDisposableList.add(eventBus.observeEvent(RemainTimeTip.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        subscribeTarget((TurnTableDialog) target);
    }

    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            if (event instanceof RemainTimeTip) {
                ((TurnTableDialog) target).onResultEvent((RemainTimeTip) event);
            }
        }
    }
}
