/*
 * Binds a SpecialGiftInterceptor to EmptyEventA events on the plugin_cydemex bus and forwards each
 * one to its onRandomEffect2Finish. bindEvent casts its argument and subscribes once. The
 * subscription goes into the inherited disposable list, and pluginEventConsume dispatches the
 * delivered objects to the target.
 */
package com.cydemex.mobile.gift.process.interceptor;

import com.yy.android.sniper.api.event.EventApi;

public class RandomEffect2EventProxy extends com.yy.android.sniper.api.event.EventProxy {

    public void subscribeEvents(final SpecialGiftInterceptor t) {

		// compareAndSet lets only the first call bind. A second call keeps the first target and
		// adds no subscription.
		if (super.invoke.compareAndSet(false, true)) {
			super.target = t;
			{
				// Subscribes only when the plugin_cydemex bus exists and is an EventBus. Otherwise
				// the target is bound but gets no events.
				if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof com.yy.mobile.EventBus){
					super.mSniperDisposableList.add(((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex"))
					.observe(app.event.args.EmptyEventA.class, true).subscribe(mPluginConsumer));


				}
			}
		}

	}

    @Override
    public void bindEvent(Object targetParam) {
        // A target of any other type throws ClassCastException here, before anything is bound.
        subscribeEvents((SpecialGiftInterceptor) targetParam);
    }

    public void pluginEventConsume(Object target) {
        // Objects that arrive before a target is bound are dropped.
        if (!super.invoke.get()) {
            return;
        }

        if (target instanceof app.event.args.EmptyEventA) {
            try {
                ((SpecialGiftInterceptor) super.target).onRandomEffect2Finish((app.event.args.EmptyEventA) target);
            } catch (Throwable th) {
                // Handler exceptions are logged with the target, handler name and event, and are
                // not rethrown to the bus.
                com.yy.mobile.sniper.SniperErrorLogger.logError(super.target, "onRandomEffect2Finish", target, th);
            }
        }
    }


}
