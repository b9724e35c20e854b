/*
 * Routes OnGetReceivedGift events from RxBus to PersonGiftsActivity.onGetReceivedGift. bindEvent
 * stores the target and subscribes once. projectEventConsume forwards matching events while the
 * invoke flag is set.
 */
package com.duowan.cydemex.person;

import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonGiftsActivity$$EventBinder extends EventProxy<PersonGiftsActivity> {

	@Override
	public void projectEventConsume(Object arg) {
		if (invoke.get()) {
			if (arg instanceof OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs) {
				target.onGetReceivedGift((OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs)arg);
				return;
			}
		}
		return;
	}

	@Override
	public void bindEvent(Object target) {
		// A repeated bindEvent call is a no-op, so only one subscription is added.
		if (invoke.compareAndSet(false, true)) {
			this.target = (PersonGiftsActivity) target;
			mSniperDisposableList.add(RxBus.getDefault().register(OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs.class,true).subscribe(mProjectConsumer));
		}
	}
}
