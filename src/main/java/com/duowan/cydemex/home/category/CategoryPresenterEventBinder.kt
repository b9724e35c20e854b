/*
 * Routes two RxBus event types to CategoryPresenter handlers. bindEvent subscribes to both types
 * and stores the subscriptions in the disposable list. projectEventConsume then dispatches each
 * received object by type while the invoke flag is set.
 */
package com.duowan.cydemex.home.category

import com.duowan.cydemex.discover.comeacross.CheckComeAcrossRandomPortraitEvent
import com.duowan.yylove.home.category.event.CheckCategoryDataEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `CategoryPresenter$$EventBinder` : EventProxy<CategoryPresenter>() {
    override fun bindEvent(target: Any?) {
        // compareAndSet makes repeated bindEvent calls subscribe only once while the flag stays
        // true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as CategoryPresenter?
            mSniperDisposableList.add(
                    RxBus.getDefault().register(
                            CheckCategoryDataEvent::class.java, true
                    )
                            .subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                    RxBus.getDefault().register(
                            CheckComeAcrossRandomPortraitEvent::class.java, true
                    )
                            .subscribe(mProjectConsumer)
            )


        }
    }

    override fun projectEventConsume(o: Any?) {
        // Objects that arrive while the flag is false are dropped, so no handler runs.
        if (invoke.get()) {
            if (o is CheckCategoryDataEvent) {
                target.onRevCheckCategoryDataEvent(o)
            }

            // Checked separately rather than with else, though an object matches at most one of
            // the two types.
            if (o is CheckComeAcrossRandomPortraitEvent) {
                target.onCheckComeAcrossRandomEvent(o)
            }
        }
    }

}
