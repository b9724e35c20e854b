/*
 * Forwards Search_OnBatchGetAnchor_Event objects from the default RxBus to
 * SearchMoreAnchorActivity.onBatchGetAnchor. bindEvent must run first, and events are forwarded
 * only while invoke is true.
 */
package com.duowan.cydemex.search

import com.duowan.cydemex.search.event.Search_OnBatchGetAnchor_Event
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `SearchMoreAnchorActivity$$EventBinder` : EventProxy<SearchMoreAnchorActivity>() {

    override fun projectEventConsume(source: Any?) {
        when (source) {
            is Search_OnBatchGetAnchor_Event -> {
                if (invoke.get()) (target as SearchMoreAnchorActivity).onBatchGetAnchor(source)
            }
        }
    }

    override fun bindEvent(target: Any) {
        // Only the first call subscribes, so repeated calls add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SearchMoreAnchorActivity
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnBatchGetAnchor_Event::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
