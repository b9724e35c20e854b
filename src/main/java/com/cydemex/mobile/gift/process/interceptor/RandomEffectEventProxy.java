/*
 * Forwards RandomEffect2FinishEvent from the bus registered as plugin_cydemex to a
 * SpecialGiftInterceptor. bindEvent casts its argument and passes it to bindTarget, which stores
 * the target and subscribes the inherited mPluginConsumer. pluginEventConsume then relays matching
 * events to the target while invoke is set.
 */
package com.cydemex.mobile.gift.process.interceptor;

import app.callback.events.RandomEffect2FinishEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.sniper.SniperLog;

public class RandomEffectEventProxy extends EventProxy {
    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        bindTarget((SpecialGiftInterceptor) obj);
    }

    public void bindTarget(SpecialGiftInterceptor specialGiftInterceptor) {
        // compareAndSet lets only the first bind store the target and subscribe, so repeated binds
        // add no second subscription.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = specialGiftInterceptor;
            // If that bus is absent or is not an RxBus, the target is still stored but nothing is
            // subscribed.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(RandomEffect2FinishEvent.class, true).subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object obj) {
        // Nothing is delivered when invoke is false or the object is another event type.
        if (this.invoke.get() && (obj instanceof RandomEffect2FinishEvent)) {
            try {
                ((SpecialGiftInterceptor) this.target).onRandomEffect2Finish((RandomEffect2FinishEvent) obj);
            } catch (Throwable e) {
                // A throwing handler is logged with the handler name and swallowed, so the
                // exception never reaches the bus subscription.
                SniperLog.logError(this.target, "onRandomEffect2Finish", obj, e);
            }
        }
    }
}
