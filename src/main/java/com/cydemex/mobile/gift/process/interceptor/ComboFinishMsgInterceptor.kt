/*
 * Turns combo-finished broadcasts from single-mic sessions into screen messages. interceptRequest
 * handles a request only if it is a ReceiveGiftComboFinishBrod, its isMultiMicRecord is false and
 * its data is a GiftComboFinishEvent. It then wraps that event in a CCGiftComboFinishBrod and
 * passes it to one CCScreenMsgInterceptor, which lives as long as this interceptor. Every request,
 * handled or not, then continues down the chain.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.gift.buss.bean.CCGiftComboFinishBrod
import com.solvario.gift.buss.receive.CCScreenMsgInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveGiftComboFinishBrod
import giftevent.GiftComboFinishEvent
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor.InterceptorChain

/**
 * @desc: 连击结束时消息拦截器
 */
internal class ComboFinishMsgInterceptor : GiftRecvInterceptor {
    companion object {
        private const val TAG: String = "ComboFinishMsgInterceptor"
        private const val INJECT_TAG: String = "Inject_ComboFinishMsgInterceptor"

    }

    /**
     * 连击结束的消息处理拦截器
     */

    private val screenMsgInterceptor = CCScreenMsgInterceptor()
    /**
     * Tells the chain this interceptor is of the DATA kind.
     */
    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info(INJECT_TAG, arrayOf("type"))
        return GiftRecvInterceptorType.DATA
    }


    /**
     * Delegates to interceptRequest, so the returned value is the InterceptorResult from the rest
     * of the chain.
     */
    override fun intercept(chain: InterceptorChain): Any? {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        return interceptRequest(chain)

    }

    fun interceptRequest(chain: InterceptorChain): InterceptorResult {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        val request = chain.request() as BaseReceiveGiftRequest
        if (request is ReceiveGiftComboFinishBrod) {
            val isMultiMicRecord = request.isMultiMicRecord
            Logger.info(TAG, "intercept ReceiveGiftComboFinishBrod isMultiRecord:$isMultiMicRecord")
            // Multi-mic records get no screen message but still reach chain.process below.
            if (!isMultiMicRecord) {
                // data is checked before the cast on the next line; any other payload produces no
                // message.
                if (request.data is GiftComboFinishEvent) {
                    val event = CCGiftComboFinishBrod(request.data as GiftComboFinishEvent)
                    screenMsgInterceptor.onProcessScreenMsg(event)
                }
            }
        }
        // The screen message is handed over before later interceptors see the request.
        return chain.process(request) as InterceptorResult
    }

    /**
     * Only logs.
     */
    override fun release() {
        LogInjectManager.info(INJECT_TAG, arrayOf("release"))
    }

}
