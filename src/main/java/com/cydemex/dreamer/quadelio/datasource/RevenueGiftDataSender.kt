/*
 * Sends gifts for the love room through the revenue gift service and turns the results and
 * incoming gift broadcasts into events for the rest of the app. sendSingleGift and sendMultiGift
 * build a request and hand it to a callback object; the callback's onSuccess and onFail lead to
 * onConsumeAndUseAck or onConsumeFailed. Those two post result events on the plugin bus and the
 * default EventBus, then close the matching send report. The @BusEvent handlers drop events whose
 * appId is not the love app id. They then turn broadcasts into ReceiveSingleGiftBrod posts or
 * forward them to GiftSendReceiveManager. initialize has to bind events before the handlers are
 * attached.
 */
package com.cydemex.dreamer.quadelio.datasource

import roominfo.GiftRoomInfoProvider
import giftevent.ConsumeConfirmEvent
import giftevent.GiftComboFinishEvent
import giftevent.GiftUsedPropScreenEvent
import giftevent.SingleGiftBroadcastEvent
import giftpolicy.GiftPolicies
import nickaudit.NickAuditUtil
import giftresult.GiftSendResultEvent
import services.ServiceLocator
import app.event.args.GiftResultEvent
import app.event.args.SendGiftAckEvent
import app.gift.GiftInfoProvider
import app.gift.message.GiftMessageConverter
import app.user.UserCore
import com.solvario.giftlib.core.bean.GiftBeanUtil
import com.solvario.giftlib.core.bean.StreamEffectInfo
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.lovebase.utils.repository.PreferencesHelper
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.PluginBus
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.gift.RoomRevenueType
import com.yy.mobile.plugin.fennero.core.gift.event.MultiGiftBroadcastInfoEvent
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.NumberParser
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.GiftSendReceiveManager
import com.cydemex.mobile.gift.model.LovePluginGiftProto.GiftSendAck
import com.cydemex.mobile.gift.model.LovePluginGiftProto.GiftSendUser
import com.cydemex.mobile.gift.model.LovePluginGiftProto.ReceiveGiftExpandInfo
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveGiftComboFinishBrod
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.hiidostatistic.MetricFactory
import tv.athena.gift.core.giftapi.IGiftRequestCallback
import tv.athena.gift.core.giftapi.IGiftService
import tv.athena.gift.core.giftapi.bean.ConsumeConfirmMessageV2
import tv.athena.gift.core.giftapi.bean.GiftBroInfo
import tv.athena.gift.core.giftapi.bean.MultiGiftInfo
import tv.athena.gift.core.giftapi.bean.SendGiftFailInfo
import tv.athena.gift.core.giftapi.callbackresult.SendGiftResult
import tv.athena.gift.core.giftapi.requestparam.SendGiftParam
import tv.athena.gift.core.giftapi.requestparam.SendGiftParamV2
import org.json.JSONObject

object RevenueGiftDataSender : EventCompat {

    /**
     * Created on the first onEventBind and kept afterwards, so binding again reuses the same
     * proxy.
     */
    private var eventBinder: EventBinder? = null

    /**
     * Read again from the love room info on every access, so a request picks up the room's current
     * app id.
     */
    private val appId: Int
        get() = GiftRoomInfoProvider.getRoomInfo(RoomType.ROOM_LOVE).appId.toInt()

    /**
     * Like appId, taken from the love room info on each read and narrowed from its stored type
     * with toInt.
     */
    private val userChannel: Int
        get() = GiftRoomInfoProvider.getRoomInfo(RoomType.ROOM_LOVE).usedChannel.toInt()

    /**
     * Null when the revenue manager has no revenue for the love room; the send methods then make
     * no request, and no callback or event follows.
     */
    private val giftService: IGiftService?
        get() {
            val revenue = RevenueManager.getInstance().getRevenue(RoomType.ROOM_LOVE)
            return revenue?.giftService
        }

