/*
 * Forwards CheckRecommendDataEvent from RxBus to a RecommendModule. bindEvent sets the invoke
 * flag, stores the target and subscribes, but only while the flag was false. projectEventConsume
 * passes matching events on only while the flag is set.
 */
package com.duowan.cydemex.home.recommend

import com.duowan.yylove.home.event.CheckRecommendDataEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class RecommendModuleEventBinder : EventProxy<RecommendModule>() {

    override fun bindEvent(target: Any) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target as RecommendModule
            mSniperDisposableList.add(RxBus.getDefault().register(CheckRecommendDataEvent::class.java, true).subscribe(mProjectConsumer))
        }
    }
    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if(event is CheckRecommendDataEvent){
                target.onCheckRecommendDataEvent(event)
            }
        }
    }
}
