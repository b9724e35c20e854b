/*
 * Posts ReceiveGraffitiGift_EventArgs carrying the gift's graffiti SVGA URL when one is present,
 * then passes the request on.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.gift.event.ReceiveGraffitiGift_EventArgs
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import nativemap.java.Types.SSendGiftInfo
import com.yy.mobile.RxBus

/**
 * 涂鸦礼物
 */
class GraffitiGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {

    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val obj = request.request
        val expand = obj.expandInfo
        // A gift with no expand info or no URL posts nothing, but the chain still continues.
        if (null != expand) {
            expand.graffitiSvgaUrl?.let {
                RxBus.getDefault().post(ReceiveGraffitiGift_EventArgs(it))
            }
        }
        chain.proceed(request)
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.UI
}
