/*
 * Turns gift broadcasts and a few other channel events into ChannelMessage objects and hands each
 * one to IChannelChatApi.addChannelMessage. The gift paths first read optional per-sender data
 * from expand JSON into a UserExpandInfo. They then request sender and receiver user info from
 * ZwUserInfoGetter in one batched call and build the message inside its callback. Each batched
 * call is tagged with a key from lookupKeySeq, and its Disposable is kept in pendingDisposables
 * under that key until the callback for that key removes and disposes it. Many of the other
 * ChatMessageController methods here only log or do nothing.
 */
package com.cydemex.dreamer.channel.publicchat

import android.os.SystemClock
import android.widget.RelativeLayout
import chat.ChatMessageController
import chat.NormalGiftChannelMsgData
import services.ServiceLocator
import app.gift.GiftInfoProvider
import guide.GiftPanelGuide
import processor.IChannelMessageProcessor
import com.trello.rxlifecycle3.LifecycleProvider
import com.yy.core.user.bean.UserNobleInfo
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.plugin.fennero.core.entity.UserExpandInfo
import com.yy.mobile.plugin.fennero.gift.GiftPropsResolver
import com.yy.mobile.ui.basicchanneltemplate.component.IComponentRoot
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.gift.AllMicReceiveGiftInfo
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.model.SSendActivityMedalExpand
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/**
 * The map is synchronized and the counter is atomic, so lookups can be started and finished on
 * different threads without key reuse or unsynchronized map access.
 */
class ZwPublicChatImpl : ChatMessageController {
    private val tag = "ZwPublicChatImpl"

    /**
     * Maps a lookup key to the subscription of its batched user-info request. An entry is stored
     * at the end of the method that started the lookup and is removed by the callback carrying
     * that key.
     */
    private val pendingDisposables = Collections.synchronizedMap(mutableMapOf<Long, Disposable>())

    /**
     * Source of lookup keys, unique for the life of this instance.
     */
    private val lookupKeySeq = AtomicLong()

    /**
     * Handles a gift from a normal receive broadcast. It reads the origin gift id, origin count,
     * noble id and hide-count flag from receiveGift.expendInfo and builds a UserExpandInfo from
     * its extInfo JSON. It then passes everything to addGiftTextMsg, which does the user lookup
     * and posting. If receiveGift is null, the origin fields are null, the noble id is -1 and
     * counts stay hidden.
     */
    override fun appendGiftChannelMsg(
        senderUid: Long,
        senderNick: String?,
        receiverUid: Long,
        receiverNick: String?,
        giftIconUrl: String,
        count: Int,
        imgWidth: Int,
        imgHeight: Int,
        receiveGift: GiftNormalReceiveBroadInfo?
    ) {
        val originGiftId = receiveGift?.expendInfo?.origPropId
        // The icon is looked up only when an origin gift id exists. It stays null if the locator
        // returns no GiftInfoProvider or the provider has no icon.
        val originGiftSmallUrl =
            originGiftId?.let {
                ServiceLocator.get(GiftInfoProvider::class.java)
                    ?.getGiftIcon(originGiftId)
            }
        val originGiftCount = receiveGift?.expendInfo?.origPropCnt
        // -1 means no noble override, because correctUserNoble only applies ids above 0.
        val loveNoble = receiveGift?.expendInfo?.sendNobleId ?: -1
        // This defaults to hiding, so the origin count reaches the message only when the broadcast
        // explicitly sets giftHideCount to false.
        val giftHideCount = receiveGift?.expendInfo?.giftHideCount ?: true
        var expand: UserExpandInfo? = null
        try {
            val expandInfo = JSONObject(receiveGift?.expendInfo?.extInfo ?: "")
            // The sender data sits under one key. On the YY mask type, the fixed key is tried when
            // the guide key is absent; otherwise the guide key is used as is.
            var key = GiftPanelGuide.getExpandKey()
            if (EnvironmentHelper.getMaskType() === MaskType.YY && !expandInfo.has(key)) {
                key = "dreamer"
            }
            // A missing key yields an empty UserExpandInfo rather than null, so the growth
            // fallbacks below still run.
            expand = if (expandInfo.has(key)) {
                JsonParser.fromJson(
                    expandInfo.optString(key),
                    UserExpandInfo::class.java
                )
            } else {
                UserExpandInfo()
            }
            // 送礼成长等级图标
            expand?.let { userExpandInfo ->
                if (userExpandInfo.getSendGrowthLogo().isNullOrEmpty()) {
                    userExpandInfo.setSendGrowthLogo(parseGrowthLogo(receiveGift?.expand))
                }
                if (userExpandInfo.getSendGrowthLevel() <= 0) {
                    userExpandInfo.setSendGrowthLevel(parseGrowthLevel(receiveGift?.expand) ?: 0)
                }
            }
        } catch (e: Exception) {
            Logger.e(tag, "appendGiftChannelMsg parseExpand error:${e.message}")
        }
        addGiftTextMsg(
            senderUid = senderUid,
            senderNick = senderNick,
            receiverUid = receiverUid,
            receiverNick = receiverNick,
            giftIconUrl = giftIconUrl,
            giftAmount = count,
            originGiftId = originGiftId,
            originGiftIcon = originGiftSmallUrl,
            originGiftCount = originGiftCount,
            giftIconWidth = imgWidth,
            giftIconHeight = imgHeight,
            giftHideCount = giftHideCount,
            userExpandInfo = expand,
            sendNobleId = loveNoble
        )
    }

