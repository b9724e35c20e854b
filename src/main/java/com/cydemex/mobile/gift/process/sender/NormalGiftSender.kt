/*
 * Performs the last step of a gift send. It validates the param first, and on failure posts an
 * event on the plugin bus and stops. Otherwise it routes to SendGiftBizManager's multi-receiver or
 * single-receiver call, sets param.unsupportCombo, and then caches the param through
 * CacheGiftWrapper, which release clears.
 */
package com.cydemex.mobile.gift.process.sender

import android.content.Context
import gift.send.param.GiftSendParam
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.duowan.yylove.model.SendGiftBizManager
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent

class NormalGiftSender : FinallySender {


    companion object {
    }

    override fun onFinallySend(context: Context, param: GiftSendParam, withBus: Boolean) {
        LogInjectManager.info("Inject_NormalGiftSender", arrayOf<Any?>("onFinallySend", context, param, withBus))
        val checkResult = GiftSendValidator.checkCommon(context, param)
        // checkCommon returns a pass flag and a reason. The reason goes into
        // OnCheckParamFailEvent, and nothing is cached.
        if (!checkResult.first) {
            val bus = EventApi.getPluginBus("plugin_cydemex") as EventBus
            bus.post(OnCheckParamFailEvent(param.type, param, checkResult.second))
            GiftLog.logInfo("NormalGiftSender", "#sendGift# onFinallySend return")
            return
        }
        sendBusEvent(withBus)
        GiftLog.logInfo("NormalGiftSender", "#sendGift# sendNormalGift called propId ${param.propId}, 全麦：${param.isMultiReceiver}")
        // A multi-receiver param with exactly one receiver takes the single path, and the multi
        // path always disables combo.
        if (param.isMultiReceiver && param.receivers.size != 1) {
            param.unsupportCombo = 1
            SendGiftBizManager.sendGiftToMulti(
                param, param.propId, param.propCount, param.receivers, param.compereUid, param.unsupportCombo, param.combcnt
            )
        } else {
            val seatService = DartsApi.getDartsNullable(SeatService::class.java)
            // The single path reads receivers[0], so it needs at least one receiver. The looked-up
            // seat name replaces any seatName the caller set, and it is empty when SeatService is
            // absent.
            val targetSeatName = seatService?.queryTargetSeatNameByUid(param.receivers[0].uid) ?: ""
            val arGiftService = DartsApi.getDartsNullable(ArGiftService::class.java)
            // Without ArGiftService, unsupportCombo keeps the caller's value.
            if (null != arGiftService) {
                param.unsupportCombo =
                    if (arGiftService.isSupportComboShow(param.propId)) 0 else 1
            }
            param.seatName = targetSeatName
            SendGiftBizManager.sendGift(
                param,
                param.propId, param.propCount,
                param.receivers[0].uid,
                param.receivers[0].nickName,
                param.seatName,
                param.compereUid,
                param.fetchGraffitiUrl,
                param.graffSeqId,
                param.unsupportCombo,
                param.combcnt
            )
        }
        CacheGiftWrapper.cacheGiftWrapper(param)
    }

    override fun release() {
        LogInjectManager.info("Inject_NormalGiftSender", arrayOf<Any?>("release"))
        CacheGiftWrapper.release()
    }
}
