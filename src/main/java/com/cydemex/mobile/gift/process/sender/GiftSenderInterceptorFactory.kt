/*
 * Builds the gift-send interceptor chain from the innermost link outward, giving each interceptor
 * the context and the next link in its constructor. The innermost link wraps
 * GiftSender.getDefault(), so every chain built ends in the same shared default interceptor. The
 * outermost BaseChainInterceptor is returned, and GiftSender.init stores it as the entry point.
 */
package com.cydemex.mobile.gift.process.sender

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class GiftSenderInterceptorFactory {

    companion object FactoryCompanion {
        /**
         * create [SenderInterceptor] chain for [GiftSender].
         * More details in [SenderInterceptor].
         *
         * real interceptor tree:
         *
         * [BaseChainInterceptor]
         *
         * |
         * [DecreaseCharmGiftInterceptor]
         *
         * |
         * [RewardInterceptor]
         *
         * |
         * [TimeSpaceLoverGiftSendInterceptor]
         *
         * |
         * [BaiRenZhanGiftSendInterceptor]
         *
         * |
         * [ARGiftSendInterceptor]
         *
         * |
         * [RandomGiftSendInterceptor]
         *
         * |
         * [GiftRealSendInterceptor]
         */
        fun createInterceptorChain(context: Context): SenderInterceptor {
            LogInjectManager.info(
                "Inject_GiftSenderInterceptorFactory\$Companion",
                arrayOf<Any?>("createInterceptorChain", context)
            )
            //real send
            val t1 = RandomGiftSendInterceptor(
                context,
                GiftSender.getDefault()
            )
            val t2 = ARGiftSendInterceptor(context, t1)
            val t3 = BaiRenZhanGiftSendInterceptor(context, t2)
            val t4 = TimeSpaceLoverGiftSendInterceptor(context, t3)
            val t5 = RewardInterceptor(context, t4)
            val t6 = DecreaseCharmGiftInterceptor(context, t5)
            val base = BaseChainInterceptor(context, t6)
            return base
        }
    }
}
