/*
 * Logs the token info and hands the context plus token info to TextMessageCallback observers for
 * every received gift, with no filtering, then passes the request on. It runs after
 * ComboGiftRecvInterceptor, so context.combo is already set.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.notification.EngagementCallbacks
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import nativemap.java.Types.SSendGiftInfo
import com.yy.androidlib.util.notification.NotificationCenter

/**
 * 大屏礼物
 */
class ScreenGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val context = request.context
        MLog.info("ScreenGiftRecvInterceptor", "ScreenGiftRecvInterceptor," + " " + request.request.expandInfo?.tokenInfo)
        // Either argument may be null: the context when the request has none, and the token info
        // when expand info or its tokenInfo is missing.
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.TextMessageCallback::class.java).onSendGiftMessage(context, request.request.expandInfo?.tokenInfo)
        chain.proceed(request)
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.UI
}
