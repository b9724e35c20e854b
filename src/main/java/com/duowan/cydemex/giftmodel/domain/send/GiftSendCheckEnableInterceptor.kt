/*
 * Abstract gate for sending, where the subclass's canSend decides whether the chain continues. A
 * refused request is only logged and goes no further, so the real sender and its callback are
 * never reached in this chain.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.log.GLog

abstract class GiftSendCheckEnableInterceptor : GiftSendInterceptor {
    private val TAG = "GiftSendCheckEnableInterceptor"

    override fun type(): GiftSendInterceptorType {
        return GiftSendInterceptorType.CHECK
    }

    abstract fun canSend(request: SendGiftRequestWrapper): Boolean

    override fun intercept(chain: Interceptor.Chain<SendGiftRequestWrapper>): InterceptorResult {
        val wrapper = chain.request()
        if (canSend(wrapper)) {
            chain.proceed(wrapper)
        } else {
            GLog.i(TAG, "can not send gift request:$wrapper")
        }
        // Success is returned even when the send was blocked, so the result doesn't reveal the
        // refusal.
        return InterceptorResult.success()
    }
}
