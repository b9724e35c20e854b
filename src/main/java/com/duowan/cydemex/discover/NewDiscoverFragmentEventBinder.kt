/*
 * Connects ComeAcrossRandomPortraitChangeEvent on RxBus to the fragment's
 * onRevComeAcrossChangeEvent.
 */
package com.duowan.cydemex.discover

import com.duowan.cydemex.discover.comeacross.ComeAcrossRandomPortraitChangeEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * Sniper event api
 */
class `NewDiscoverFragment$$EventBinder` : EventProxy<NewDiscoverFragment>() {
    @SuppressWarnings("unchecked")
    override fun projectEventConsume(o: Any?) {
        // Events are passed on only while the invoke flag is true. Any other event type is
        // ignored.
        if (invoke.get()) {
            if (o is ComeAcrossRandomPortraitChangeEvent) {
                target.onRevComeAcrossChangeEvent(o)
            }
        }
    }

    override fun bindEvent(target: Any?) {
        // compareAndSet lets only the bind that flips invoke from false to true set the target and
        // register, so repeated binds do not subscribe twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as NewDiscoverFragment?
            mSniperDisposableList.add(RxBus.getDefault().register(ComeAcrossRandomPortraitChangeEvent::class.java, true).subscribe(mProjectConsumer))
        }
    }
}
