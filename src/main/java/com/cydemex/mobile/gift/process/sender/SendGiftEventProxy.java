/*
 * Binds a RandomGiftSendInterceptor to two event types on the plugin_cydemex bus, SendGiftAckEvent
 * and RandomGiftEffectPlayStateEvent. Each delivered event is routed to the matching handler,
 * onSendGiftAck or onRandomGiftEffectPlayState. Binding happens once per proxy, through bindEvent.
 * Both subscriptions are added to the inherited disposable list.
 */
package com.cydemex.mobile.gift.process.sender;

import com.yy.android.sniper.api.event.EventApi;

public class SendGiftEventProxy extends com.yy.android.sniper.api.event.EventProxy {

    public void subscribeEvents(final RandomGiftSendInterceptor t) {

		// Only the first call binds the target and subscribes. Later calls return without changing
		// the target or adding subscriptions.
		if (super.invoke.compareAndSet(false, true)) {
			super.target = t;
			{
				// Each event type gets its own subscription. Both need the plugin_cydemex bus to be
				// an EventBus, otherwise nothing is delivered.
				if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof com.yy.mobile.EventBus){
					super.mSniperDisposableList.add(((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex"))
					.observe(app.event.args.SendGiftAckEvent.class, true).subscribe(mPluginConsumer));


				}
			}
			{
				if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof com.yy.mobile.EventBus){
					super.mSniperDisposableList.add(((com.yy.mobile.EventBus) EventApi.getPluginBus("plugin_cydemex"))
					.observe(RandomGiftEventHolder.RandomGiftEffectPlayStateEvent.class, true).subscribe(mPluginConsumer));


				}
			}
		}

	}

    @Override
    public void bindEvent(Object targetParam) {
        // A target of another type throws ClassCastException here.
        subscribeEvents((RandomGiftSendInterceptor) targetParam);
    }

    public void pluginEventConsume(Object target) {
        // Nothing is dispatched until a target is bound.
        if (!super.invoke.get()) {
            return;
        }

        // The two type checks are separate ifs, not else-if. An object matching both types would
        // reach both handlers.
        if (target instanceof app.event.args.SendGiftAckEvent) {
            try {
                ((RandomGiftSendInterceptor) super.target).onSendGiftAck((app.event.args.SendGiftAckEvent) target);
            } catch (Throwable th) {
                com.yy.mobile.sniper.SniperErrorLogger.logError(super.target, "onSendGiftAck", target, th);
            }
        }
        if (target instanceof RandomGiftEventHolder.RandomGiftEffectPlayStateEvent) {
            try {
                ((RandomGiftSendInterceptor) super.target).onRandomGiftEffectPlayState((RandomGiftEventHolder.RandomGiftEffectPlayStateEvent) target);
            } catch (Throwable th) {
                // Errors from the play-state handler are logged under the name onEvent rather than
                // the handler's own method name.
                com.yy.mobile.sniper.SniperErrorLogger.logError(super.target, "onEvent", target, th);
            }
        }
    }


}
