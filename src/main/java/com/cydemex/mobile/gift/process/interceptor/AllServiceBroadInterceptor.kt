/*
 * Posts a ServiceBcEvent on the plugin bus with a single-gift request's all-service broadcast,
 * then always passes the request on down the chain. type reports DATA, and release does nothing.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import app.event.ServiceBcEvent
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor

/**
 * 全频道走行通知
 */
class AllServiceBroadInterceptor : GiftRecvInterceptor {
    override fun type(): GiftRecvInterceptorType {
        return GiftRecvInterceptorType.DATA
    }

    private fun processAllServiceBroad(giftRequest: BaseReceiveGiftRequest) {
        if (giftRequest is ReceiveSingleGiftBrod) {
            giftRequest.giftAllServiceBrod?.let {
                GiftLog.instance.logInfo("ComboViewInterceptor", "#receiveGift# post CydeMexAllServiceBcEvent")
                PluginBus.INSTANCE.get().post(ServiceBcEvent(it))
            } ?: run {
                GiftLog.instance.logInfo("ComboViewInterceptor", "#receiveGift# post CydeMexAllServiceBcEvent data is null")
            }
        }
    }

    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        var request = chain.request() as BaseReceiveGiftRequest
        // && binds tighter than ||, so this reads as (single-gift with broadcast) or (not
        // single-gift). Other request types enter processAllServiceBroad, which posts and logs
        // nothing for them.
        if (request is ReceiveSingleGiftBrod && request.giftAllServiceBrod != null || request !is ReceiveSingleGiftBrod) {
            processAllServiceBroad(request)
        }
        return chain.process(request) as InterceptorResult
    }

    companion object {
    }

    override fun release() {
    }
}