    /**
     * @param sid
     * @param ssid
     * @param propsId         道具id
     * @param count           道具数量
     * @param senderuid       发送者uid
     * @param sendernickname  发送者昵称
     * @param recveruid       接收者uid
     * @param expand          扩展字段
     */
    fun sendSingleGift(sid: Long, ssid: Long, propsId: Long, count: Int, senderuid: Long, sendernickname: String?, recveruid: Long, recvernickname: String?, expand: String?) {
        val param = SendGiftParam.SendGiftParamBuilder.aSendGiftParam()
                .appId(appId)
                .channelId(userChannel)
                .propsId(propsId.toInt())
                .count(count)
                .senderuid(senderuid)
                .sendernickname(sendernickname)
                .recveruid(recveruid)
                .recvernickname(recvernickname)
                .sid(sid)
                .ssid(ssid)
                .expand(expand)
                .isAutoBuy(true)
                .build()
        // Shows the request built with auto-buy on.
        GiftLog.instance.logInfo("RevenueGiftDataSender", "#sendGift# sendSingleGift called : $param")

        val giftInfoProvider = ServiceLocator.getService<GiftInfoProvider>(GiftInfoProvider::class.java)
        // Falls back to type 2 when no GiftInfoProvider is registered or it has no type for the
        // gift; the type is later passed as a string in SendGiftAckEvent.
        val giftType = giftInfoProvider?.getGiftType(propsId) ?: 2

        giftService?.sendGiftToUser(param, SingleGiftSendCallback(senderuid, propsId, giftType, recveruid))
    }

    /**
     * Holds the request's sender, gift, type and single receiver, because the service reports only
     * the result. Both outcomes wrap the receiver in a one-item list.
     */
    private class SingleGiftSendCallback(val senderuid: Long, val propsId: Long, val giftType: Int, val recveruid: Long) : IGiftRequestCallback<SendGiftResult> {
        override fun onSuccess(data: SendGiftResult?) {
            Logger.debug("RevenueGiftDataSender", "sendSingleGift 送礼成功！")
            onConsumeAndUseAck(senderuid, propsId, data, giftType, listOf(recveruid))
        }

        override fun onFail(code: Int, info: SendGiftFailInfo?) {
            Logger.warn("RevenueGiftDataSender", "sendSingleGift 送礼失败！ code = $code, failReason:${info?.failReason}")
            // Missing fail info becomes empty strings, so onConsumeFailed always gets a non-null
            // failReason from this path.
            onConsumeFailed(senderuid, propsId, code, info?.seq ?: "", info?.failReason ?: "", giftType, listOf(recveruid), info?.expand ?: "")
        }
    }

    fun sendMultiGift(sid: Long, ssid: Long, propsId: Long, count: Int, senderuid: Long, sendernickname: String?, recvUserList: List<GiftSendUser?>, expand: String?) {

        // Null entries are dropped, so a list holding only nulls sends a request with no target
        // users. yyno is turned into a string for the target.
        val recvUsers = recvUserList.filterNotNull().map { user ->
            SendGiftParamV2.TargetUser(user.uid, user.yyno.toString(), user.nickName, user.expand)
        }

        val param = SendGiftParamV2.SendGiftParamV2Builder.aSendGiftParam()
                .appId(appId)
                .channelId(userChannel)
                .propsId(propsId.toInt())
                .count(count)
                .senderuid(senderuid)
                .sendernickname(sendernickname)
                .targetUsers(recvUsers)
                .sid(sid)
                .ssid(ssid)
                .expand(expand)
                .isAutoBuy(true)
                .build()
        GiftLog.instance.logInfo("RevenueGiftDataSender", "#sendGift# sendMultiGift called : $param")
        val giftInfoProvider = ServiceLocator.getService<GiftInfoProvider>(GiftInfoProvider::class.java)
        val giftType = giftInfoProvider?.getGiftType(propsId) ?: 2

        // The built TargetUser list, not the caller's list, goes to the callback, so its receivers
        // are rebuilt from those targets.
        giftService?.sendGiftToMultiUser(param, MultiGiftSendCallback(senderuid, propsId, giftType, recvUsers))
    }

