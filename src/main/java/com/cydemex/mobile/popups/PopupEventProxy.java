/*
 * Connects a RevenuePopupBusiness to the plugin_cydemex bus. The first bind stores the target and
 * subscribes to TopComponentEvent, and each consumed event of that type is passed to the target's
 * onEnterRoom. The inherited invoke flag controls both binding and delivery.
 */
package com.cydemex.mobile.popups;

import app.callback.events.TopComponentEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class PopupEventProxy extends EventProxy{

    public void bindTarget(RevenuePopupBusiness target) {
        // compareAndSet lets only the first call bind; later calls, even with another target,
        // change nothing.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;

            // The subscription is added only when the bus exists and is an RxBus; otherwise the
            // target is stored but gets no events through this path.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                super.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(TopComponentEvent.class, true).subscribe(super.mPluginConsumer));
            }

        }
    }

    @Override
    public void bindEvent(Object o) {
        // An argument that is not a RevenuePopupBusiness throws ClassCastException before any
        // binding.
        bindTarget((RevenuePopupBusiness) o);
    }

    public void pluginEventConsume(Object o) {
        if (super.invoke.get()) {
            if (o instanceof TopComponentEvent) {
                // Any Throwable from the cast or from onEnterRoom is logged with the target and
                // the event instead of propagating.
                try{
                    RevenuePopupBusiness popupBusiness = ((RevenuePopupBusiness) super.target);
                    popupBusiness.onEnterRoom((TopComponentEvent)o);
                }catch (Throwable e){
                    SniperLog.error(super.target, "onRevTopComponentSubbscribeSucceed", o, e);
                }
            }


        }
    }

}
