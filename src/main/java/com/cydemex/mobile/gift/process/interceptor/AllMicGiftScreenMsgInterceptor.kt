/*
 * Turns an all-mic gift broadcast into one sender record and a list of receiver records, then
 * hands them to the chat message controller to add a channel message. Only ReceiveSingleGiftBrod
 * requests that carry allMicBro are handled, and every request still goes on down the chain.
 * Receivers come from the broadcast's receiver JSON list, and each entry's own expand JSON gives
 * its uid. The sender's prop data comes from the broadcast, and its optional growth, noble and
 * medal fields come from a host-keyed section of the receive-expand extInfo JSON.
 */
package com.cydemex.mobile.gift.process.interceptor

import chat.ChatMessageController
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.IntParser
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.AllMicReceiveGiftInfo
import com.cydemex.mobile.gift.model.data.AllMicReceiverUser
import com.cydemex.mobile.gift.model.data.AllMicReceiverUserExpand
import com.cydemex.mobile.gift.model.data.UsedMultipleMessage
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import app.host.HeaderProvider
import services.ServiceLocator
import org.json.JSONObject
import app.gift.chain.GiftInterceptor

/**
 * 有人在全麦送情侣了
 */
class AllMicGiftScreenMsgInterceptor : ScreenMsgInterceptor() {

    // 根据全麦的推送给兼容成单人来处理
    private fun getRealReceivers(
        multipleMessage: UsedMultipleMessage,
        isETaoHuaQianGift: Boolean
    ): List<AllMicReceiveGiftInfo> {
        val realReceivers = mutableListOf<AllMicReceiveGiftInfo>()
        // When recverUserInfosJson is null, the result is an empty list, so the message is added
        // with no receivers.
        multipleMessage.recverUserInfosJson?.let {
            val receivers = JsonParser.parseList(
                it, AllMicReceiverUser::class.java
            )
            for (receiver in receivers) {
                // An entry whose expand parses to null is logged and skipped, so the result can
                // hold fewer entries than the receiver list.
                val expand = JsonParser.parseObject(
                    receiver.getExpand(),
                    AllMicReceiverUserExpand::class.java
                ) as AllMicReceiverUserExpand?

                if (expand != null) {
                    val realReceiver = AllMicReceiveGiftInfo()
                    realReceiver.setUid(IntParser.parseLong(expand.getTarget()))
                    val propsCount: Int
                    // With the flag set, each receiver keeps its own prop id and count from its
                    // expand. Otherwise every receiver gets the broadcast's shared values:
                    // propsCount 3 with two receivers gives each of them a count of 3.
                    if (isETaoHuaQianGift) {
                        realReceiver.setPropsId(expand.getTargetPropId())
                        propsCount = expand.getTargetPropCnt()
                    } else {
                        realReceiver.setPropsId(multipleMessage.propsId)
                        propsCount = IntParser.parseInt(multipleMessage.propsCount.toString())
                    }
                    realReceiver.setPropsCount(propsCount)
                    realReceivers.add(realReceiver)
                } else {
                    Logger.error(
                        "ScreenMsgInterceptor",
                        "getRealReceivers realReceiver is null ,please check !!!!! expand:" +
                            "${receiver.getExpand()}"
                    )
                }
            }
        }
        return realReceivers
    }

    private fun isTaoHuaQian(multipleMessage: UsedMultipleMessage): Boolean {
        // A malformed expand throws here, outside the try in sendAllMicScreenMsg, so the exception
        // leaves intercept before chain.process runs.
        val jsonObject = JSONObject(multipleMessage.expand)
        return if (jsonObject.has("isTaoHuaQian")) {
            // optBoolean also accepts the string "true", and any other value gives false.
            jsonObject.optBoolean("isTaoHuaQian", false)
        } else false
    }

    private fun sendAllMicScreenMsg(allMicBro: UsedMultipleMessage) {
        val checkETaoHuaQian = isTaoHuaQian(allMicBro)
        val realReceivers = getRealReceivers(allMicBro, checkETaoHuaQian)
        val realSender = AllMicReceiveGiftInfo()
        // A missing senderUserInfo gives uid 0.
        realSender.setUid(allMicBro.senderUserInfo?.uid ?: 0L)
        realSender.setPropsId(allMicBro.propsId)
        realSender.setPropsCount(IntParser.parseInt(allMicBro.propsCount.toString()))
        realSender.setGiftHideCount(allMicBro.getReceiveExpand().giftHideCount)
        // Any parse failure in this block is only logged and leaves the optional sender fields
        // unset.
        try {
            // A null extInfo becomes "", which JSONObject rejects, so it ends in the catch.
            val expand = allMicBro.getReceiveExpand().extInfo ?: ""
            val jsonExpand = JSONObject(expand)
            // The host name picks which key holds this sender's section. optString returns "" for
            // an absent key, and JSONObject("") throws, so a missing section also ends in the
            // catch.
            val header = DartsApi.getDartsNullable(HeaderProvider::class.java) as HeaderProvider?
            val host = jsonExpand.optString(header?.getHostName())

            val value = JSONObject(host)

            // Each field is copied only when its key is present, so absent keys leave the record's
            // existing values.
            if (value.has("sendGrowthLogo")) {
                realSender.setSendGrowthLogo(value.optString("sendGrowthLogo"))
            }
            if (value.has("sendGrowthLevel")) {
                realSender.setSendGrowthLevel(value.optInt("sendGrowthLevel"))
            }
            if (value.has("sendNobleId")) {
                realSender.setNobleId(value.optInt("sendNobleId"))
            }
            if (value.has("loveNickMedal")) {
                realSender.setLoveMedal(value.optString("loveNickMedal"))
            }
        } catch (e: Exception) {
            Logger.error("ScreenMsgInterceptor", "sendAllMicScreenMsg parseExpand error:" + e.message)
        }

        // If the host section gave no positive noble id (absent, 0 or negative), the
        // receive-expand's sendNobleId is used.
        if (realSender.getNobleId() <= 0) {
            realSender.setNobleId(allMicBro.getReceiveExpand().sendNobleId)
        }
        // When no controller is registered, no message is added, and nothing is logged.
        val chatController = ServiceLocator.get(ChatMessageController::class.java) as ChatMessageController?
        chatController?.appendAllMicGiftChannelMsg(realSender, realReceivers, checkETaoHuaQian)
    }

    /**
     * Processing is limited to all-mic broadcasts, but the chain's result is returned for every
     * request.
     */
    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        var request = chain.request() as BaseReceiveGiftRequest
        if (request is ReceiveSingleGiftBrod && request.allMicBro != null) {
            onProcessScreenMsg(request)
        }
        return chain.process(request) as InterceptorResult
    }

    /**
     * The type and allMicBro checks are repeated here, so a direct call with another request runs
     * only the parent's handling.
     */
    override fun onProcessScreenMsg(request: BaseReceiveGiftRequest) {
        super.onProcessScreenMsg(request)
        if (request is ReceiveSingleGiftBrod) {
            request.allMicBro?.let {
                Logger.info("ScreenMsgInterceptor", "onProcessAllMicScreenMsg() called ")
                sendAllMicScreenMsg(it)
            }
        }
    }
}
