/*
 * Routes bus events to a PortraitDecorationDialog. bindEvent stores the target and subscribes the
 * shared consumer to both event types, guarded by a compare-and-set on invoke. While invoke is
 * true, projectEventConsume casts each delivered object to its type and calls the matching dialog
 * handler.
 */
package com.duowan.cydemex.engagement.dialog;

import com.ixrozo.model.event.Get_PortraitDecorationIfUse_EventArgs;
import com.ixrozo.model.event.Get_UserPortraitDecoration_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * 配置Sniper模式
 * 绑定被观察者方法传递的参数
 */
public class PortraitDecorationDialog$$EventBinder extends EventProxy<PortraitDecorationDialog> {

	@Override
	public void projectEventConsume(Object o) {
		if (invoke.get()) {
			if (o instanceof Get_UserPortraitDecoration_EventArgs) {
				target.onAnimEmotionReceive((Get_UserPortraitDecoration_EventArgs) o);
			}

			if (o instanceof Get_PortraitDecorationIfUse_EventArgs) {
				target.onPortraitDecorationIfUseReceive((Get_PortraitDecorationIfUse_EventArgs) o);
			}

		}
	}

	@Override
	public void bindEvent(Object targetObject) {
		// Only the call that flips invoke from false to true subscribes, so repeated binds do not
		// add duplicate subscriptions.
		if (invoke.compareAndSet(false,true)) {
			this.target = (PortraitDecorationDialog) targetObject;
			mSniperDisposableList.add(RxBus.getDefault().register(Get_UserPortraitDecoration_EventArgs.class, true)
							.subscribe(mProjectConsumer)
			);
			mSniperDisposableList.add(RxBus.getDefault().register(Get_PortraitDecorationIfUse_EventArgs.class, true)
							.subscribe(mProjectConsumer)
			);
		}
	}
}
