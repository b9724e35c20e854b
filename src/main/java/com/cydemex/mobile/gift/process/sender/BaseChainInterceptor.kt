package com.cydemex.mobile.gift.process.sender

import android.content.Context
import gift.send.param.GiftSendParam

/**
 * The head of the gift send chain: every send enters here and goes on to the first rule.
 */
class BaseChainInterceptor(context: Context, next: SenderInterceptor?) : AbstractGiftSendInterceptor(context, next) {
    override fun onIntercept(giftSendParam: GiftSendParam): Boolean = callNext(giftSendParam)
}
