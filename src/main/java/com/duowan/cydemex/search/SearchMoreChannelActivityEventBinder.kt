/*
 * Routes Search_OnBatchGetLive_Event posts from RxBus to SearchMoreChannelActivity.onBatchGetLive.
 * bindEvent stores the target and subscribes, and projectEventConsume forwards matching events
 * only while the invoke flag is set.
 */
package com.duowan.cydemex.search

import com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `SearchMoreChannelActivity$$EventBinder` : EventProxy<SearchMoreChannelActivity>() {

    override fun projectEventConsume(o: Any?) {
        if (invoke.get()) {
            when (o) {
                is Search_OnBatchGetLive_Event -> {
                    target.onBatchGetLive(o);
                }
            }
        }
    }

    public override fun bindEvent(target: Any) {
        // compareAndSet makes a repeated bind on the same binder a no-op, so it never subscribes
        // twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SearchMoreChannelActivity;
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnBatchGetLive_Event::class.java, true).subscribe(mProjectConsumer));
        }
    }
}
