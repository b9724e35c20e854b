/*
 * Ties one YYUserInfoService to RxBus for OnPersonBaseInfo events. The invoke flag gates both
 * steps: bindEvent sets it and subscribes, and projectEventConsume acts only while it is set.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * Routes RxBus events to the @BusEvent handlers of YYUserInfoService.
 */
open class `YYUserInfoService$$EventBinder` : EventProxy<YYUserInfoService>() {

    override fun projectEventConsume(event:Any?) {
        // Drops any event that arrives while invoke is false, such as one before bindEvent has
        // run.
        if (!invoke.get()) return
        when(event) {
            is OnPersonInfoListener_OnPersonBaseInfo_EventArgs ->target.onPersonBaseInfoUpdateEvent(event)

        }
    }

    override fun bindEvent(target: Any) {
        // compareAndSet lets only the first bindEvent subscribe; later calls, even with another
        // target, are ignored, so events are never delivered twice.
        if (invoke.compareAndSet(false,true)) {
            this.target = target as YYUserInfoService
            // The subscription's disposable is kept in mSniperDisposableList so it can be released
            // later.
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs::class.java,true).subscribe(mProjectConsumer))
        }
    }


}
