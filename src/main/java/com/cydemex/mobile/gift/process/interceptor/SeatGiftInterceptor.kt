/*
 * Plays a gift's mic effect on the receiver's seat for single-gift broadcasts whose gift info is
 * marked as a mic effect. The gift's expand data gives the receiver uid and whether the gift is in
 * the current channel. The engagement model gives an activity id, and the seat lookup gives the
 * seat's position and size. When the receiver is seated, the effect plays through BottomItemStyle
 * and a SeatEffectInfo is posted on the EventBus. Every request then goes on down the chain.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.solvario.gift.buss.bean.GiftExpandParser
import com.solvario.giftlib.core.bean.isMicEffect
import com.solvario.giftlib.core.bean.micEffectUrl
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift.BottomItemStyle
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import effect.SeatEffectInfo
import seat.SeatManager
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor
import love.gift.seat.LoveGiftElveZaInfo

/**
 *   坐席礼物
 */
class SeatGiftInterceptor : GiftRecvInterceptor {
    override fun type(): GiftRecvInterceptorType {
        return GiftRecvInterceptorType.DATA
    }

    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        val any = chain.request() as BaseReceiveGiftRequest

        if (any is ReceiveSingleGiftBrod) {
            // Comparing to true skips the effect when giftBroInfo or giftInfo is null.
            if (any.giftBroInfo?.giftInfo?.isMicEffect() == true) {
                onProcessEffect(any)
            }
        }
        return chain.process(any) as InterceptorResult
    }

    private fun onProcessEffect(request: BaseReceiveGiftRequest) {
        if (request is ReceiveSingleGiftBrod) {
            Logger.info("SeatGiftInterceptor", "onProcessEffect single")
            val giftBroInfo = request.giftBroInfo
            // expend is null when giftBroInfo is null, and then the channel check below fails and
            // only the warning is logged.
            val expend = giftBroInfo?.let {
                GiftExpandParser.parse(it)
            }
            val micEffectUrl = request.giftBroInfo?.giftInfo?.micEffectUrl() ?: ""

            val engagementModel = LoveModelManager.getModel2(LoveEngagementModel::class.java)
            // Without an engagement model, playType is 0.
            val playType = engagementModel?.activityId ?: 0

            // plays the mic effect on the receiver's seat, if the receiver is seated
            fun postEventAction() {
                // A missing receiver uid becomes 0 and is still used for the seat lookup, so
                // effects play only for a seated user.
                val receiverUid = expend?.getReceiverUid() ?: 0L
                val seatInfo = LoveGiftElveZaInfo(receiverUid, playType, SeatManager.findSeatView(receiverUid))
                if (seatInfo.isUserInSeat()) {
                    // Both the play point and seatGiftSize are pairs, and each is converted to
                    // floats in first, second order for the event.
                    val currentLocation = seatInfo.getPlayXY(null)
                    val size = seatInfo.seatGiftSize
                    // If BottomItemStyle is not available, play is skipped, but the SeatEffectInfo
                    // event is still posted.
                    DartsApi.getDartsNullable(BottomItemStyle::class.java)?.play(
                        micEffectUrl,
                        request.giftBroInfo?.propsId ?: 0,
                        request.giftBroInfo?.giftInfo?.name ?: ""
                    )
                    EventBus.getDefault().post(
                        SeatEffectInfo(
                            currentLocation.first.toFloat(),
                            currentLocation.second.toFloat(),
                            size.first.toFloat(),
                            size.second.toFloat(),
                            micEffectUrl,
                            request.giftBroInfo?.propsId ?: 0,
                            request.giftBroInfo?.giftInfo?.name ?: "",
                            seatInfo
                        )
                    )
                }
            }

            // Both the current-channel check and a non-empty URL are needed. An empty URL in the
            // current channel does nothing and logs nothing, while a gift from another channel
            // only logs a warning.
            if (expend?.isInCurrentChannel() == true) {
                if (micEffectUrl.isNotEmpty()) {
                    Logger.debug("SeatGiftInterceptor", "micEffect onProcessEffect effect :$micEffectUrl")
                    postEventAction()
                }
            } else {
                Logger.warn("SeatGiftInterceptor", "onProcessEffect single is not current channel")
            }
        }
    }

    companion object {
    }

    override fun release() {
    }
}
