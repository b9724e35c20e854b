/*
 * Binds a GiftTorlaTecComponent to StreamLightLocationEvent and TorlaTecEvent on the global
 * EventBus and forwards each to the component's matching handler. Unlike the plugin-bus proxies,
 * it subscribes without looking up or checking a bus. It uses mProjectConsumer, and dispatch
 * happens in projectEventConsume.
 */
package com.cydemex.mobile.gift.torlatec;

public class TorlaTecEventProxy extends com.yy.android.sniper.api.event.EventProxy {

    public void subscribeEvents(final GiftTorlaTecComponent t) {

		// Only the first bind sets the target and subscribes, and repeat calls do nothing.
		if (super.invoke.compareAndSet(false, true)) {
			super.target = t;
			{
				super.mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance()
						.observe(locationevent.StreamLightLocationEvent.class, true).subscribe(mProjectConsumer));
			}
			{
				super.mSniperDisposableList.add(com.yy.mobile.EventBus.getInstance()
						.observe(gift.torlatec.event.TorlaTecEvent.class, true).subscribe(mProjectConsumer));
			}
		}

	}

    @Override
    public void bindEvent(Object targetParam) {
        // A target of any other type throws ClassCastException.
        subscribeEvents((GiftTorlaTecComponent) targetParam);
    }

    public void projectEventConsume(Object target) {
        // Objects delivered before a target is bound are ignored.
        if (!super.invoke.get()) {
            return;
        }

        if (target instanceof locationevent.StreamLightLocationEvent) {
            try {
                ((GiftTorlaTecComponent) super.target).onTorlaTecLocationChangeEvent((locationevent.StreamLightLocationEvent) target);
            } catch (Throwable th) {
                com.yy.mobile.sniper.SniperErrorLogger.logError(super.target, "onTorlaTecLocationChangeEvent", target, th);
            }
        }
        // This check is a separate if, so an object of both types would reach both handlers.
        if (target instanceof gift.torlatec.event.TorlaTecEvent) {
            try {
                ((GiftTorlaTecComponent) super.target).onReceiveTorlaTecEvent((gift.torlatec.event.TorlaTecEvent) target);
            } catch (Throwable th) {
                // Handler exceptions are logged with the target, event and handler name, and are
                // not rethrown.
                com.yy.mobile.sniper.SniperErrorLogger.logError(super.target, "onReceiveTorlaTecEvent", target, th);
            }
        }
    }


}
