/*
 * Walks a receive interceptor list one step at a time. Each proceed builds the next chain at index
 * + 1 and passes it to the interceptor at the current index, which continues by calling proceed on
 * that chain.
 */
package com.duowan.cydemex.giftmodel.domain.recv

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import com.duowan.cydemex.giftmodel.log.GLog

class GiftRecvInterceptorChain<T>(
        private val request: RecvGiftRequest<T>,
        private val interceptors: List<GiftRecvInterceptor<T>>,
        private val index: Int
) : Interceptor.Chain<RecvGiftRequest<T>> {
    private val TAG = "GiftRecvInterceptorChain"

    override fun request(): RecvGiftRequest<T> {
        return request
    }

    override fun proceed(request: RecvGiftRequest<T>) {
        val chain = GiftRecvInterceptorChain(request, interceptors, index + 1)
        // Past the end, the call only logs and returns, so the last interceptor may call proceed
        // safely; with an empty list nothing runs.
        if (interceptors.size > index) {
            val interceptor = interceptors[index]
            GLog.i(TAG, "#receiveGift# proceed interceptor:$interceptor index:$index")
            interceptor.intercept(chain)
        } else {
            GLog.i(TAG, "#receiveGift# interceptors size is < $index ")
        }
    }
}
