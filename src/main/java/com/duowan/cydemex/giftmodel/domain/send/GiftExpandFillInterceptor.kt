/*
 * Abstract send interceptor that lets a subclass fill the GiftExpand of whichever request is
 * present, checking the single request first and then the multiple one, and always passes the
 * request on afterwards.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest

/**
 * 支持当前送礼时填充自定义的透传字段
 */
abstract class GiftExpandFillInterceptor : GiftSendInterceptor {
    private val TAG = "GiftExpandFillInterceptor"

    /**
     * RealSendInterceptor also reports DEFAULT, but the controller appends it after the sorted
     * list, so filling still happens before the actual send.
     */
    override fun type(): GiftSendInterceptorType {
        return GiftSendInterceptorType.DEFAULT
    }

    override fun intercept(chain: Interceptor.Chain<SendGiftRequestWrapper>): InterceptorResult {
        val wrapper = chain.request()
        val single = wrapper.sendSingleReq
        val multi: SendGiftMultipleRequest? = wrapper.sendMultipleRequest
        val giftExpand: GiftExpand? = if (single != null) {
            single.giftExpand
        } else if (multi != null) {
            multi.giftExpand
        } else {
            null
        }
        // When neither request carries an expand, the hook is skipped but the send still proceeds.
        if (giftExpand != null) {
            // 注意异常抛出时不要影响送礼流程
            try {
                onFillExpand(giftExpand)
            } catch (e: Exception) {
                GLog.e(TAG, "onFillExpand error", e)
            }
        }
        chain.proceed(wrapper)
        // Returns success whatever later interceptors do, because proceed returns nothing.
        return InterceptorResult.success()
    }

    abstract fun onFillExpand(expand: GiftExpand)
}
