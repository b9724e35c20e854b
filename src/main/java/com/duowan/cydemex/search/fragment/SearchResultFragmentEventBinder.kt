/*
 * Routes Search_OnDoSearchResult_Event from RxBus to SearchResultFragment.onRevSearchResult.
 * bindEvent stores the target and subscribes only once. projectEventConsume forwards events only
 * while the invoke flag is set.
 */
package com.duowan.cydemex.search.fragment

import com.duowan.cydemex.search.event.Search_OnDoSearchResult_Event
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `SearchResultFragment$$EventBinder` : EventProxy<SearchResultFragment>() {

    override fun projectEventConsume(projectEvent: Any?) {
        if (invoke.get() && projectEvent is Search_OnDoSearchResult_Event) {
            target.onRevSearchResult(projectEvent)
        }
    }

    override fun bindEvent(target: Any) {
        // compareAndSet turns any later bindEvent call into a no-op while invoke stays true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SearchResultFragment
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnDoSearchResult_Event::class.java, true).subscribe(mProjectConsumer))
        }
    }

}
