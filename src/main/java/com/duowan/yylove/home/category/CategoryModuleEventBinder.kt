/*
 * Connects CategoryModule to RxBus. bindEvent registers one subscription for content-result
 * events, and projectEventConsume forwards each delivered event to the module's
 * onDiscoverContentResult.
 */
package com.duowan.yylove.home.category

import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * 用于控制相应的模块订阅与取消事件订阅
 */
class `CategoryModule$$EventBinder` : EventProxy<CategoryModule>() {

    override fun bindEvent(target: Any) {
        // The compare-and-set lets only the first call register; repeat calls add no duplicate
        // subscription while invoke stays true.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as CategoryModule

            mSniperDisposableList.add(RxBus.getDefault().register(DiscoverCallback_OnDiscoverContentResult_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))

        }
    }

    override fun projectEventConsume(eventObj: Any?) {
        // Events delivered while invoke is false are dropped.
        if (!invoke.get()) {
            return
        }

        when (eventObj) {

            is DiscoverCallback_OnDiscoverContentResult_EventArgs -> target.onDiscoverContentResult(eventObj)

        }
    }

}
