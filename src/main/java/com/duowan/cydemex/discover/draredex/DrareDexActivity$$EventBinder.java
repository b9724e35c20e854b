/*
 * Forwards subscription-button update events posted on RxBus to
 * DrareDexActivity.onUpdataListItemRssBtn. bindEvent stores the activity and subscribes.
 * projectEventConsume delivers an event only while the invoke flag is true and the event has that
 * type.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.discover.event.DiscoverCallback_UpdataListItemRssBtn_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * Routes bus events to DrareDexActivity.
 */
public class DrareDexActivity$$EventBinder extends EventProxy<DrareDexActivity> {

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get() == Boolean.TRUE) {
            if (event instanceof DiscoverCallback_UpdataListItemRssBtn_EventArgs) {

                this.target.onUpdataListItemRssBtn((DiscoverCallback_UpdataListItemRssBtn_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // While the flag is already true, a repeated call adds no second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (DrareDexActivity) target;

            mSniperDisposableList.add(RxBus.getDefault().register(DiscoverCallback_UpdataListItemRssBtn_EventArgs.class, true)
			.subscribe(mProjectConsumer));

        }
    }
}
