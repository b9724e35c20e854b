/*
 * Routes OnUpdatePersonInfo events from RxBus to PersonEditLabelActivity.onUpdatePersonInfo.
 * bindEvent stores the target and subscribes the shared consumer. projectEventConsume then
 * forwards matching events while the invoke flag is set.
 */
package com.duowan.cydemex.person;

import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonEditLabelActivity$$EventBinder extends EventProxy<PersonEditLabelActivity> {

	@Override
	public void projectEventConsume(Object arg) {
		if (invoke.get()) {
			if (arg instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
				target.onUpdatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs)arg);
				return;
			}
		}
		return;
	}

	@Override
	public void bindEvent(Object target) {
		// compareAndSet turns a second bindEvent call into a no-op, so only one subscription is
		// ever added.
		if (invoke.compareAndSet(false, true)) {
			this.target = (PersonEditLabelActivity) target;
			mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class,true).subscribe(mProjectConsumer));
		}
	}
}
