/*
 * Routes bus events to SearchSuggestFragment. bindEvent stores the fragment as the target and
 * subscribes mProjectConsumer to three event classes on the default RxBus, keeping each
 * subscription in mSniperDisposableList. Every delivered object then passes through
 * projectEventConsume, which type-checks it and calls the matching fragment handler. Delivery
 * happens only while the invoke flag is true.
 */
package com.duowan.cydemex.search.fragment

import com.duowan.cydemex.search.event.Search_OnGetHotSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnGetLocalSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnNotifySuggestDataChage_Event
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

open class `SearchSuggestFragment$$EventBinder` : EventProxy<SearchSuggestFragment>() {
    override fun projectEventConsume(o: Any?) {
        // When invoke is false, events still arriving from the subscriptions are dropped.
        if (invoke.get()) {
            // Separate if checks rather than else-if; each event class matches exactly one branch
            // anyway.
            if (o is Search_OnGetLocalSearchResult_Event) {
                target.onGetLocalSearch(o)
            }
            if (o is Search_OnGetHotSearchResult_Event) {
                target.onGetHotSearch(o)
            }
            if (o is Search_OnNotifySuggestDataChage_Event) {
                target.onSearchSuggestDataChange(o)
            }
        }
    }


    override fun bindEvent(target: Any) {
        // compareAndSet makes a second bindEvent call a no-op while bound, so subscriptions are
        // not duplicated.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SearchSuggestFragment
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnGetLocalSearchResult_Event::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnGetHotSearchResult_Event::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(Search_OnNotifySuggestDataChage_Event::class.java, true).subscribe(mProjectConsumer))

        }
    }

}
