/*
 * Handles broadcast gift-receive requests for all-mic gifts. When a used message is attached, it
 * builds one sender record and a list of per-receiver records, then hands them to
 * GiftChannelMsgApi. intercept filters by request type and calls onProcessScreenMsg2, which runs
 * the parent processing and then sendAllMicScreenMsg. That method asks isTaoHuaQian and
 * buildReceiveInfos, then adds sender fields parsed from the message's extended JSON. This
 * processing happens before the request is passed on, and the request always continues down the
 * chain.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.AllMicReceiveGiftInfo
import com.cydemex.mobile.gift.model.data.AllMicReceiverUser
import com.cydemex.mobile.gift.model.data.AllMicReceiverUserExpand
import com.cydemex.mobile.gift.model.data.UsedMultipleMessage
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.Interceptor
import app.gift.GiftChannelMsgApi
import app.gift.request.ReceiveGiftBroadRequest
import app.api.NetworkHeadersProvider
import org.json.JSONObject
import services.ServiceLocator

/***
 * 全麦礼物 screenMsg 拦截器
 */
class AllMicScreenMsgInterceptor : ScreenMsgInterceptor() {

    /**
     * Only a ReceiveGiftBroadRequest with a non-null usedMessage is processed; every request,
     * processed or not, is then forwarded with chain.process and its result cast to
     * InterceptorResult.
     */
    override fun intercept(chain: Interceptor.Chain): InterceptorResult {
        var request = chain.request() as BaseReceiveGiftRequest

        when (request) {
            //普通礼物接收：
            is ReceiveGiftBroadRequest -> {
                request.usedMessage?.let {
                    onProcessScreenMsg2(request)
                }
            }

            else -> {

            }
        }
        return chain.process(request) as InterceptorResult
    }


    /**
     * Parent processing runs first; the all-mic message is only sent for a broadcast request whose
     * usedMessage is present, so other request types get just the parent behaviour.
     */
    override fun onProcessScreenMsg2(request:BaseReceiveGiftRequest) {
        super.onProcessScreenMsg2(request)
        when (request) {
            is ReceiveGiftBroadRequest -> {
                val usedMessage = request.usedMessage
                usedMessage?.let {
                    Logger.info(TAG, "onProcessAllMicScreenMsg() called ")
                    sendAllMicScreenMsg(it)
                }
            }
            else -> {

            }
        }
    }

    private fun sendAllMicScreenMsg(usedMultipleMessage: UsedMultipleMessage) {
        // Computed once and shared, so the receiver entries and the channel message agree on
        // whether per-receiver props apply.
        val isTaoHuaQian = isTaoHuaQian(usedMultipleMessage)
        val allMicReceiveGiftInfos = buildReceiveInfos(usedMultipleMessage, isTaoHuaQian)

        val sendGiftSingleInfo = AllMicReceiveGiftInfo()
        // A missing sender info leaves uid as 0.
        sendGiftSingleInfo.uid = usedMultipleMessage.senderUserInfo?.uid ?: 0
        sendGiftSingleInfo.propsId = usedMultipleMessage.propsId
        sendGiftSingleInfo.propsCount = StringUtils.safeParseInt(usedMultipleMessage.propsCount.toString())
        sendGiftSingleInfo.giftHideCount = usedMultipleMessage.receiveExpand.giftHideCount
        //把全麦发送者隐藏字段整合进对象后，发布消息

        try {
            //取全麦发送者有用信息
            var receiveExpand = usedMultipleMessage.receiveExpand.extInfo ?: ""
            var expand = JSONObject(receiveExpand)
            // The sender's extras sit in a nested JSON object keyed by the host name from
            // NetworkHeadersProvider; a missing extInfo or key leaves nothing parsable, so control
            // falls to the catch and the optional sender fields keep their defaults.
            var ytsinfo = expand.optString(DartsApi.getDartsNullable(NetworkHeadersProvider::class.java).hostName)
            var ytsinfoobj = JSONObject(ytsinfo)

            // Each field is copied only when its key exists, so absent keys never overwrite
            // defaults with opt* fallback values.
            if (ytsinfoobj.has("sendGrowthLogo"))
            {sendGiftSingleInfo.sendGrowthLogo = ytsinfoobj.optString("sendGrowthLogo")}
            if (ytsinfoobj.has("sendGrowthLevel"))
            {sendGiftSingleInfo.sendGrowthLevel = ytsinfoobj.optInt("sendGrowthLevel")}
            if (ytsinfoobj.has("sendNobleId")) sendGiftSingleInfo.nobleId = ytsinfoobj.optInt("sendNobleId")
            if (ytsinfoobj.has("loveNickMedal")) sendGiftSingleInfo.loveMedal = ytsinfoobj.optString("loveNickMedal")
        } catch (throwable: Exception) {
            Logger.error(ScreenMsgInterceptor.TAG, "sendAllMicScreenMsg parseExpand error:" + throwable.message)
        }
        // The noble id from the extras wins when positive; e.g. if the extras lack sendNobleId or
        // give 0, receiveExpand.sendNobleId is used instead.
        if(sendGiftSingleInfo.nobleId <= 0){
            sendGiftSingleInfo.nobleId = usedMultipleMessage.receiveExpand.sendNobleId
        }

        // If no GiftChannelMsgApi service is registered, nothing is sent.
        ServiceLocator.getService(GiftChannelMsgApi::class.java)?.appendAllMicGiftChannelMsg(sendGiftSingleInfo, allMicReceiveGiftInfos, isTaoHuaQian)
    }

