/*
 * Marks single-gift broadcasts whose propsId is 20237 and turns off their combo view in favour of
 * a normal screen message. interceptRequest reads the chain's request, checks it with matches and,
 * on a match, goes through addBaoJiKaScreenMsg to processYoOrDreamer. That method sets three flags
 * on the broadcast's interExtra. The interceptor keeps no state of its own: its effect is these
 * flags, and the same request object is then handed on with chain.process.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor.InterceptorChain

/**
 *
 * @description 暴击卡拦截器
 **/
class BaoJiKaInterceptor : GiftRecvInterceptor {

    companion object {
        private const val TAG = "BaoJiKaInterceptor"
        private const val INJECT_TAG = "Inject_BaoJiKaInterceptor"

    }


    /**
     * Tells the chain this interceptor is of the DATA kind.
     */
    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info(INJECT_TAG, arrayOf("type"))
        return GiftRecvInterceptorType.DATA
    }


    /**
     *  处理暴击卡的逻辑
     */
    private fun addBaoJiKaScreenMsg(request: BaseReceiveGiftRequest) {
        LogInjectManager.info(INJECT_TAG, arrayOf("addBaoJiKaScreenMsg", request))
        if (request is ReceiveSingleGiftBrod) {
            Logger.info(TAG, " process yo or dreamer logic")
            processYoOrDreamer(request)
        }
    }

    /**
     * 判断是否匹配暴击卡
     */
    private fun matches(request: BaseReceiveGiftRequest): Boolean {
        LogInjectManager.info(INJECT_TAG, arrayOf("match", request))
        // Only a ReceiveSingleGiftBrod with a non-null normalBroadNormal and a propsId of exactly
        // 20237 matches. For example, propsId 20238 or any other request type gives false.
        return if (request is ReceiveSingleGiftBrod) {
            val brod = request.normalBroadNormal
            brod != null && brod.propsId == 20237
        } else {
            false
        }
    }


    /**
     * 处理悠星 暴击卡或者白日梦 暴击卡
     */
    private fun processYoOrDreamer(broad: ReceiveSingleGiftBrod) {
        LogInjectManager.info(INJECT_TAG, arrayOf("processYoOrDreamer", broad))
        // Each of the three blocks reads normalBroadNormal?.interExtra again, so if either is
        // null, no flag is changed.
        broad.normalBroadNormal?.interExtra?.apply {
            // ComboViewInterceptor returns early when getNeedComboView() is false, so a matched
            // broadcast gets no combo view there.
            needComboView = false
        }

        broad.normalBroadNormal?.interExtra?.apply {
            needTorlaTec = false
        }

        broad.normalBroadNormal?.interExtra?.apply {
            needNormalScreenMsg = true
        }
    }


    override fun intercept(chain: InterceptorChain): Any? {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        return interceptRequest(chain)
    }

    fun interceptRequest(chain: InterceptorChain): InterceptorResult {
        LogInjectManager.info(INJECT_TAG, arrayOf("intercept", chain))
        val request = chain.request() as BaseReceiveGiftRequest
        // Other request types pass this guard, but matches returns false for them. A single
        // broadcast with a null normalBroadNormal skips the check entirely.
        if (request !is ReceiveSingleGiftBrod || request.normalBroadNormal != null) {
            if (matches(request)) {
                addBaoJiKaScreenMsg(request)
            }
        }
        // The request is forwarded whether or not it matched, after any flags have been set on it.
        return chain.process(request) as InterceptorResult
    }

    /**
     * Only logs.
     */
    override fun release() {
        LogInjectManager.info(INJECT_TAG, arrayOf("release"))

    }


}
