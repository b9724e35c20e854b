/*
 * Receive-side interceptor over RecvGiftRequest whose type decides its position in the
 * controller's sorted chain.
 */
package com.duowan.cydemex.giftmodel.domain.recv

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest

interface GiftRecvInterceptor<T> : Interceptor<RecvGiftRequest<T>, InterceptorResult> {

    fun type(): GiftRecvInterceptorType
}
