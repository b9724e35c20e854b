/*
 * Routes living-list callback events from the default RxBus to a SubscribeLivingView's
 * onSscLivingList. bindEvent records the target and subscribes, and projectEventConsume drops any
 * event that arrives while the invoke flag is false.
 */
package com.duowan.cydemex.main.widget;

import com.duowan.cydemex.main.event.OnSsLivingListCallback_OnSscLivingList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * 功能：事件绑定类 <br/>
 */
public class SubscribeLivingView$$EventBinder extends EventProxy<SubscribeLivingView> {

    @Override
    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof OnSsLivingListCallback_OnSscLivingList_EventArgs) {

            target.onSscLivingList((OnSsLivingListCallback_OnSscLivingList_EventArgs) event);
        }
    }

    @Override
    public void bindEvent(Object t) {
        // compareAndSet lets only the first call made while unbound store the target and
        // subscribe, so attaching again while still bound adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (SubscribeLivingView) t;

            mSniperDisposableList.add(RxBus.getDefault().register(OnSsLivingListCallback_OnSscLivingList_EventArgs.class, true)
                .subscribe(mProjectConsumer));
        }
    }
}
