/*
 * Connects EntCoreSvcModel to RxBus. The first bind subscribes to OnSvcDataReceive events and
 * passes each event to onReceive while the flag stays set.
 */
package com.duowan.yylove.publess

import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `EntCoreSvcModel$$EventBinder` : EventProxy<EntCoreSvcModel>() {
    override fun bindEvent(target: Any) {
        // compareAndSet lets only the first bind register, so repeated binds add no second
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as EntCoreSvcModel
            mSniperDisposableList.add(
                RxBus.getDefault().register(OnSvcDataReceive_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer)
            )
        }
    }

    override fun projectEventConsume(eventArgs: Any) {
        // Events that arrive after the flag is cleared are dropped.
        if (!invoke.get()) return
        if (eventArgs is OnSvcDataReceive_EventArgs) {
            target.onReceive(eventArgs )
        }
    }

}
