/*
 * Delivers each Engagement_OnWebFragmentHide_EventArgs posted on the default RxBus to
 * onWebFragmentHide of the bound EvnoDorViewContainer, subscribing only while bound.
 */
package com.duowan.cydemex.engagement.web;

import com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class EvnoDorViewContainer$$EventBinder extends EventProxy<EvnoDorViewContainer> {
	@Override
	public void projectEventConsume(Object obj) {
		// Events that arrive while the invoke flag is false are dropped and never reach the
		// container.
		if (!invoke.get()) return;
		if (obj instanceof com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs) {
			target.onWebFragmentHide((com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs) obj);
		}
	}

	@Override
	public void bindEvent(Object t) {
		// The compare-and-set means repeated bind calls without an unbind add no second
		// subscription.
		if (invoke.compareAndSet(false, true)) {
			target = (EvnoDorViewContainer) t;
			mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