    /**
     * Receiver uids are not taken from TargetUser.uid. They are read from the "target" key of each
     * user's expand JSON.
     */
    private class MultiGiftSendCallback(val senderuid: Long, val propsId: Long, val giftType: Int, val recvUserList: List<SendGiftParamV2.TargetUser>) : IGiftRequestCallback<SendGiftResult> {
        override fun onSuccess(data: SendGiftResult?) {
            Logger.debug("RevenueGiftDataSender", "sendMultiGift 送礼成功！")
            val recverList = ArrayList<Long>()
            for (recv in recvUserList) {
                val jo = JSONObject(recv.expand)
                // optString returns an empty string when "target" is absent; that string then goes
                // to NumberParser.parseLong.
                val target = NumberParser.parseLong(jo.optString("target"))
                recverList.add(target)
            }
            onConsumeAndUseAck(senderuid, propsId, data, giftType, recverList.toList())
        }

        override fun onFail(code: Int, info: SendGiftFailInfo?) {
            Logger.warn("RevenueGiftDataSender", "sendMultiGift 送礼失败！ code = $code, failReason:${info?.failReason}")
            val recverList = ArrayList<Long>()
            for (recv in recvUserList) {
                val jo = JSONObject(recv.expand)
                val target = NumberParser.parseLong(jo.optString("target"))
                recverList.add(target)
            }
            // Unlike the single path, failReason may stay null here; onConsumeFailed then uses its
            // default message.
            onConsumeFailed(senderuid, propsId, code, info?.seq ?: "", info?.failReason, giftType, recverList.toList(), info?.expand ?: "")
        }
    }

    /**
     * 消费和使用确认
     */
    private fun onConsumeAndUseAck(senderuid: Long, propsId: Long, data: SendGiftResult?, giftType: Int, recvList: List<Long>) {

        GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onConsumeAndUseAck called data:$data")

        // A null result or a null resInfo ends the method early, so no success events are posted
        // and the send report is not stopped.
        val current = data ?: return
        val consumeAckInfo = current.resInfo ?: return
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(GiftResultEvent(consumeAckInfo.code, consumeAckInfo.expend))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(SendGiftAckEvent(1, consumeAckInfo.propsId, "", consumeAckInfo.expend, giftType.toString(), recvList))
        // Events go out in a fixed order: plugin-bus GiftResultEvent, then SendGiftAckEvent with
        // code 1, then GiftSendResultEvent with code 0 on the default bus.
        EventBus.getDefault().post(GiftSendResultEvent(0, "送礼成功", senderuid, recvList, propsId.toInt()))

        // Only gift id 20118 sets this user preference flag; it is written with apply, so the disk
        // write is asynchronous.
        if (data.resInfo.propsId == 20118L) {
            PreferencesHelper.getUserPreferences().edit().putBoolean("BiXinGiftSent", true).apply()
        }
        // The success path stops the report with the code and seq from resInfo.
        sendGiftReport(data.resInfo.code, data.resInfo.seq)
    }

    private fun onConsumeFailed(senderuid: Long, propsId: Long, code: Int, seq: String, failReason: String?, giftType: Int, recvList: List<Long>, expand : String) {

        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(GiftResultEvent(code, failReason))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(SendGiftAckEvent(code, propsId, failReason, expand,giftType.toString(), recvList))
        // The code pairs -500 with a network-error message. Any other code uses the server's
        // failReason, or a generic failure text when that is null.
        val msg: String? = if (code == -500) {
            "送礼失败：网络异常"
        } else {
            failReason ?: "送礼失败"
        }
        EventBus.getDefault().post(GiftSendResultEvent(code, msg, senderuid, recvList, propsId.toInt()))
        // Stops the report found by the failure seq; an empty seq from the single-gift path goes
        // through NumberParser like any other.
        sendGiftReport(code, seq)
    }

    @BusEvent
    fun onReceiveSingleGiftBroadcast(args: SingleGiftBroadcastEvent) {
        val currentEventArgs = args
        // Broadcasts from any other app id are ignored here, before any parsing or refresh.
        if (currentEventArgs.appId != RoomRevenueType.LOVE.appId.toInt()) return
        val bro = currentEventArgs.giftBroInfo

        Logger.debug("RevenueGiftDataSender", "onReceiveSingleGiftBroadcast called1 giftId:${currentEventArgs.giftBroInfo.propsId}, giftInfo:${bro.giftInfo}")
        onReceiveSingleGift(bro)
        // The gift library is refreshed after the broadcast is posted.
        GiftLibWrapper.refresh()
    }

