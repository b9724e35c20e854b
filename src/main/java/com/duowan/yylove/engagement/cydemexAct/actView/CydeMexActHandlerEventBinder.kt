/*
 * Relays act-config events to one CydeMexActHandler. bindEvent stores the handler as target and
 * subscribes once, and projectEventConsume passes matching events on while the invoke flag is set.
 */
package com.duowan.yylove.engagement.cydemexAct.actView

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * Forwards CydeMexAct_OnActConfigRecv_EventArgs from RxBus to the bound CydeMexActHandler.
 */
class CydeMexActHandlerEventBinder : EventProxy<CydeMexActHandler>() {

    override fun projectEventConsume(eventProtocol: Any?) {
        // Events are dropped while invoke is false, for example before bindEvent has run.
        if (!invoke.get()) return
        when (eventProtocol) {
            is CydeMexAct_OnActConfigRecv_EventArgs -> target.onCydeMexActConfigReceiver(eventProtocol)
        }

    }

    override fun bindEvent(target: Any?) {
        // compareAndSet turns repeated binds into no-ops, so only one subscription is added.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as CydeMexActHandler?
            this.mSniperDisposableList.add(RxBus.getDefault().register(CydeMexAct_OnActConfigRecv_EventArgs::class.java, true).subscribe(this.mProjectConsumer))
        }
    }
}
