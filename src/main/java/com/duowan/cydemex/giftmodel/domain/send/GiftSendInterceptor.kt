/*
 * Send-side interceptor over SendGiftRequestWrapper whose type orders it within
 * GiftSendController's chain.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper

interface GiftSendInterceptor : Interceptor<SendGiftRequestWrapper, InterceptorResult> {

    fun type(): GiftSendInterceptorType
}
