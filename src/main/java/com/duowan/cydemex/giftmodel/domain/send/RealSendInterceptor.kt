/*
 * Final link of the send chain, handing the wrapped request to GiftProtoRepo with the callback it
 * was built with. It uses sendGift for a single request and sendMultiGift for a multiple one.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.GiftProtoRepo
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest

class RealSendInterceptor(private val protoRepo: GiftProtoRepo,
                          private val callback: GiftRequestCallback.SendGiftCallback) : GiftSendInterceptor {
    private val TAG = "RealSendInterceptor"

    override fun type(): GiftSendInterceptorType {
        return GiftSendInterceptorType.DEFAULT
    }

    override fun intercept(chain: Interceptor.Chain<SendGiftRequestWrapper>): InterceptorResult {
        // Doesn't call chain.proceed, so nothing after it runs.
        return realSend(chain.request())
    }


    private fun realSend(request: SendGiftRequestWrapper): InterceptorResult {
        GLog.i(TAG, "#sendGift# realSend single:${request.sendSingleReq} multi:${request.sendMultipleRequest}")
        val single = request.sendSingleReq
        val multi: SendGiftMultipleRequest? = request.sendMultipleRequest
        // The single request wins if both are set. If neither is set, nothing is sent and the
        // callback isn't called here, yet success is still returned.
        if (single != null) {
            protoRepo.sendGift(single, callback)
        } else if (multi != null) {
            protoRepo.sendMultiGift(multi, callback)
        }
        return InterceptorResult.success()
    }
}
