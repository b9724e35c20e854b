/*
 * Routes bus events to a DiscoverBlockHolder. bindEvent stores the holder and subscribes once to
 * DiscoverFragmentUserVisibleChangeEvent, and each event that arrives is passed to
 * onRevFragmentUserVisibleChangeEvent while the invoke flag is set.
 */
package com.duowan.cydemex.discover.block

import com.duowan.cydemex.discover.event.DiscoverFragmentUserVisibleChangeEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `DiscoverBlockHolder$$EventBinder` : EventProxy<DiscoverBlockHolder>(){
    override fun projectEventConsume(`object`: Any?) {
        // Events delivered after the flag is cleared are dropped.
        if (!invoke.get()) {
            return
        }
        if (`object` is DiscoverFragmentUserVisibleChangeEvent) {
            target.onRevFragmentUserVisibleChangeEvent(`object`)
        }
    }

    override fun bindEvent(target: Any) {
        // compareAndSet lets only the first call bind while the flag stays true, so later calls
        // neither replace the target nor add a subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as DiscoverBlockHolder
            mSniperDisposableList.add(RxBus.getDefault().register(DiscoverFragmentUserVisibleChangeEvent::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
