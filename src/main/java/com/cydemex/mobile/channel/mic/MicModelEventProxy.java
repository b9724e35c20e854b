/*
 * Delivers two kinds of bus event to one MicModel: SyriRelStateEvent from the default EventBus,
 * and SubSidPair from the "yylovemodel" plugin bus. bindTarget must run first. It stores the
 * target, sets the invoke flag and keeps each subscription in mSniperDisposableList. Until then,
 * both consume methods ignore every event.
 */
package com.cydemex.mobile.channel.mic;

import syrirel.SyriRelStateEvent;

import com.duowan.cydemex.playmodel.SubSidPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class MicModelEventProxy extends EventProxy {

    public void bindTarget(MicModel target) {
		// Only the first call wins the compareAndSet, so a later bind neither replaces the target
		// nor adds duplicate subscriptions.
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			mSniperDisposableList.add(EventBus.getDefault().observe(SyriRelStateEvent.class, true).subscribe(mProjectConsumer));
	
			// When no EventBus is registered under "yylovemodel", the SyriRelStateEvent
			// subscription is the only one.
			if(EventApi.getPluginBus("yylovemodel")!=null &&  EventApi.getPluginBus("yylovemodel") instanceof EventBus){
				mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel"))
							.observe(SubSidPair.class, true).subscribe(mPluginConsumer));
			}
		}
	}

	@Override
	public void bindEvent(Object target) {
		// A target that is not a MicModel throws ClassCastException here, before any state
		// changes.
		bindTarget((MicModel) target);
	}

	public void pluginEventConsume(Object eventArgs) {
		if (invoke.get() && eventArgs instanceof SubSidPair) {
			// Exceptions from the model are caught and logged under this label, so they never
			// reach the bus that delivered the event.
			try {
				((MicModel) target).onGrabLoveTypeChanged((SubSidPair) eventArgs);
			} catch (Throwable throwable) {
				SniperErrorLogger.logError(target, "onGrabLoveTypeChangeNotify", eventArgs, throwable);
			}
		}
	}

	public void projectEventConsume(Object eventArgs) {
		if (invoke.get() && eventArgs instanceof SyriRelStateEvent) {
			try {
				((MicModel) target).onSyriRelStateChanged((SyriRelStateEvent) eventArgs);
			} catch (Throwable throwable) {
				SniperErrorLogger.logError(target, "syriRelStateisMutiList", eventArgs, throwable);
			}
		}
	}

}
