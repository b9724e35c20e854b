/*
 * Delivers SwitchCameraEvent from the plugin bus looked up by PluginBus.PLUGIN_BUS_NAME to a
 * CameraMirrorAction. bindEvent casts its argument and calls register, which stores the target and
 * subscribes mPluginConsumer on the first call only. pluginEventConsume forwards matching events
 * while invoke is true.
 */
package com.yy.love.multi.base.menu;

import camera.SwitchCameraEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.love.gameapi.PluginBus;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class CameraMenuEventProxy extends EventProxy {

    public void pluginEventConsume(Object obj) {
        if (super.invoke.get()) {
            if (obj instanceof SwitchCameraEvent) {
                // Any Throwable from onSwitchCamera is caught and logged with the target, handler
                // name and event, so it does not leave this method.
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
                // If no EventBus is found under that name, invoke and target are still set but
                // nothing is subscribed, and a later register returns early while invoke stays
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
