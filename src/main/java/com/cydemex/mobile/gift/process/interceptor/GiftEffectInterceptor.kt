/*
 * Intercepts received-gift requests and, for single-gift broadcasts that carry normal broadcast
 * data, posts full-screen effect events to the "plugin_cydemex" event bus before handing the
 * request down the chain. intercept delegates to interceptWithResult, which first posts any
 * graffiti effect synchronously, then starts the consumption-based lookup on an IO coroutine, and
 * always forwards the request without waiting for it. The consumption path reads effect tiers,
 * price and name from GiftInfoProvider, computes price times count, and on the main thread posts
 * the single highest tier reached. Tier effects are gated by canShowGiftEffect; the graffiti
 * effect is not.
 */
package com.cydemex.mobile.gift.process.interceptor

import app.event.args.SvgaShowedEvent

import services.ServiceLocator

import android.text.TextUtils

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.LovePluginGiftProto.EffectInfo
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

import app.gift.GiftEffectChecker
import app.gift.GiftInfoProvider
import app.gift.chain.GiftInterceptor.InterceptorChain
import app.gift.chain.GiftRecvInterceptor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 礼物特效拦截器
 */
class GiftEffectInterceptor : GiftRecvInterceptor {

    companion object {}

    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("type"))
        )
        return GiftRecvInterceptorType.DATA
    }

    override fun release() {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("release"))
        )
    }

    /**
     * Only logs and delegates; interceptWithResult logs again under the same "intercept" label, so
     * each call produces two log entries.
     */
    override fun intercept(chain: InterceptorChain): InterceptorResult {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("intercept", chain))
        )
        return interceptWithResult(chain)
    }

    fun interceptWithResult(chain: InterceptorChain): InterceptorResult {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("intercept", chain))
        )
        val request = chain.request() as BaseReceiveGiftRequest
        // Other request types pass this test, but both handlers return at once for them, so only
        // single-gift broadcasts with non-null normalBroadNormal ever produce an effect.
        if (request !is ReceiveSingleGiftBrod || request.normalBroadNormal != null) {
            onProcessGraffitiGiftEffect(request)
            onProcessEffectByConsume(request)
        }
        // Reached in every case, so effect lookup never delays or blocks the rest of the chain.
        return chain.process(request) as InterceptorResult
    }


    /**
     * 处理广播，显示特效
     */
    private fun onProcessEffectByConsume(request: BaseReceiveGiftRequest) {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("onProcessEffectByConsume", request))
        )
        if (request !is ReceiveSingleGiftBrod) {
            return
        }
        // The provider lookups run off the main thread in a GlobalScope coroutine, which release
        // does not cancel.
        GlobalScope.launch(Dispatchers.IO) {
            // The non-null assertion depends on the check in interceptWithResult that guards this
            // call.
            val nRequest = request.normalBroadNormal!!
            val propsId = nRequest.propsId
            // A missing provider or a null effect list ends the coroutine with a warning and no
            // effect.
            val effectList: List<EffectInfo> = ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftEffect(propsId)
                    ?: run {
                        Logger.warn("GiftEffectInterceptor", "onProcessEffectByConsume called return effectList is null")
                        return@launch
                    }

            // With no provider the price falls back to 0, so only tiers whose value is 0 or less
            // can match.
            val price: Int = ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftPrice(propsId)
                    ?: 0

            val giftName = ServiceLocator.getService(GiftInfoProvider::class.java)?.getGiftName(propsId)
            // Int product widened to Long later; for example price 10 and count 3 give 30.
            val totalYbi = price * nRequest.count

            // Effect events are posted from the main thread.
            withContext(Dispatchers.Main) {
                Logger.debug("GiftEffectInterceptor", "onProcessEffectByConsume called propsId :$propsId , giftName:$giftName , price:$price , count:${nRequest.count} , totalYbi:$totalYbi")
                parseLoveEffectByPropsId(request.normalBroadNormal, effectList, totalYbi.toLong())
            }
        }
    }


    // 按数值从大到小查找当前值已达到的特效并显示
    private fun parseLoveEffectByPropsId(giftInfo: GiftNormalReceiveBroadInfo?, effectList: List<EffectInfo>, currentValue: Long) {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("parseLoveEffectByPropsId", giftInfo, effectList, currentValue))
        )
        // Assumes tiers are stored in ascending value order: with values 10, 100, 1000 and
        // currentValue 150, 1000 is skipped and the 100 tier is chosen.
        for (i in effectList.indices.reversed()) {
            val effect = effectList[i]
            val effectValue = effect.value.toLong()
            if (effectValue > currentValue) {
                continue
            }
            Logger.debugFormat("GiftEffectInterceptor", "love effect gift show value %d, currentValue:%d", effectValue, currentValue)
            Logger.debug("GiftEffectInterceptor", "mp4key effect：$effect")
            val fullscreenEffectSvga = effect.fullscreenEffectSvga
            val fullscreenEffectMp4WithKeys = effect.fullscreenEffectMp4WithKeys
            val isMp4WithKeys = fullscreenEffectMp4WithKeys?.isNotEmpty() == true

            // A non-empty keyed MP4 takes precedence over the plain MP4, and any MP4 takes
            // precedence over the SVGA.
            val mp4Url = if (isMp4WithKeys) effect.fullscreenEffectMp4WithKeys else effect.fullscreenEffectMp4

            // A tier with neither a usable MP4 nor SVGA is passed over and the next lower tier is
            // tried.
            if (mp4Url != null && !TextUtils.isEmpty(mp4Url)) {

                Logger.debugFormat("GiftEffectInterceptor", "love effect gift show mp4 %s", mp4Url)
                // A refusal ends the whole search; lower tiers are not tried.
                if (!canShowGiftEffect()) {
                    return
                }

                if (isMp4WithKeys) {
                    // The keyed event is posted only when parseMp4Keys emits, carrying the emitted
                    // value; if no GiftEffectChecker is registered in ServiceLocator, nothing is
                    // posted.
                    ServiceLocator.getService(GiftEffectChecker::class.java)?.parseMp4Keys(giftInfo, effect)?.subscribe {
                        LogInjectManager.info(
                                "Inject_GiftEffectInterceptor",
                                *(arrayOf<Any?>("parseLoveEffectByPropsId\$lambda-0", mp4Url, it))
                        )
                        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                                SvgaShowedEvent(mp4Url, true, it)
                        )
                    }
                } else {
                    (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                            SvgaShowedEvent(mp4Url, true)
                    )
                }
                // At most one tier effect is posted per broadcast.
                return
            } else if ((fullscreenEffectSvga != null) && !TextUtils.isEmpty(fullscreenEffectSvga)) {
                Logger.debugFormat("GiftEffectInterceptor", "love effect gift show svga %s", fullscreenEffectSvga)
                // Same gate as the MP4 branch; the SVGA event is posted with false as the second
                // argument.
                if (!canShowGiftEffect()) {
                    return
                }
                (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                        SvgaShowedEvent(fullscreenEffectSvga, false)
                )

                return
            }
        }

    }

    /**
     * 涂鸦礼物特效
     */
    private fun onProcessGraffitiGiftEffect(request: BaseReceiveGiftRequest) {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("onProcessGraffitiGiftEffect", request))
        )
        if (request !is ReceiveSingleGiftBrod) {
            return
        }
        // Broadcasts without normal data, or with no expendInfo, post no graffiti effect.
        val requestNormal = request.normalBroadNormal ?: return
        requestNormal.expendInfo?.let {
            it.run {
                if (graffitiSvgaUrl == null || TextUtils.isEmpty(graffitiSvgaUrl)) {
                    return
                }

                // Posted with 2 as the third argument and without consulting canShowGiftEffect, so
                // one gift can trigger both a graffiti effect and a tier effect.
                Logger.debugFormat("GiftEffectInterceptor", "showGraffitiGiftSvga svga %s", graffitiSvgaUrl);

                (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                        SvgaShowedEvent(graffitiSvgaUrl, false, 2)
                )
            }

        }
    }

    /**
     * 查询是否允许显示礼物特效
     */
    private fun canShowGiftEffect(): Boolean {
        LogInjectManager.info(
                "Inject_GiftEffectInterceptor",
                *(arrayOf<Any?>("canShowGiftEffect"))
        )
        // Looked up through DartsApi rather than ServiceLocator, which parseMp4Keys uses.
        val giftEffectChecker = DartsApi.getDartsNullable(GiftEffectChecker::class.java)
        // When no checker is available, effects are allowed by default.
        return giftEffectChecker?.canShowGiftEffect()
                ?: true
    }

}
