package com.cydemex.mobile.gift.process.sender

import android.content.Context
import gift.send.param.GiftSendParam

/**
 * The BaiRenZhan link of the gift send chain; it hands every send on.
 */
class BaiRenZhanGiftSendInterceptor(context: Context, next: SenderInterceptor?) : AbstractGiftSendInterceptor(context, next) {
    override fun onIntercept(giftSendParam: GiftSendParam): Boolean = callNext(giftSendParam)
}
