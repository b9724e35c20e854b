/*
 * Connects a MissionPortraitView to the RxBus for two person-info event types and forwards each
 * arriving event to the matching handler on the view. bindEvent registers both subscriptions into
 * mSniperDisposableList, and projectEventConsume dispatches only while the invoke flag stays set.
 */
package com.duowan.yylove.engagement.thundermission;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MissionPortraitView$$EventBinder extends EventProxy<MissionPortraitView> {
	@Override
	public void projectEventConsume(Object event) {
		if(invoke.get()) {
			if(event instanceof com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
				target.onPersonBaseInfo((com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
			}
			if(event instanceof com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs) {
				target.onPersonInfo((com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs) event);
			}
		}
	}
	@Override
	public void bindEvent(Object object) {
		// compareAndSet makes repeated bind calls register only once until the flag is cleared
		// again.
		if(invoke.compareAndSet(false, true)) {
			target = (MissionPortraitView) object;
			mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
			mSniperDisposableList.add(RxBus.getDefault().register(com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
