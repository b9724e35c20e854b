/*
 * Send counterpart of the receive chain, where proceed runs the interceptor at index with a new
 * chain for index + 1.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.log.GLog

class GiftSendInterceptorChain(
        private val request: SendGiftRequestWrapper,
        private val interceptors: List<GiftSendInterceptor>,
        private val index: Int
) : Interceptor.Chain<SendGiftRequestWrapper> {
    private val TAG = "GiftSendInterceptorChain"

    override fun request(): SendGiftRequestWrapper {
        return request
    }

    override fun proceed(request: SendGiftRequestWrapper) {
        val chain = GiftSendInterceptorChain(request, interceptors, index + 1)
        // Relies on the list ending with RealSendInterceptor, which never calls proceed, to keep
        // index within bounds.
        val interceptor = interceptors[index]
        GLog.i(TAG, "proceed interceptor:$interceptor index:$index")
        interceptor.intercept(chain)
    }
}
