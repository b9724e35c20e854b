/*
 * Routes bus events to a PersonEditActivity: bindEvent stores the activity and subscribes one
 * shared consumer to three event types, and projectEventConsume checks each incoming event's type
 * and calls the matching handler on that activity.
 */
package com.duowan.yylove.person;

import com.duowan.cydemex.event.OnPersonInfoUpdate_EventArgs;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonEditActivity$$EventBinder extends EventProxy<PersonEditActivity> {
	@Override
	public void projectEventConsume(Object event) {
		// Events are passed on only while bound. The three checks are separate ifs rather than
		// else-ifs, so an event that is an instance of more than one type reaches every matching
		// handler.
		if (invoke.get()) {
			if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
				target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)event);
			}
			if (event instanceof OnPersonInfoUpdate_EventArgs) {
				target.onPersonInfo((OnPersonInfoUpdate_EventArgs)event);
			}
			if (event instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
				target.onUpdatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs)event);
			}
		}
	}

	@Override
	public void bindEvent(Object target) {
		// The compare-and-set makes binding happen once: a second bindEvent call while bound
		// neither replaces the target nor adds duplicate subscriptions.
		if (invoke.compareAndSet(false, true)) {
			this.target = (PersonEditActivity) target;
			mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoUpdate_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
