/*
 * Routes two RxBus event types to SvcDataChannel. Data-received and connection-state events each
 * go to the matching onReceive overload, but only while the invoke flag set by bindEvent is true.
 * Both subscriptions are made in one bind and kept in mSniperDisposableList.
 */
package com.duowan.yylove.basemodel

import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcConnState_EventArgs
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `SvcDataChannel$$EventBinder` : EventProxy<SvcDataChannel>() {
    override fun projectEventConsume(arg: Any?) {
        if (invoke.get()) {
            if (arg is OnSvcDataReceive_EventArgs) {
                target.onReceive(arg)
            }
            // This is a separate if rather than an else; the smart cast picks the onReceive
            // overload for the connection-state type.
            if (arg is OnSvcConnState_EventArgs) {
                target.onReceive(arg)
            }
        }
    }

    override fun bindEvent(target: Any?) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SvcDataChannel?

            mSniperDisposableList.add(RxBus.getDefault().register(OnSvcDataReceive_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(OnSvcConnState_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
        }
    }
}
