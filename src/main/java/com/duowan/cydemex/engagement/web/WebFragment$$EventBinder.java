/*
 * Delivers each JavaScripteProxyCallbacks_onOpenWindow_EventArgs posted on the default RxBus to
 * onOpenWindow of the bound WebFragment, subscribing only while bound.
 */
package com.duowan.cydemex.engagement.web;

import com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class WebFragment$$EventBinder extends EventProxy<WebFragment> {
	@Override
	public void projectEventConsume(Object obj) {
		// Anything received while the invoke flag is false, or of another type, is ignored.
		if (!invoke.get()) return;
		if (obj instanceof com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs) {
			target.onOpenWindow((com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs) obj);
		}
	}

	@Override
	public void bindEvent(Object t) {
		// Only a call that finds the flag false registers, so repeated binds without an unbind add
		// no duplicate subscription.
		if (invoke.compareAndSet(false, true)) {
			target = (WebFragment) t;
			mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.cydemex.common.event.JavaScripteProxyCallbacks_onOpenWindow_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
