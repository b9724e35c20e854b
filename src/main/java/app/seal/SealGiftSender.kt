/*
 * Sends a seal gift by validating the param, filling an expand object with target, seat and combo
 * details, running the pre-send alert check, and then paying through SealPluginModel with the
 * expand serialized to JSON. The steps run in that order, and the method returns early when
 * validation fails, so an invalid param triggers no alert and no payment. param's compereUid is
 * changed in place, so the caller sees the updated value afterwards.
 */
package app.seal

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.json.JsonParser
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand
import com.cydemex.mobile.gift.process.sender.CacheGiftWrapper
import com.cydemex.mobile.gift.process.sender.FinallySender
import com.cydemex.mobile.gift.process.sender.GiftSendValidator
import gift.send.param.GiftSendParam
import app.channel.ChannelContext
import app.gift.SeatInfoProvider
import sendgift.alert.SendNorneRiaManager
import seal.SealPluginModel

class SealGiftSender : FinallySender {

    companion object {
        private const val TAG = "SealGiftSender"
    }

    override fun onFinallySend(context: Context, param: GiftSendParam, sendBus: Boolean) {
        LogInjectManager.info("Inject_SealGiftSender", "onFinallySend", context, param, sendBus)
        // 检查数据是否有问题
        val checkRet = GiftSendValidator.checkCommon(context, param)
        // checkCommon returns a pair of a pass flag and a message. On failure the message goes out
        // in a check-fail event with type 3, and nothing after this runs.
        if (!checkRet.first) {
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                        3,
                        param,
                        checkRet.second
                )
            )
            GiftLog.instance.logInfo(TAG, "#sendGift# #sendSeal# checkCommon return")
            return
        }

        GiftLog.instance.logInfo(TAG, "#sendGift# #sendSeal# called propId " + param.propId)
        sendBusEvent(sendBus)

        val expand = SSendGiftInfoExpand()

        val isUnSupportCombo = false

        // Nullable. Without a seat provider, the seat name passed below is null and compereUid
        // keeps its original value.
        val seatInfoProvider = DartsApi.getDartsNullable( SeatInfoProvider::class.java)

        // receivers[0] is read here without a guard, so param.receivers must be non-empty by this
        // point. The second value of the returned pair is handed to the alert check below.
        val pc = SendGiftBizManager.instance.fillInGiftInfoExpand(
            expand,
            param.compereUid,
            param.targetUid,
            param.targetNick,
            seatInfoProvider?.queryTargetSeatNameByUid(
                param.receivers[0].uid
            ),
            false,
            0,
            param.isUnsupportCombo,
            param.receivers.size,
            param.propCount,
            param.propId,
            isUnSupportCombo
        )
        // 豆组合
        val douTeamParam = pc.second
        // Set after the fill step, so the serialized expand carries 1 here whatever that step
        // wrote.
        expand.unsupportCombo = 1

        val type: Int
        // Compares against the compereUid the caller supplied, before the reassignment below. For
        // example, target 100 with compere 100 gives type 1, and target 200 with compere 100 gives
        // 2.
        if (param.targetUid == param.compereUid) {
            type = 1
        } else {
            type = 2
        }

        // Replaces compereUid with the compere the seat provider reports for the first receiver,
        // asking with 0 when there are no receivers; a null answer keeps the old value. Both the
        // alert check and the payment use the replaced value.
        param.compereUid = seatInfoProvider?.queryTargetCompereByUid(
            if (param.receivers.isNotEmpty())
                param.receivers[0].uid
            else
                0
        ) ?: param.compereUid

        // 送礼物之前弹窗处理
        SendNorneRiaManager.instance.checkParamsIfAlert2(
            ChannelContext.instance.sid,
            ChannelContext.instance.ssid,
            LoginManager.getUid(),
            param.compereUid,
            douTeamParam,
            param,
            expand
        )

        // Failures in JSON serialization or payment are caught and logged, not rethrown, so the
        // caller always sees a normal return.
        try {
            val expandString = JsonParser.toJson(expand)
            val plugin = SealPluginModel.getInstance()
            // If getInstance returns null, no payment is made, yet the log line below still runs.
            // The count sent is combcnt times propCount, so 3 combos of 2 give 6.
            plugin?.payForSeal(
                expandString,
                param.compereUid,
                param.targetUid,
                type,
                4,
                param.propId,
                param.combcnt * param.propCount
            )

            GiftLog.instance.logInfo(TAG, "#sendGift# #sendSeal# send protocol, param:$param, expand:$expand")
        } catch (e: Exception) {
            GiftLog.instance.logErrorWithArgs(TAG, "#sendGift# #sendSeal# error", e)
        }
    }

    override fun release() {
        LogInjectManager.info("Inject_SealGiftSender", "release")
        // Release is delegated to CacheGiftWrapper; this sender holds no fields of its own.
        CacheGiftWrapper.release()
    }

    override fun sendBusEvent(sendBus: Boolean) {
        LogInjectManager.info("Inject_SealGiftSender", "sendBusEvent", sendBus)
        // Only logs and delegates; whether a bus event is posted is decided in the supertype.
        super.sendBusEvent(sendBus)
    }

}
