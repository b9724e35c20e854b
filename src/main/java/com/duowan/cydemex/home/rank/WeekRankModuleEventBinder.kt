/*
 * Subscribes a WeekRankModule to CheckWeekRankDataEvent on the default RxBus and routes each
 * received event to onCheckWeekRankDataEvent.
 */
package com.duowan.cydemex.home.rank

import com.duowan.yylove.home.event.CheckWeekRankDataEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `WeekRankModule$$EventBinder` : EventProxy<WeekRankModule>() {
    override fun bindEvent(target: Any?) {
        // compareAndSet lets only the first bind register, so repeated calls never add a second
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as WeekRankModule?
            mSniperDisposableList.add(RxBus.getDefault().register(CheckWeekRankDataEvent::class.java, true)
                    .subscribe (mProjectConsumer))
        }
    }

    override fun projectEventConsume(args: Any?) {
        // Events are delivered only while the invoke flag is set.
        if (invoke.get()) {
            if (args is CheckWeekRankDataEvent) {
                target.onCheckWeekRankDataEvent(args)
            }
        }
    }
}
