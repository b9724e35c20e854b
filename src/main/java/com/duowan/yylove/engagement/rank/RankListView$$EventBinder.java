/*
 * Links a RankListView to person-info events on the shared RxBus: bindEvent stores the view and
 * subscribes only when it switches invoke from false to true, and projectEventConsume forwards
 * each event to onPersonInfo while invoke stays set.
 */
package com.duowan.yylove.engagement.rank;

import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RankListView$$EventBinder extends EventProxy<RankListView> {
	@Override
	public void projectEventConsume(Object evt) {
		if(invoke.get()){
			if(evt instanceof OnPersonInfoListener_OnPersonInfo_EventArgs){
				target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) evt);
			}		
		}
	}
	public  void bindEvent(Object t) {
		if(invoke.compareAndSet(false, true)){
			target = (RankListView) t;
			mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
