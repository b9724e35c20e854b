/*
 * Performs the actual send at the end of the chain by handing the parameters to the sender that
 * SenderFactory returns for 0.
 */
package com.cydemex.mobile.gift.process.sender

import gift.send.param.GiftSendParam
import android.content.Context
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent

/**
 * 真正的执行发送逻辑
 */
class GiftRealSendInterceptor(context: Context, next: SenderInterceptor? = null) : AbstractGiftSendInterceptor(context, next) {
    private val tag = "GiftRealSendInterceptor"

    /**
     * Resolved once, when the interceptor is built, so a null result stays null for the
     * interceptor's lifetime.
     */
    private val normalGiftSender = SenderFactory.getSender(0)

    override fun onIntercept(param: GiftSendParam): Boolean {
        if (normalGiftSender != null) {
            normalGiftSender.onFinallySend(context, param, false)
        } else {
            // With no sender, a failure event is posted on the plugin bus instead. In both cases
            // the base onIntercept result is returned.
            GiftLog.logInfo(tag, "#sendGift# mNormalGiftSender is null ")
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(OnCheckParamFailEvent(param.type, param, "normal sender is null"))
        }
        return super.onIntercept(param)
    }
}