    @BusEvent
    fun onReceiveMultiGiftBroadcast(args: MultiGiftBroadcastInfoEvent) {
        val currentEventArgs = args
        if (currentEventArgs.appId != RoomRevenueType.LOVE.appId.toInt()) return

        val giftInfo = currentEventArgs.multiGiftInfo.giftInfo
        val giftId = currentEventArgs.multiGiftInfo.propsId
        // Conversion errors are caught inside onReceiveMultiGift, so the refresh below still runs
        // after a bad broadcast.
        onReceiveMultiGift(currentEventArgs.multiGiftInfo)
        GiftLibWrapper.refresh()
        Logger.debug("RevenueGiftDataSender", "onReceiveMultiGiftBroadcast called gift id:$giftId, giftInfo:$giftInfo")
    }

    /**
     * Y币二次确认，购买成功，确认单播
     */
    @BusEvent
    fun onReceiveConsumeConfirmMessageV2(args: ConsumeConfirmEvent) {
        if (args.appId != RoomRevenueType.LOVE.appId.toInt()) return
        Logger.debug("RevenueGiftDataSender", "onReceiveConsumeConfirmMessageV2 called")
        // The message may be null; onPurchaseSuccess then returns without posting.
        onPurchaseSuccess(args.message)
    }

    /**
     * 礼物连储状态句柄回调
     */
    @BusEvent
    fun onGiftComboFinish(event: GiftComboFinishEvent) {
        // Logged before the app id filter, so combo-finish events from other apps show in the log
        // too.
        Logger.debug("RevenueGiftDataSender", "onGiftComboFinish $event")
        if (event.appId != RoomRevenueType.LOVE.appId.toInt()) return

        GiftSendReceiveManager.onReceiveGift(
                ReceiveGiftComboFinishBrod(comboExpand = event.expand, giftComboFinishEvent = event))
    }

    @BusEvent
    fun onGiftUsedPropScreen(args: GiftUsedPropScreenEvent) {
        val currentEventArgs = args

        // Like the combo handler, this logs every event before filtering by app id.
        Logger.debug("RevenueGiftDataSender", "onGiftUsedPropScreenEventArgs appId=${currentEventArgs.appId}, usedChannel=${currentEventArgs.usedChannel}, usedPropScreenEvent=${currentEventArgs.usedPropScreenEvent}")

        if (args.appId != RoomRevenueType.LOVE.appId.toInt()) return

        GiftSendReceiveManager.onGiftUsedPropScreenEvent(args)
    }