    /**
     * Reads sendGrowthLevel from a JSON string. Null input gives null, a missing key or
     * unparseable text gives -1, and otherwise the result is optInt's value.
     */
    private fun parseGrowthLevel(expand: String?): Int? {
        return expand?.run {
            try {
                val json = JSONObject(expand)
                if (json.has("sendGrowthLevel")) {
                    json.optInt("sendGrowthLevel")
                } else {
                    -1
                }
            } catch (e: Exception) {
                Logger.e(tag, "appendGiftChannelMsg getGrowthLevel json parse $e")
                -1
            }
        }
    }

    /**
     * Works like parseGrowthLevel but for sendGrowthLogo; a missing key or bad JSON gives an empty
     * string instead of -1.
     */
    private fun parseGrowthLogo(expand: String?): String? {
        return expand?.run {
            try {
                val json = JSONObject(expand)
                if (json.has("sendGrowthLogo")) {
                    json.optString("sendGrowthLogo")
                } else {
                    ""
                }
            } catch (e: Exception) {
                Logger.e(tag, "appendGiftChannelMsg getGrowthLogo json parse $e")
                ""
            }
        }
    }

    /**
     * Posts one gift line per receiver for an all-mic gift and then, unless the gift is
     * broadcast-excluded, one summary line for the whole receiver list. The sender and every
     * receiver uid go into a single batched user-info request. Nothing at all is posted if the
     * result has no entry for the sender.
     */
    override fun appendAllMicGiftChannelMsg(
        sender: AllMicReceiveGiftInfo,
        receivers: List<AllMicReceiveGiftInfo>,
        isTaoHuaQian: Boolean
    ) {
        // A sequence number that is unique per lookup, not a time value.
        val key = lookupKeySeq.incrementAndGet()
        Logger.i(tag, "appendAllMicGiftChannelMsg key=$key")
        // The sender uid goes first, and duplicates are kept, so a sender who is also a receiver
        // appears twice in the request.
        val userList = mutableListOf(sender.uid)
        receivers.forEach {
            userList.add(it.uid)
        }
        val disposable = ZwUserInfoGetter.instance.batchZwUserInfoCacheFirst(key, userList) { callbackKey, it ->
            Logger.i(tag, "batchZwUserInfoCacheFirst key = $callbackKey userList.size = ${it.size}")
            Logger.d(tag, "batchZwUserInfoCacheFirst userList = ${it.keys.joinToString()}")
            // Releases the subscription stored under the key this callback reports.
            pendingDisposables.remove(callbackKey)?.dispose()
            // Without sender info no line is posted. A missing receiver only shows up as ".." in
            // addAllMicSingleMsg.
            val senderInfo = it[sender.uid] ?: return@batchZwUserInfoCacheFirst
            // Replaces the sender's noble with the broadcast's nobleId when that id is above 0,
            // before any message copies nobleMsg.
            correctUserNoble(senderInfo, sender.nobleId)
            // In the TaoHuaQian case, the sender's propsId and propsCount are passed as the origin
            // gift, so each receiver line also carries the origin id and icon. The other branch
            // leaves the origin null and adds neither.
            if (isTaoHuaQian) {
                for (item in receivers) {
                    val receiverInfo = it[item.uid]
                    addAllMicSingleMsg(
                        senderInfo,
                        sender.sendGrowthLevel,
                        sender.sendGrowthLogo,
                        sender.loveMedal,
                        item.propsCount,
                        item.propsId,
                        receiverInfo,
                        sender.propsId,
                        sender.propsCount,
                        sender.giftHideCount
                    )
                }
            } else {
                for (item in receivers) {
                    val receiverInfo = it[item.uid]
                    addAllMicSingleMsg(
                        senderInfo,
                        sender.sendGrowthLevel,
                        sender.sendGrowthLogo,
                        sender.loveMedal,
                        item.propsCount,
                        item.propsId,
                        receiverInfo,
                        sendGiftHideCount = sender.giftHideCount
                    )
                }
            }
            // The per-receiver lines above are posted even for excluded gifts; only the summary
            // line is skipped.
            if (GiftPropsResolver.isBroadcastExcluded(sender.propsId)) {
                // Not broadcast.
                return@batchZwUserInfoCacheFirst
            }
            // In the summary line, receiverCount and totalReceivers are both the receiver list
            // size, and allMic is set to true only here. Unlike the per-receiver lines, nick is
            // not defaulted to "..".
            val channelMessage = ChannelMessage()
            channelMessage.type = 2
            channelMessage.uid = sender.uid
            channelMessage.giftAmount = sender.propsCount
            channelMessage.receiverCount = receivers.size
            channelMessage.giftIconUrl = ServiceLocator.get(
                GiftInfoProvider::class.java
            )?.getGiftIcon(sender.propsId)
            channelMessage.nick = senderInfo.nick
            channelMessage.avatar = senderInfo.avatar
            channelMessage.nobleMsg = senderInfo.nobleMsg
            channelMessage.allMic = true
            channelMessage.totalReceivers = receivers.size
            val userExpandInfo = UserExpandInfo()
            val g = senderInfo.growthLevel
            // A positive broadcast growth level wins; otherwise the user-info level is used when
            // present. Example: broadcast 0 and user info 3 gives 3, broadcast 4 gives 4, and
            // broadcast 0 with no user level keeps 0.
            userExpandInfo.setSendGrowthLevel(if (sender.sendGrowthLevel <= 0 && g != null) g else sender.sendGrowthLevel)
            // Logo and medal follow the same rule: a non-empty value from the sender record wins,
            // and the user-info value is used otherwise.
            userExpandInfo.setSendGrowthLogo(if (sender.sendGrowthLogo.isNullOrEmpty()) senderInfo.growthTag else sender.sendGrowthLogo)
            userExpandInfo.setLoveNickMedal(if (sender.loveMedal.isNullOrEmpty()) senderInfo.loveNickMedal else sender.loveMedal)
            Logger.d(tag, "22loveNickMedal=${userExpandInfo.getLoveNickMedal()}")
            channelMessage.expandInfo = userExpandInfo
            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java)
                .addChannelMessage(channelMessage)
        }
        // Stores the subscription so the callback can find and dispose it by key.
        pendingDisposables[key] = disposable
    }

    /**
     * Builds and posts one gift line from one sender to one receiver, using user info that was
     * already fetched. The gift icon is looked up from giftId through GiftInfoProvider.
     */
    private fun addAllMicSingleMsg(
        senderInfo: ZyUserInfo,
        sendGrowthLevel: Int,
        sendGrowthLogo: String?,
        loveNickMedal: String?,
        giftCount: Int,
        giftId: Long,
        receiverInfo: ZyUserInfo?,
        originGiftId: Long? = null,
        originGiftCount: Int = 0,
        sendGiftHideCount: Boolean = true,
    ) {
        val giftIcon = ServiceLocator.get(GiftInfoProvider::class.java)
            ?.getGiftIcon(giftId)
        val channelMessage = ChannelMessage()
        channelMessage.type = 2
        channelMessage.uid = senderInfo.uid
        channelMessage.nick = senderInfo.nick ?: ".."
        channelMessage.avatar = senderInfo.avatar
        channelMessage.nobleMsg = senderInfo.nobleMsg
        val userExpandInfo = UserExpandInfo()
        val g = senderInfo.growthLevel
        // Uses the same fallback order as the summary line: positive or non-empty values from the
        // sender record first, user info otherwise.
        userExpandInfo.setSendGrowthLevel(if (sendGrowthLevel <= 0 && g != null) g else sendGrowthLevel)
        userExpandInfo.setSendGrowthLogo(if (sendGrowthLogo.isNullOrEmpty()) senderInfo.growthTag else sendGrowthLogo)
        userExpandInfo.setLoveNickMedal(if (loveNickMedal.isNullOrEmpty()) senderInfo.loveNickMedal else loveNickMedal)
        Logger.d(tag, "11loveNickMedal=$loveNickMedal")
        channelMessage.expandInfo = userExpandInfo
        channelMessage.giftAmount = giftCount
        channelMessage.giftIconUrl = giftIcon
        channelMessage.receiverNick = receiverInfo?.nick ?: ".."
        // extra is a fresh map here and stays empty unless an origin gift id is given.
        val extraInfo = LinkedHashMap<String, String?>()
        channelMessage.extra = extraInfo
        originGiftId?.let {
            extraInfo["gift_origin_gift_id"] = it.toString()
            extraInfo["gift_origin_gift_icon"] =
                ServiceLocator.get(GiftInfoProvider::class.java)
                    ?.getGiftIcon(it)
            // The origin count defaults to 0 and is written only when counts are not hidden.
            if (!sendGiftHideCount) {
                extraInfo["gift_origin_gift_count"] = originGiftCount.toString()
            }
        }

        CoreApiManager.getInstance().getApi(IChannelChatApi::class.java)
            .addChannelMessage(channelMessage)
    }

    /**
     * @param giftHideCount 隐藏送礼数量， 默认 true 隐藏
     * @param userExpandInfo 展译配置
     * @param sendNobleId 发送方贵族ID
     * @param giftIconHeight 展译送礼图标的高，默认18
     * @param giftIconWidth 展译送礼图标的宽，默认18
     * @param originGiftCount 原始礼物数量
     * @param originGiftIcon 原始礼物图标
     * @param originGiftId 原始礼物ID
     * @param extraStr 尾加字符串
     * @param giftAmount 礼物数量
     * @param giftIconUrl 礼物图标
     * @param receiverNick 接收方昵称，如果为空，则从接收方用户信息获取
     * @param receiverUid 接收方uid
     * @param senderNick 发送方昵称， 如果为空，则从发送方用户信息获取
     * @param senderUid 发送方uid
     */
    private fun addGiftTextMsg(
        senderUid: Long,
        senderNick: String? = null,
        receiverUid: Long,
        receiverNick: String?,
        giftIconUrl: String?,
        giftAmount: Int,
        extraStr: String? = null,
        originGiftId: Long? = null,
        originGiftIcon: String? = null,
        originGiftCount: Int? = null,
        giftIconWidth: Int = 18,
        giftIconHeight: Int = 18,
        giftHideCount: Boolean = true,
        userExpandInfo: UserExpandInfo? = null,
        sendNobleId: Int = -1
    ) {
        // Width and height default to 18 when callers omit them, and both are written into extra
        // on every message built here.
        Logger.d(
            tag,
            "addGiftTextMsg: senderUid:$senderUid, noble:$sendNobleId, revNick:$receiverNick, url:${giftIconUrl},giftHideCount:$giftHideCount, amount:$giftAmount,giftIconWidth:$giftIconWidth,giftIconHeight:$giftIconHeight"
        )
        // Looks up sender and receiver in one batched call. Unlike the all-mic path, the message
        // is posted even when either user is missing from the result.
        val key = lookupKeySeq.incrementAndGet()
        val disposable = ZwUserInfoGetter.instance.batchZwUserInfoCacheFirst(
            key,
            listOf(senderUid, receiverUid)
        ) { callbackKey, it ->
            pendingDisposables.remove(callbackKey)?.dispose()
            val senderInfo = it[senderUid]
            // The noble override only touches sender info that was found.
            senderInfo?.let {
                correctUserNoble(senderInfo, sendNobleId)
            }
            val receiverInfo = it[receiverUid]
            val channelMessage = ChannelMessage()
            channelMessage.type = 2
            channelMessage.uid =
                senderInfo?.uid ?: 0   //处理交友神龙，礼物赠送方为null的情况,uid设置为0
            // The special nick with uid 0 keeps its own text and sets showNick to false. Otherwise
            // the caller's nick wins over the looked-up one, with ".." as the last resort.
            channelMessage.nick = if (senderUid == 0L && senderNick == "交友神龙") {
                channelMessage.showNick = false
                "交友神龙"
            } else {
                senderNick ?: senderInfo?.nick ?: ".."
            }
            channelMessage.avatar = senderInfo?.avatar
            channelMessage.nobleMsg = senderInfo?.nobleMsg
            channelMessage.expandInfo = userExpandInfo
            channelMessage.giftAmount = giftAmount
            channelMessage.giftIconUrl = giftIconUrl
            channelMessage.receiverNick = receiverNick ?: receiverInfo?.nick ?: ".."
            // A non-empty tail string starts extra as a new map. If extra is still null afterwards
            // it gets an empty one, so the size keys below always have a map to go into.
            if (extraStr?.isNotEmpty() == true) {
                channelMessage.extra = mutableMapOf(
                    "extra_tail_string" to extraStr
                )
            }
            if (channelMessage.extra == null) {
                channelMessage.extra = LinkedHashMap()
            }
            channelMessage.extra?.apply {
                this["gift_icon_width"] = giftIconWidth.toString()
                this["gift_icon_height"] = giftIconHeight.toString()
                // Origin fields are added only when the id, a non-empty icon and a count are all
                // present. appendBaojiWaterBillMsg passes none of them, so its lines never carry
                // origin data.
                if (originGiftId != null && (!originGiftIcon.isNullOrEmpty()) && originGiftCount != null) {
                    this["gift_origin_gift_id"] = originGiftId.toString()
                    this["gift_origin_gift_icon"] = originGiftIcon
                    if (!giftHideCount) {
                        this["gift_origin_gift_count"] = originGiftCount.toString()
                    }
                }
            }
            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java)
                .addChannelMessage(channelMessage)
        }
        pendingDisposables[key] = disposable
    }

    /**
     * Changes the given ZyUserInfo in place. Ids of 0 or below leave it alone; otherwise it gets a
     * new UserNobleInfo, or its existing one has its nobleId replaced.
     */
    private fun correctUserNoble(
        senderInfo: ZyUserInfo,
        sendNobleId: Int,
    ) {
        if (sendNobleId > 0) {
            val userNobleInfo = senderInfo.nobleMsg
            if (userNobleInfo == null) {
                senderInfo.nobleMsg = UserNobleInfo(
                    uid = senderInfo.uid,
                    nobleId = sendNobleId
                )
            } else {
                senderInfo.nobleMsg?.nobleId = sendNobleId
            }
        }
    }

    override fun appendGiftChannelMsg(data: NormalGiftChannelMsgData) {
    }

    override fun appendPuzzleChannelMsg(
        giftId: Long,
        senderNick: String?,
        giftCount: Int,
        giftIconUrl: String,
        puzzleCount: Int,
        expand: String
    ) {
        Logger.i(tag, "appendPuzzleChannelMsg")
    }

    override fun appendWelcomeMsg(
        uid: Long,
        senderNick: String,
        text: String,
    ) {
        Logger.i(tag, "appendWaterBillMsg")
    }

    /**
     * Posts a plain text line at once, with no user lookup; its type value differs from the gift
     * lines.
     */
    override fun appendSystemMsg(message: String) {
        val channelMessage = ChannelMessage()
        channelMessage.text = message
        channelMessage.type = 102
        CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(channelMessage)
    }

    /**
     * Hands the text to the IChannelMessageProcessor from ServiceLocator; isDefault is only
     * logged.
     */
    override fun sendMessage(message: String, isDefault: String) {
        Logger.i(tag, "sendMessage " + message + " " + isDefault)
        ServiceLocator.get(IChannelMessageProcessor::class.java).dispatchMessage(message)
    }

    override fun sendMessage(getST: GiftNormalReceiveBroadInfo?) {
        Logger.i(tag, "sendMessage " + getST)
    }

    override fun sendNotifyMsg(msg: String) {
    }

    override fun sendSubscribeMessage(subGid: Long, nick: String, text: String) {
        Logger.i(tag, "sendSubscribeMessage " + subGid + " " + nick + " " + text)
    }

    override fun addMakeFriendQingrenMedalEntry(templateId: Int) {
        Logger.i(tag, "addMakeFriendQingrenMedalEntry")
    }

    override fun addMakeFriendMedalEntry(medalType: Int, imgKey: String) {
        Logger.i(tag, "addMakeFriendMedalEntry")
    }

    override fun configChatMedalImgResource() {
        Logger.i(tag, "configChatMedalImgResource")
    }

    override fun removeCydeMexMedalConfig() {
        Logger.i(tag, "removeCydeMexMedalConfig")
    }

    override fun configChatLayoutParams(
        tpl: String,
        layoutParams: RelativeLayout.LayoutParams
    ) {
        Logger.i(tag, "configChatLayoutParams")
    }

    override fun handleCommonScreenAction(
        componentRoot: IComponentRoot?,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        Logger.i(tag, "handleCommonScreenAction")
    }

    override fun notifyChatActiveState(active :Boolean) {
        Logger.i(tag, "notifyChatActiveState")
    }

    override fun showChatInputBroadcast(show: Boolean) {
        Logger.i(tag, "showChatInputBroadcast " + show)
    }

    /**
     * Parses the expand info the same way as appendGiftChannelMsg but without the growth
     * fallbacks, and uses null on any failure. Receiver nick and icon URL become empty strings
     * when null. Because addGiftTextMsg only falls back on null, an empty receiver nick is shown
     * as is instead of the looked-up nick.
     */
    override fun appendBaojiWaterBillMsg(
        receiveGift: GiftNormalReceiveBroadInfo,
        iconUrl: String?,
        giftCount: Int,
        ssendActivityMedalExpand: SSendActivityMedalExpand?,
        receiveGiftExpand: LovePluginGiftProto.ReceiveGiftExpandInfo?,
        extraStr: String?
    ) {
        val userExpandInfo = try {
            val expandInfo = JSONObject(receiveGiftExpand?.extInfo ?: "")
            var key = GiftPanelGuide.getExpandKey()
            if (EnvironmentHelper.getMaskType() === MaskType.YY && !expandInfo.has(key)) {
                key = "dreamer"
            }
            if (expandInfo.has(key)) {
                JsonParser.fromJson(
                    expandInfo.optString(key),
                    UserExpandInfo::class.java
                )
            } else {
                UserExpandInfo()
            }
        } catch (e: Exception) {
            Logger.e(tag, "appendBaojiWaterBillMsg parseExpand error:${e.message}")
            null
        }
        Logger.i(tag, "appendBaojiWaterBillMsg() called 2")
        // No sendNobleId is passed, so the default of -1 leaves the sender's noble untouched.
        addGiftTextMsg(
            senderUid = receiveGift.senderuid,
            senderNick = receiveGift.sendernickname,
            receiverUid = receiveGift.recveruid,
            receiverNick = receiveGift.recvernickname ?: "",
            giftIconUrl = iconUrl ?: "",
            giftAmount = receiveGift.count,
            extraStr = extraStr,
            giftHideCount = receiveGiftExpand?.giftHideCount ?: true,
            userExpandInfo = userExpandInfo
        )
    }

    override fun fillInMedalExpand(expand: SSendGiftInfoExpand) {
        Logger.i(tag, "showChatInputBroadcast " + expand)
    }

    override fun parseMedalExpand(expand: String): SSendActivityMedalExpand? {
        Logger.i(tag, "parseMedalExpand")
        return null
    }

    /**
     * Posts a line with a fixed text for the given uid and nick directly, without the batched user
     * lookup.
     */
    override fun sendDragOnMicMessage(uid: Long, nick: String, message: String) {
        val channelMessage = ChannelMessage()
        channelMessage.uid = uid
        channelMessage.nick = nick
        channelMessage.text = "被抱上了麦序"
        channelMessage.type = 134
        CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(channelMessage)
    }

    override fun setBaiRenZhanMedal(meadalType: Int) {
        Logger.e(tag, "setBaiRenZhanMedal $meadalType not implement")
    }

    override fun setMyQingHuaLiaoRenMedal() {
        Logger.i(tag, "setMyQingHuaLiaoRenMedal")
    }
}
