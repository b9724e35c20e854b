/*
 * Routes bus events to LiveEndActivity. bindEvent stores the target and subscribes
 * mProjectConsumer to OnQueryCompereLiveSummary_EventArgs, and compareAndSet makes only the first
 * call register. projectEventConsume forwards matching events to onQueryCompereLiveSummary only
 * while invoke is true.
 */
package com.duowan.cydemex.engagement;

import com.duowan.cydemex.engagement.event.OnQueryCompereLiveSummary_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class LiveEndActivity$$EventBinder extends EventProxy<LiveEndActivity>{
	
	@Override
    public void projectEventConsume(Object event) {
    	// Events that arrive while invoke is false, or that are of any other type, are dropped.
    	if(invoke.get()){
    		if(event instanceof OnQueryCompereLiveSummary_EventArgs){
    			target.onQueryCompereLiveSummary((OnQueryCompereLiveSummary_EventArgs)event);
    		}
    	}
    }


	@Override
	public void bindEvent(Object target) {
		if(invoke.compareAndSet(false, true)){
			this.target = (LiveEndActivity) target;
			// 注册观察者，观察事件{com.duowan.cydemex.engagement.event.OnQueryCompereLiveSummary_EventArgs}
			mSniperDisposableList.add(RxBus.getDefault().register(OnQueryCompereLiveSummary_EventArgs.class, true)
			.subscribe(mProjectConsumer));
		}
	}
}
