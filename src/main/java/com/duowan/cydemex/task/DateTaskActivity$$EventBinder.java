/*
 * Connects task-list bus events to a DateTaskActivity. bindEvent stores the activity and
 * subscribes to GetTask_OnGetTaskList_EventArgs only when the flag flips from false to true.
 * projectEventConsume drops events while the flag is unset and sends matching ones to
 * onGetTaskList.
 */
package com.duowan.cydemex.task;

import com.duowan.cydemex.protoEvent.GetTask_OnGetTaskList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class DateTaskActivity$$EventBinder extends EventProxy<DateTaskActivity> {
	@Override
	public void projectEventConsume(Object event) {
		if (!invoke.get()) {
			return;
		}
		if(event instanceof GetTask_OnGetTaskList_EventArgs){
			target.onGetTaskList((GetTask_OnGetTaskList_EventArgs)event);
		}
	}

	@Override
	public void bindEvent(Object inject) {
		if (invoke.compareAndSet(false, true)) {
			target = (DateTaskActivity) inject;
			mSniperDisposableList.add(RxBus.getDefault().register(GetTask_OnGetTaskList_EventArgs.class,true).subscribe(mProjectConsumer));
		}
	}
}
