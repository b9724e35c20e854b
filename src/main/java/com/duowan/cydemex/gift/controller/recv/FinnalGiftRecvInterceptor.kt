/*
 * The last receive step: it sends the completed context either to RxBus as a PK send-gift event or
 * to GiftNotification observers. Unlike the other steps it never calls chain.proceed.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.engagement.notification.EngagementCallbacks
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onSendGift_EventArgs
import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import nativemap.java.Types.SSendGiftInfo
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

class FinnalGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val context = chain.request().context

        // Both fields compared here are set by CommGiftRecvInterceptor. A null context falls to
        // the else branch, and the observer then receives null.
        if ("交友神龙" == context?.senderName && context?.senderUid == 0L) {
            RxBus.getDefault().post(PkCallBack_onSendGift_EventArgs(context))
        } else {
            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.GiftNotification::class.java).onGiftNotification(context)
        }
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.UI
}
