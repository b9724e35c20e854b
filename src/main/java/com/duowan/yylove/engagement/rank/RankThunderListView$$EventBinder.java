/*
 * Links a RankThunderListView to bill-board list events on the shared RxBus; bindEvent subscribes
 * once, when it turns invoke from false to true, and events reaching projectEventConsume then go
 * to onReceiveBillBroadList.
 */
package com.duowan.yylove.engagement.rank;

import com.ixrozo.model.event.Get_BillBroadList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RankThunderListView$$EventBinder extends EventProxy<RankThunderListView> {
	@Override
	public void projectEventConsume(Object evt) {
		if(invoke.get()){
			if(evt instanceof Get_BillBroadList_EventArgs){
				target.onReceiveBillBroadList((Get_BillBroadList_EventArgs) evt);
			}		
		}
	}
	public  void bindEvent(Object t) {
		if(invoke.compareAndSet(false, true)){
			target = (RankThunderListView) t;
			mSniperDisposableList.add(RxBus.getDefault().register(Get_BillBroadList_EventArgs.class, true).subscribe(mProjectConsumer));
		}
	}
}
