/*
 * Bridges the plugin_cydemex event bus to a RevenuePopupWindowBusiness target. bindTarget
 * subscribes for EmptyEventF, and pluginEventConsume hands each such event to the target's
 * onTopComponentSubscribeSucceed.
 */
package com.cydemex.mobile.popups;

import app.event.args.EmptyEventF;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class TopComponentEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        bindTarget((RevenuePopupWindowBusiness) target);
    }

    public void bindTarget(RevenuePopupWindowBusiness revenuePopupWindowBusiness) {
        // compareAndSet lets only the first bind set the target and subscribe; later calls do
        // nothing while invoke stays true.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = revenuePopupWindowBusiness;
            if (EventApi.getPluginBus("plugin_cydemex") != null && (EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)) {
                EventBus eventBus = (EventBus) EventApi.getPluginBus("plugin_cydemex");
                this.mSniperDisposableList.add(eventBus.observe(EmptyEventF.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object object) {
        if (this.invoke.get() && object instanceof EmptyEventF) {
            // A throw from the target is logged through SniperErrorLogger rather than passed back
            // to the bus.
            try {
                ((RevenuePopupWindowBusiness) this.target).onTopComponentSubscribeSucceed((EmptyEventF) object);
            } catch (Throwable th) {
                SniperErrorLogger.logError(this.target, "onRevTopComponentSubbscribeSucceed", object, th);
            }
        }
    }
}
