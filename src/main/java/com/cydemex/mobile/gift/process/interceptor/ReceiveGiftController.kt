/*
 * Builds and runs the gift-receive interceptor chain. setupInterceptors fills a synchronized list
 * in a fixed order. For each request, onReceiveGift copies that list, appends an
 * EndReceiveInterceptor and runs the request through a chain starting at index 0.
 * releaseInterceptors calls release() on each registered interceptor and then empties the list.
 * setupInterceptors has to run before onReceiveGift, or only the terminal interceptor sees
 * requests.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import app.appinfo.AppInfo
import java.util.Collections

//收到礼物回包的响应链
class ReceiveGiftController {

    /**
     * Synchronized so that registration and the copy in onReceiveGift can happen on different
     * threads. The insertion order is the order in which requests travel down the chain.
     */
    private val interceptors = Collections
            .synchronizedList(mutableListOf<app.gift.chain.GiftRecvInterceptor>())

    fun addInterceptor(interceptor: app.gift.chain.GiftRecvInterceptor) {
        LogInjectManager.info("Inject_ReceiveGiftController", arrayOf<Any?>("addInterceptor", interceptor))
        interceptors.add(interceptor)
    }

    fun onReceiveGift(requestBase: BaseReceiveGiftRequest): InterceptorResult {
        LogInjectManager.info("Inject_ReceiveGiftController", arrayOf<Any?>("onReceiveGift", requestBase))
        // A fresh copy on each call keeps this request's chain fixed even if interceptors changes
        // meanwhile. EndReceiveInterceptor is always last, so even an empty registration ends with
        // InterceptorResult.end().
        val list = mutableListOf<app.gift.chain.GiftRecvInterceptor>().apply {
            addAll(interceptors)
            add(EndReceiveInterceptor())
        }
        val chain = app.gift.chain.PrireBexInterceptorChain(requestBase, list, 0)
        val recvResult = chain.proceed(requestBase)
        GiftLog.instance.logInfo(TAG, "#receiveGift# onReceiveGift called => $recvResult")

        return recvResult
    }

    /**
     * Each interceptor frees its own resources; LoveGiftUsedPropScreenInterceptor, for example,
     * clears its pending fetches. The list then stays empty until setupInterceptors runs again.
     */
    fun releaseInterceptors() {
        LogInjectManager.info("Inject_ReceiveGiftController", arrayOf<Any?>("release"))
        for (interceptor in interceptors) {
            interceptor.release()
        }
        interceptors.clear()
    }

    /**
     * 设定收礼链路拦截器
     */
    fun setupInterceptors() {
        // Clearing first means repeated calls rebuild the list instead of adding duplicates. The
        // calls below fix the chain order, and AllServiceBroadInterceptor is included only when
        // AppInfo.isYymandApp() is true.
        LogInjectManager.info("Inject_ReceiveGiftController", arrayOf<Any?>("setup"))
        //清空已有，再重加
        interceptors.clear()

        //礼物收送消息 - 数据生成
        //暴击卡拦截器
        addInterceptor(BaoJiKaInterceptor())
        //特殊礼物拦截器
        addInterceptor(SpecialGiftInterceptor())
        //连击类暴击拦截器
        addInterceptor(ComboViewInterceptor())
        //全麦光流流水消息 - 数据生成
        addInterceptor(TorlaTecInterceptor())
        //单麦礼物拦截器
        addInterceptor(SeatGiftInterceptor())
        //送礼动效相关拦截器
        addInterceptor(GiftEffectInterceptor())
        //公屏礼物拦截
        addInterceptor(ScreenMsgInterceptor())
        //公屏超赞服饰礼物拦截
        addInterceptor(LoveGiftUsedPropScreenInterceptor())
        //本场combo拦截器
        addInterceptor(ComboFinishMsgInterceptor())
        //全麦送礼礼物消息 - 数据生成
        addInterceptor(AllMicGiftScreenMsgInterceptor())
        // 全服滚屏拦截器
        if (AppInfo.isYymandApp())
            addInterceptor(AllServiceBroadInterceptor())

        //  弹首冲道具的道具
        addInterceptor(LoveFirstPropsUseTextInterceptor())
        // 首冲道具的道具特效
        addInterceptor(LoveFirstPropsUseEffectInterceptor())
    }

    //收礼链路均由本拦截器结束
    class EndReceiveInterceptor : app.gift.chain.GiftRecvInterceptor {

        /**
         * Returns InterceptorResult.end() without calling chain.process, so it ends every chain
         * that onReceiveGift builds.
         */
        fun doIntercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): InterceptorResult {
            LogInjectManager.info("Inject_ReceiveGiftController\$EndReceiveInterceptor", arrayOf<Any?>("intercept", chain))
            return InterceptorResult.end()
        }

        override fun intercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): Any {
            LogInjectManager.info("Inject_ReceiveGiftController\$EndReceiveInterceptor", arrayOf<Any?>("intercept", chain))
            return doIntercept(chain)
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        override fun release() {
            LogInjectManager.info("Inject_ReceiveGiftController\$EndReceiveInterceptor", arrayOf<Any?>("release"))
        }

        override fun type(): GiftRecvInterceptorType {
            LogInjectManager.info("Inject_ReceiveGiftController\$EndReceiveInterceptor", arrayOf<Any?>("type"))
            return GiftRecvInterceptorType.DATA
        }
    }

    companion object {
        private const val TAG = "ReceiveGiftController"
    }
}