    private fun onReceiveSingleGift(giftBroInfo: GiftBroInfo?) {
        // A null broadcast is dropped with no post.
        val bro = giftBroInfo ?: return

        GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onReceiveSingleGift expand:${bro.expend}")
        val manager = SendGiftBizManager

        val expandInfo = manager.parseGiftExpandInfo(bro.expend)
        // ixbeBexExtInfo must be filled before parseRealNickStrategy reads it below. If
        // expandInfo is null, the whole line is skipped.
        expandInfo?.ixbeBexExtInfo = manager.parseIxbeBexExt(expandInfo?.nickExt)

        val giftInfoProvider = ServiceLocator.getService<GiftInfoProvider>(GiftInfoProvider::class.java)
        // A missing provider or price gives 0, which getGiftGrade maps to level 0.
        val giftPrice = giftInfoProvider?.getGiftPrice(bro.propsId.toLong()) ?: 0

        // Sets a first receiver nick on the broadcast itself; parseRealNickStrategy may replace it
        // on normalBroad later.
        bro.recvernickname = manager.parseToName(expandInfo)
        val normalBroad = GiftNormalReceiveBroadInfo().apply {
            propsId = bro.propsId
            count = bro.count
            price = giftPrice
            giftLevel = getGiftGrade(giftPrice)
            senderuid = bro.senderuid
            sendernickname = bro.sendernickname
            // For example, a target of 123 in the expand info wins over realRecveruid 456, and
            // this uid is then used for the audited receiver nick lookup.
            recveruid = expandInfo?.target ?: bro.realRecveruid // 优先用扩展字段的信息
            recvernickname = bro.recvernickname // 礼物接收者昵称
            expand = bro.expend
            expendInfo = expandInfo
            mEffectInfo = bro.giftInfo?.let { GiftBeanUtil.toStreamEffectInfo(it) } ?: StreamEffectInfo()
            Logger.debug("RevenueGiftDataSender", "forbidDefaultStream = ${bro.giftInfo?.desc?.optString("forbidDefaultStream", "")}")
            // Without giftInfo there are no stream effects: an empty StreamEffectInfo is used and
            // the default stream is not forbidden.
            isForbidDefaultStream = bro.giftInfo?.let { GiftPolicies.isForbidDefaultStream(it) } ?: false
            expandInfo?.comboInfo?.let {
                // The broadcast level is one above nextBroadcastType, e.g. type 0 gives bcLevel 1.
                bcLevel = it.nextBroadcastType + 1
                nextCombo = it.nextComboHits
                nowCombo = it.comboHits
            }
            expandInfo?.let {
                isMultipleReceivers = it.isMultipleReceivers
                multiCount = it.multiCount
                multiGiftId = it.multiGiftId
                receiversNum = it.receiversNum
                timestamp = it.timestamp
                multiGift = it.multiGift
                // The combo view is wanted only when unsupportCombo is exactly 0; any other value
                // hides it.
                interExtra.needComboView = it.unsupportCombo == 0
                // Runs last inside the apply block, because it reads the senderuid, recveruid and
                // nicknames set above and overwrites both nicknames.
                parseRealNickStrategy(this, it)
            }
        }

        GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onReceiveSingleGift curThread: ${Thread.currentThread().name}, normalBroad:$normalBroad")
        // Single-gift broadcasts are posted with normalBroadNormal set; multi-gift ones use the
        // allMicBro field of the same event type.
        PluginBus.INSTANCE.get().post(ReceiveSingleGiftBrod(normalBroadNormal = normalBroad, giftBroInfo = bro))
    }

    private fun parseRealNickStrategy(bro: GiftNormalReceiveBroadInfo, expandInfo: ReceiveGiftExpandInfo) {
        Logger.debug("RevenueGiftDataSender", "parseRealNickStrategy() called with: bro = $bro, expandInfo = $expandInfo")
        val userCore = ServiceLocator.getService<UserCore>(UserCore::class.java)
        // With the switch on, a logo index of -1 picks the audited nick from the expand info. With
        // it off, only the uid lookup in ixbeBexExtInfo is tried, and the plain nick is the
        // fallback.
        val isOpenAuditSwitch = userCore.isOpenAuditSwitch()
        var sendNick: String?
        var recverNick: String?
        if (isOpenAuditSwitch) {
            // -0x1 is -1. With that index, the audited nick carried in the expand info is
            // preferred. Otherwise the nick is looked up by uid in ixbeBexExtInfo.
            sendNick = if (expandInfo.sendLogoIndex == -0x1) {
                expandInfo.sendNickAudited ?: bro.sendernickname
            } else {
                val nickAudited = expandInfo.ixbeBexExtInfo?.let { NickAuditUtil.getChannelAuditNick(it, bro.senderuid) }
                nickAudited ?: bro.sendernickname
            }
            bro.sendernickname = sendNick
            recverNick = if (expandInfo.targetLogoIndex == -0x1) {
                // The receiver falls back through getReceiveNickName, unlike the sender, who falls
                // back to the plain sendernickname.
                expandInfo.targetNickAudited ?: getReceiveNickName(bro, expandInfo)
            } else {
                val nickAudited = expandInfo.ixbeBexExtInfo
                        ?.let { NickAuditUtil.getChannelAuditNick(it, bro.recveruid) }
                nickAudited ?: getReceiveNickName(bro, expandInfo)
            }
        } else {
            sendNick = expandInfo.ixbeBexExtInfo
                    ?.let { NickAuditUtil.getChannelAuditNick(it, bro.senderuid) }
            sendNick = sendNick ?: bro.sendernickname
            bro.sendernickname = sendNick
            recverNick = expandInfo.ixbeBexExtInfo
                    ?.let { NickAuditUtil.getChannelAuditNick(it, bro.recveruid) }
            recverNick = recverNick ?: getReceiveNickName(bro, expandInfo)
        }
        // The sender nick is written inside each branch; the receiver nick is written once here
        // for both.
        bro.recvernickname = recverNick
    }


