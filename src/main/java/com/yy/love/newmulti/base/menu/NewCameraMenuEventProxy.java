/*
 * Passes SwitchCameraEvent from the plugin bus found under PluginBus.PLUGIN_BUS_NAME to a
 * CameraMirrorAction. register runs once while invoke is false: it saves the target and, if an
 * EventBus exists under that name, subscribes mPluginConsumer. pluginEventConsume then calls
 * onSwitchCamera for each matching event while invoke is true.
 */
package com.yy.love.newmulti.base.menu;

import camera.SwitchCameraEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.love.gameapi.PluginBus;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class NewCameraMenuEventProxy extends EventProxy {

    public void pluginEventConsume(Object obj) {
        if (super.invoke.get()) {
            if (obj instanceof SwitchCameraEvent) {
                // Failures inside onSwitchCamera are caught and reported through SniperErrorLogger
                // with target, handler name and event, rather than thrown to the caller.
                try {
                    ((CameraMirrorAction) super.target).onSwitchCamera((SwitchCameraEvent) obj);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onSwitchCamera", obj, e);
                }
            }

        }
    }

    public void register(CameraMirrorAction mirrorAction) {
        if(super.invoke.compareAndSet(false, true)) {
            super.target = mirrorAction;
                // When the lookup yields nothing or a non-EventBus, the target is bound with no
                // subscription, and repeating register does not retry because invoke is already
                // true.
                if (EventApi.getPluginBus(PluginBus.PLUGIN_BUS_NAME) != null && EventApi.getPluginBus(PluginBus.PLUGIN_BUS_NAME) instanceof EventBus)
                    mSniperDisposableList.add(((EventBus) EventApi.getPluginBus(PluginBus.PLUGIN_BUS_NAME))
                            .observe(SwitchCameraEvent.class, true).subscribe(this.mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object bindTarget) {
        this.register((CameraMirrorAction) bindTarget);
    }

}
