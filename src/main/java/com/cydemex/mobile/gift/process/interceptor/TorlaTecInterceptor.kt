/*
 * Queues single gift broadcasts for TorlaTec display unless ShieldConfig reports slight effects
 * shielded, in which case TorlaTecManager's maps are reset instead. Only broadcasts whose
 * interExtra.needTorlaTec is still true are queued, and earlier interceptors such as
 * SpecialGiftInterceptor may clear that flag. Every request is then passed to chain.process.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor
import shield.ShieldConfig
import gift.torlatec.TorlaTecManager

class TorlaTecInterceptor : GiftRecvInterceptor {

    /**
     * A null broadcast, interExtra or flag does not equal true, so nothing is queued.
     */
    private fun onProcessTorlaTec(request: BaseReceiveGiftRequest) {
        if (request is ReceiveSingleGiftBrod) {
            Logger.info(TAG, "onProcessTorlaTec called needTorlaTec " + request.normalBroadNormal?.interExtra?.needTorlaTec)
            if (request.normalBroadNormal?.interExtra?.needTorlaTec == true) {
                Logger.info(TAG, "onProcessTorlaTec single")
                TorlaTecManager.getInstance().putTorlaTecQueue(request.normalBroadNormal)
            }
        }
    }

    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        val request = chain.request() as BaseReceiveGiftRequest
        if (request is ReceiveSingleGiftBrod && request.normalBroadNormal == null) {
            Logger.info(TAG, "go next")
        } else {
            val shieldConfig = DartsApi.getDartsNullable(ShieldConfig::class.java)
            // With no ShieldConfig available, the elvis yields false and queuing goes ahead.
            if (shieldConfig?.isShieldSlight() ?: false) {
                // Nothing is queued for this request, and the maps are reset on each request while
                // shielding is on.
                TorlaTecManager.getInstance().resetMaps()
            } else {
                onProcessTorlaTec(request)
            }
        }
        return chain.process(request) as InterceptorResult
    }

    /**
     * The interceptor holds no state, so there is nothing to release.
     */
    override fun release() {
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.DATA

    companion object {

        private const val TAG = "TorlaTecInterceptor"
    }
}