    private fun onPurchaseSuccess(firstResp: ConsumeConfirmMessageV2?) {
        val resp = firstResp ?: return
        GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onPropPurchaseSuccess called (Y币二次确认 购买成功 确认单播) before")
        // Built mostly for the log line below; only its propsId and message reach the posted
        // event.
        val ack = GiftSendAck().apply {
            senderuid = resp.uid
            sendernickname = resp.user_nick_name
            // The yy numbers come as strings and are turned into Long ids with NumberParser.
            senderimid = NumberParser.parseLong(resp.user_yy_num)
            recveruid = resp.recv_uid
            recvernickname = resp.recv_nick_name
            recverimid = NumberParser.parseLong(resp.recv_yy_num)
            propsId = resp.props_id

            count = resp.props_count.toInt()
            message = resp.message
        }
        GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onPropPurchaseSuccess called (Y币二次确认 购买成功 确认单播) $ack")

        val giftInfoProvider = ServiceLocator.getService<GiftInfoProvider>(GiftInfoProvider::class.java)
        val giftType = giftInfoProvider?.getGiftType(resp.props_id) ?: 2

        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(SendGiftAckEvent(resp.result.toInt(), ack.propsId, ack.message, "", giftType.toString(), listOf(resp.recv_uid)))
    }

    private fun onReceiveMultiGift(multiGiftInfo: MultiGiftInfo) {
        try {
            val allMicBro = GiftMessageConverter.convertMultipleMessage(multiGiftInfo)
            GiftLog.instance.logInfo("RevenueGiftDataSender", "#receiveGift# onReceiveMultiGift curThread: ${Thread.currentThread().name}, allMicBro:$allMicBro")
            PluginBus.INSTANCE.get().post(ReceiveSingleGiftBrod(allMicBro = allMicBro, multiGiftInfo = multiGiftInfo))
        } catch (e: Exception) {
            Logger.error("RevenueGiftDataSender", "onReceiveAllMicBro:$e")
        }
    }

    /**
     * Maps a price onto levels 0 to 6 with inclusive upper bounds. For example, 150 gives 1, 151
     * gives 2, 2990 gives 4, and 10000 gives 6. A price of 0 or less gives 0.
     */
    private fun getGiftGrade(price: Int): Int {
        return when {
            price <= 0 -> 0
            price <= 150 -> 1
            price <= 330 -> 2
            price <= 1000 -> 3
            price <= 2990 -> 4
            price <= 9990 -> 5
            else -> 6
        }
    }

    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = GiftBroadcastEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    /**
     * Unbinds but keeps the binder, so a later onEventBind binds the same proxy again.
     */
    override fun onEventUnBind() {
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

    fun initialize() {
        onEventBind()
        Logger.info("RevenueGiftDataSender", "init->onEventBind")
    }

    private fun getReceiveNickName(bro: GiftNormalReceiveBroadInfo, expandInfo: ReceiveGiftExpandInfo): String {
        // Gifts flagged isLoveDragonSend take the receiver name from the expand info. Others keep
        // the nick already set, or an empty string if none.
        return if (bro.isLoveDragonSend) {
            expandInfo.targetName
        } else {
            bro.recvernickname ?: ""
        }
    }


    private fun sendGiftReport(code: Int, seqId: String) {
        // The seq string is parsed to a Long key. If no report is waiting under that key, nothing
        // is stopped.
        val sendGiftReport = MetricFactory.getInstanceLazy().getSendGiftReportToStop(NumberParser.parseLong(seqId))
                ?: return

        // -0x1f4 is -500; only that code stops the report with an error value, and every other
        // code, including failures, stops it with 0.
        if (code == -0x1f4) {
            sendGiftReport.stop(-0x1f4)
        } else {
            sendGiftReport.stop(0)
        }
    }

}