    private fun isTaoHuaQian(usedMultipleMessage: UsedMultipleMessage): Boolean {
        // An absent flag means false; a parse failure of expand is not caught here and propagates
        // out through sendAllMicScreenMsg.
        val jsonObject = JSONObject(usedMultipleMessage.expand)
        return if (jsonObject.has("isTaoHuaQian")) {
            jsonObject.optBoolean("isTaoHuaQian", false)
        } else {
            false
        }
    }


    private fun buildReceiveInfos(
        usedMultipleMessage: UsedMultipleMessage, isTaoHuaQian: Boolean
    ): List<AllMicReceiveGiftInfo> {
        val allMicReceiveGiftInfos = mutableListOf<AllMicReceiveGiftInfo>()
        //全麦礼物实际接收坑位
        usedMultipleMessage.recverUserInfosJson?.let { json ->
            val receivers: List<AllMicReceiverUser> = JsonParser.parseJsonList(json, AllMicReceiverUser::class.java)
            receivers.forEach { allMicReceiverUser ->
                val realReceiver: AllMicReceiverUserExpand? =
                    JsonParser.parseJsonObject(allMicReceiverUser.expand, AllMicReceiverUserExpand::class.java)
                // Receivers whose expand does not parse are logged and skipped, so the result can
                // be shorter than the receiver JSON list.
                if (realReceiver != null) {
                    val allMicReceiveGiftInfo = AllMicReceiveGiftInfo().apply {
                        this.uid = StringUtils.safeParseLong(realReceiver.target)
                        // For a TaoHuaQian gift each receiver keeps its own target prop id and
                        // count; otherwise every receiver gets the message-wide values, e.g.
                        // propsId 20 with count 3 gives each entry 20 and 3.
                        this.propsId =
                            if (isTaoHuaQian) realReceiver.targetPropId else usedMultipleMessage.propsId
                        this.propsCount =
                            if (isTaoHuaQian) realReceiver.targetPropCnt else StringUtils.safeParseInt(usedMultipleMessage.propsCount.toString())
                    }
                    allMicReceiveGiftInfos.add(allMicReceiveGiftInfo)
                } else {
                    Logger.error(
                        ScreenMsgInterceptor.TAG,
                        "getRealReceivers realReceiver is null ,please check !!!!! expand:${allMicReceiverUser.expand}"
                    )
                }
            }
        }
        return allMicReceiveGiftInfos
    }


}
