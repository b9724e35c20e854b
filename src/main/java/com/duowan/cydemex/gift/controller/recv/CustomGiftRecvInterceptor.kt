/*
 * Computes a gift's total value as count × first price entry and posts ReceiveCustomGift_EventArgs
 * for at most one full-screen effect whose threshold that value meets. Gifts whose prop info is
 * unknown skip the effect search. The request is passed on in every case.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.gift.event.ReceiveCustomGift_EventArgs
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import nativemap.java.Types.SSendGiftInfo
import com.yy.mobile.RxBus

/**
 *  自定义礼物
 */
class CustomGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val obj = request.request
        val propsCount = obj.propsCount
        val manager = PropsManager.getInstance()
        val propInfo = manager.getPropInfo(obj.propsId.toLong())

        propInfo?.let {

            // A null or empty pricingList logs an error and uses price 0, so only effects with a
            // threshold of 0 or less can fire.
            val price = if (!propInfo.pricingList.isNullOrEmpty()) propInfo.pricingList?.get(0)?.currencyAmount
                            ?: 0
                        else {
                            MLog.error("CustomGiftRecvInterceptor[PropInfo]","propInfo:${propInfo.propsId}, neme:${propInfo.name} pricingList is empty")
                            0
                        }
            val num = propsCount * price

            // 从最后一个效果往前找，只触发第一个满足条件的全屏效果
            val effects = it.desc?.effectListParse?.asReversed()
            // For example, with effects whose thresholds are [100, 1000] and num 500, the reversed
            // order tests 1000 first, which fails, then 100, which passes. That effect's app
            // string is posted and the loop stops.
            if (effects != null) {
                for (effect in effects) {
                    val applyTo = effect.fullscreenEffectApp
                    if (applyTo != null) {
                        // A missing value counts as threshold 0, so any non-blank effect without a
                        // value qualifies.
                        val conditions = effect.value?.toInt()
                                ?: 0
                        if (applyTo.trim().isNotEmpty() && num >= conditions) {
                            RxBus.getDefault().post(ReceiveCustomGift_EventArgs(applyTo))
                            break
                        }
                    }
                }
            }
        }
        chain.proceed(request)
        return InterceptorResult.success()

    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.UI
}
