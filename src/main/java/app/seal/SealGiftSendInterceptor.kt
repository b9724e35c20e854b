/*
 * Intercepts gift sends whose type is 10086 and passes them to the sender that SenderFactory
 * returns for that same number. Every other param continues down the chain through callNext, and a
 * missing sender is reported on the plugin event bus instead of sending.
 */
package app.seal

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.process.sender.AbstractGiftSendInterceptor
import com.cydemex.mobile.gift.process.sender.FinallySender
import com.cydemex.mobile.gift.process.sender.SenderFactory
import com.cydemex.mobile.gift.process.sender.SenderInterceptor
import gift.send.param.GiftSendParam

class SealGiftSendInterceptor(context: Context, senderInterceptor: SenderInterceptor?) : AbstractGiftSendInterceptor(context, senderInterceptor) {

    private val logTag = "PuzzleGiftSendInterceptor"

    private var sealSender: FinallySender? = SenderFactory.getSender(10086)

    private fun match(giftSendParam: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_SealGiftSendInterceptor", "match", giftSendParam)
        return giftSendParam.type == 10086
    }

    override fun onIntercept(param: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_SealGiftSendInterceptor", "onIntercept", param)
        return if (match(param)) {
            // Because onFinallySend returns Unit, the run block is reached only when sealSender is
            // null. The failure event it posts carries the fixed type 3.
            sealSender?.onFinallySend(mContext, param, false) ?: run {
                GiftLog.instance.logInfo(logTag, "#sendGift# match seal gift sender is null")
                (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                    OnCheckParamFailEvent(
                        3,
                        param,
                        "seal sender is null"
                    )
                )
            }
            // Whether the gift was sent or the failure was reported, the result comes from the
            // base class.
            super.onIntercept(param)
        } else {
            callNext(param)
        }
    }

    override fun release() {
        LogInjectManager.info("Inject_SealGiftSendInterceptor", "release")
        // The sender is released first, then the base interceptor.
        sealSender?.release()
        super.release()
    }


}
