/*
 * Stores the combo hit count on the receive context. When the current user sent the gift and its
 * tip is not banned, it tells SendGift observers which big-plane tip value to use, then proceeds.
 * The value is needHits only for purple-crystal gifts whose total value reaches the threshold; any
 * other own-sent gift reports 0.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.engagement.notification.EngagementCallbacks
import com.duowan.cydemex.gift.GiftConfigManager
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.gift.entity.toOld
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import nativemap.java.Types.SSendGiftInfo
import nativemap.java.Types.TCurrencyType
import com.yy.androidlib.util.notification.NotificationCenter

class ComboGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    /**
     * Threshold on price × combo × count, in the prop's currency units.
     */
    private val TIP_BIG_PLANE_MONEY = 1 * 1000 * 1000
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val context = request.context
        val obj = request.request
        val expand = obj.expandInfo
        val combo = expand?.comboInfo

        // With no combo info, hits defaults to 1, so the gift counts once, and needHits defaults
        // to 0.
        val hits = combo?.comboHits ?: 1
        val needHits = combo?.needComboHitsToBroadcastAllSid ?: 0

        context?.combo = hits.toInt()

        val prop = PropsManager.getInstance().getPropInfo(obj.propsId.toLong())?.toOld()

        if (obj.senderUid == LoginApi.uid
                && !GiftConfigManager.getInstance().isNeedBanGiftTip(obj.propsId)
                && context != null) {
            // The math is done in Long. For example, currencyAmount 1000 × combo 10 × giftCount
            // 100 = 1,000,000, which meets the threshold, so needHits is sent. With giftCount 99
            // the total is 990,000, so 0 is sent. giftCount comes from CommGiftRecvInterceptor.
            if (prop != null && prop.currencyType == TCurrencyType.ECurrencyPurpleCrystal.value &&
                    prop.currencyAmount.toLong() * context.combo * context.giftCount >= TIP_BIG_PLANE_MONEY.toLong()) {
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift::class.java).onBigPlaneTip(needHits)
            } else {
                NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.SendGift::class.java).onBigPlaneTip(0)
            }
        }

        chain.proceed(request)
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.UI
}
