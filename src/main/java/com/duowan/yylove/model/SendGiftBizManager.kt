/*
 * Builds gift send requests from the local user and parses the expand data carried by received
 * gifts. sendGift and sendGiftToMulti each create a fresh SSendGiftInfoExpand and fill it through
 * fillInGiftInfoExpand, which reads the engagement role and hands off to fillInGiftInfoExpandCore.
 * They then add medal data, serialize the expand to JSON, run SendNorneRiaManager's alert check
 * and pass everything to GiftInfoProvider when one is registered. onSendLastGift replays the
 * cached CacheGiftWrapper through its sender unless isIntercepted decides the target is not
 * seated. The object holds no state of its own; everything is read from shared singletons such as
 * CydeMexPluginModel, ChannelContext and LoveModelManager.
 */
package com.duowan.yylove.model

import com.duowan.cydemex.playmodel.allador.keyInfo
import com.duowan.cydemex.model.CydeMexPluginModel

import seat.GuestSeatApi
import services.ServiceLocator
import app.channel.ChannelContext
import app.gift.GiftInfoProvider
import app.love.CydeMexToastUtil
import chat.ChatMessageController
import com.duowan.lovebase.utils.FpUtils
import com.duowan.lovebase.utils.repository.PreferencesHelper
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.dispatcher.model.GrabLoveTypes
import com.duowan.yylove.R
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.newteamfight.state.seat.SeatState
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.util.DeviceInfoUtil
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand
import com.cydemex.mobile.gift.process.sender.CacheGiftWrapper
import com.cydemex.mobile.gift.process.sender.SenderFactory
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.user.ixbebex.IxbeBexExtInfo
import sendgift.alert.SendNorneRiaManager
import gift.send.param.GiftSendParam

object SendGiftBizManager {

    private val logTag = SendGiftBizManager::class.java.simpleName

    /** The manager as the seal sender names it. */
    val instance: SendGiftBizManager get() = this

    /**
     * Reads a boolean flag from the user preferences and returns false when the key has never been
     * written.
     */
    fun checkBaiRenZhanGift(): Boolean {
        return PreferencesHelper.getUserPreferences().getBoolean("BiXinGiftSent", false)
    }

    /**
     * Writes sender, target, device, channel and play-mode fields into expand in place, then picks
     * the settle uid that is returned as the pair's first element. The settle uid is targetUid
     * when the live business model is in the video dating template group, otherwise compereUid;
     * for example, with compereUid 100 and targetUid 200 the result is 200 in that group and 100
     * outside it.
     */
    private fun fillInGiftInfoExpandCore(expand: SSendGiftInfoExpand,
                                         compereUid: Long,
                                         targetUid: Long,
                                         targetUidNickname: String?,
                                         targetUdbNick: String?,
                                         engagementRole: Int,
                                         isFetchGraffitiUrl: Boolean,
                                         graffSeqId: Long,
                                         supportCombo: Int,
                                         receiversNum: Int,
                                         multiCount: Int,
                                         multiGiftId: Int,
                                         isMultiple: Boolean): Pair<Long, DouTeamParam?> {
        expand.fetchGraffitiUrl = isFetchGraffitiUrl
        expand.graffSeqId = graffSeqId
        expand.target = targetUid.toString()
        expand.targetName = targetUdbNick
        // Each CydeMexPluginModel access here throws if the model has no instance.
        expand.sendNick = CydeMexPluginModel.getInstance()!!.myUdbNickName
        expand.channelShortId = CydeMexPluginModel.getInstance()!!.currentSid
        expand.setRole(engagementRole)
        expand.targetNick = targetUidNickname
        expand.setRoleTypes(false)
        expand.unsupportCombo = supportCombo

        val appContext = BasicConfig.getInstance().appContext
        expand.valrelin.imei = DeviceInfoUtil.getImei(appContext)
        expand.valrelin.mac = DeviceInfoUtil.getMac(appContext)
        expand.valrelin.version = CydeMexPluginModel.getInstance()!!.yyVersionName
        expand.topASid = ChannelApi.Factory.get().currentChannelInfo.topASid
        // sid, ssid and topSid all take ChannelContext.sid; only subSid takes ChannelContext.ssid.
        expand.sid = ChannelContext.sid
        expand.ssid = ChannelContext.sid
        expand.topSid = ChannelContext.sid
        expand.subSid = ChannelContext.ssid
        val loveType = CydeMexPluginModel.getInstance()!!.grabLoveType
        expand.grabLoveType = loveType
        // Any positive grabLoveType gives 1 (for example 27 gives 1), while 0 or a negative value
        // gives 0.
        expand.wayOfPlay = if (loveType <= 0) 0 else 1
        //判断当前麦位上是否有对手
        if (loveType == 27) {
            // When no ChannelSessionApi is registered, or it has no video seat info, the enemy and
            // pos fields are left as they were.
            val videoSeatInfo = DartsApi.getDartsNullable(ChannelSessionApi::class.java)?.videoSeatInfo
            if (videoSeatInfo != null) {
                // The loop does not stop early, so if several seats are marked as enemy, the last
                // one sets enemySid and enemySsid, and pos comes from the last seat whose uid
                // equals targetUid.
                for (seat in videoSeatInfo) {
                    if (seat.isEnemy) {
                        expand.enemySid = seat.sid
                        expand.enemySsid = seat.ssid
                    }
                    if (seat.uid == targetUid) {
                        expand.pos = seat.pos
                    }
                }
            }
            GiftLog.logInfo(logTag, "#sendGift# NewMultiVideo send gift enemySid= :"
                    + expand.enemySid
                    + ",enemySsid=" + expand.enemySsid + ",pos=" + expand.pos
            )
        }
        // expand.grabLoveType was set from loveType above, so this branch tests the same value.
        if (expand.grabLoveType == 7) {
            val allaDorModel = LoveModelManager.getModel(AllaDorModel2::class.java)
            val keyInfo = if (allaDorModel != null) {//对方信息
                allaDorModel.keyInfo
            } else {
                null
            }
            // allaDorModel cannot be null here, because a non-null keyInfo only comes from a
            // non-null model.
            if (keyInfo?.matchedInfo != null) {
                expand.enemySid = keyInfo.matchedInfo.sid
                expand.enemySsid = keyInfo.matchedInfo.ssid
                // The seat index is stored unchanged, so a target the model does not seat is
                // written as whatever getGuestSeatIndex returns; isIntercepted treats -1 as not
                // seated.
                val pos = allaDorModel!!.getGuestSeatIndex(targetUid)
                GiftLog.logInfo(logTag, "#sendGift# channel fight send gift pos :$pos")
                expand.pos = pos
            }
        }
        // The 0 start value is always replaced by one of the two branches below before it is
        // returned.
        var iCompenreUid = 0L
        expand.micCompere = compereUid
        // Only multi-receiver sends set the flag and the receiver count, multi count, multi gift
        // id, timestamp and icon path.
        if (isMultiple) {
            expand.isMultipleReceivers = 1
            fillInPCParams(expand, receiversNum, multiCount, multiGiftId)
        }

        val douTeamParam: DouTeamParam? = null
        if (LovePluginLiveBusinessModel.getInstance().isVideoDatingTemplateGroup) {
            iCompenreUid = targetUid
            Logger.info(logTag, "结算者 targetUid: $compereUid")
        } else {
            iCompenreUid = compereUid
            Logger.info(logTag, "结算者 compereUid: $iCompenreUid")
        }

        return Pair(iCompenreUid, douTeamParam)
    }

    private fun fillInPCParams(expand: SSendGiftInfoExpand,
                               receiversNum: Int,
                               multiCount: Int,
                               multiGiftId: Int) {
        expand.receiversNum = receiversNum
        // The timestamp is taken when the expand is filled, before it is serialized and sent.
        expand.timestamp = System.currentTimeMillis()
        expand.multiCount = multiCount
        expand.multiGiftId = multiGiftId
        // The icon path is the base path plus the gift id and a fixed suffix, so multiGiftId 42
        // gives the base path followed by "42.webp?1".
        val multiGiftMapBaseUrl = "//cdn.example/friend/friend_icon/officialIcon/webp/"
        expand.multiGift = "$multiGiftMapBaseUrl$multiGiftId.webp?1"
    }

    /**
     * Returns true when the target of the cached gift is not considered seated, which makes
     * onSendLastGift refuse the send. A target matching the game center's ownerUid or
     * rightCompereUid always counts as seated. Otherwise the check depends on grabLoveType: type 7
     * asks AllaDorModel2 for a seat index, guest seat types ask GuestSeatApi, and every other type
     * asks CydeMexPluginModel.
     */
    private fun isIntercepted(wrapper: CacheGiftWrapper): Boolean {
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        val ownerId = if (gameCenterModel != null) {
            val rightCompereUid = gameCenterModel!!.ownerUid
            rightCompereUid
        } else {
            null
        }
        val gameCenterModel2 = LoveModelManager.getModel(GameCenterModel::class.java)
        val anotherCompereUid = if (gameCenterModel2 != null) gameCenterModel2!!.rightCompereUid else null
        val targetUid = wrapper.mParam.getTargetUid()
        val isGuestInSeated: Boolean
        // With no GameCenterModel both uids are null, so neither comparison matches and the check
        // falls through to the play-type rules.
        if (targetUid == ownerId || targetUid == anotherCompereUid) {
            isGuestInSeated = true
        } else {
            val grabLoveType = CydeMexPluginModel.getInstance()!!.grabLoveType
            Logger.infof(logTag, "isIntercepted grabLoveType:%d", grabLoveType)
            if (grabLoveType == 7) {
                //频道多人配对
                val allaDorModel = LoveModelManager.getModel(AllaDorModel2::class.java)
                // A missing AllaDorModel2 gives -1, so the target counts as not seated and the
                // gift is intercepted.
                val pos = allaDorModel?.getGuestSeatIndex(targetUid) ?: -1
                isGuestInSeated = -1 != pos
            } else if (GrabLoveTypes.isGuestSeatType(grabLoveType)) {
                //坐席
                val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
                // Unlike the branch above, a missing GuestSeatApi lets the gift through.
                isGuestInSeated = guestSeatApi == null || guestSeatApi.isGuestInSeat(targetUid)
            } else {
                // Throws if CydeMexPluginModel has no instance.
                isGuestInSeated = CydeMexPluginModel.getInstance()?.isGuestInSeatedByUid(targetUid)!!
            }
        }//不拦截的情况：
        //1：目标唱歌位与台主相同     2：麦位有人
        return !isGuestInSeated
    }

    /**
     * Uses role 0 when no LoveEngagementModel is loaded, then delegates every other argument
     * unchanged to fillInGiftInfoExpandCore.
     */
    fun fillInGiftInfoExpand(expand: SSendGiftInfoExpand,
                             compereUid: Long,
                             targetUid: Long,
                             targetUidNickname: String?,
                             targetUdbNick: String?,
                             isFetchGraffitiUrl: Boolean,
                             graffSeqId: Long,
                             supportCombo: Int,
                             receiversNum: Int,
                             multiCount: Int,
                             multiGiftId: Int,
                             isMultiple: Boolean): Pair<Long, DouTeamParam?> {
        Logger.info(logTag, "结算者 fillInGiftInfoExpand")
        val engagementModel = LoveModelManager.getModel(LoveEngagementModel::class.java)
        val engagementRole = if (engagementModel != null) engagementModel!!.getRole() else 0
        return fillInGiftInfoExpandCore(expand,
                compereUid,
                targetUid,
                targetUidNickname,
                targetUdbNick,
                engagementRole,
                isFetchGraffitiUrl,
                graffSeqId,
                supportCombo,
                receiversNum,
                multiCount,
                multiGiftId,
                isMultiple
        )
    }

    /**
     * Returns true only when a cached wrapper exists, isIntercepted passes it and SenderFactory
     * has a sender for its type. When intercepted, the user sees a toast and an
     * OnCheckParamFailEvent carrying the same message is posted on the plugin bus, so listeners
     * learn why the resend stopped.
     */
    fun onSendLastGift(): Boolean {
        Logger.debug(logTag, "onSendLastGift")
        val lastOperation = CacheGiftWrapper.getCachedGiftWrapper() ?: return false
        val isIntercepted = isIntercepted(lastOperation)
        Logger.infof(logTag, "onSendLastGift isIntercepted:%b", isIntercepted)
        if(isIntercepted){
            val errorMessage = BasicConfig.getInstance().appContext.getString(R.string.cydemex_send_gift_no_person)
            CydeMexToastUtil.showInfo(errorMessage)
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(lastOperation.type, lastOperation.mParam, errorMessage))
            return false
        }

        // A type with no registered sender ends the method with false and sends nothing.
        val sender = SenderFactory.getSender(lastOperation.type)
        if (sender != null) {
            GiftLog.logInfo(logTag, "#sendGift# onSendLastGift send: " + lastOperation!!.mParam)
            sender.onFinallySend(BasicConfig.getInstance().appContext, (lastOperation.mParam)!!, true)
            return true
        }
        return false
    }

    /**
     * Returns null when parsing throws; the exception is printed and logged instead of being
     * passed to the caller.
     */
    fun parseGiftExpandInfo(s: String?): LovePluginGiftProto.ReceiveGiftExpandInfo? {
        var o: LovePluginGiftProto.ReceiveGiftExpandInfo? = null
        try {
            o = JsonParser.fromJson(s, LovePluginGiftProto.ReceiveGiftExpandInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.errorf(logTag, "Exception :%s", e.message)
        }
        return o
    }

    /**
     * Null input returns null without calling the parser, and a parse failure also returns null,
     * logged only when debug logging is on.
     */
    fun parseIxbeBexExt(r: String?): IxbeBexExtInfo? {
        if (r != null) {
            try {
                return JsonParser.fromJson(r, IxbeBexExtInfo::class.java)
            } catch (e: Exception) {
                if (Logger.isDebugEnabled()) {
                    Logger.error(logTag, "parseIxbeBexExt error", e)
                }
            }
        }
        return null
    }

    /**
     * Prefers the nickname from the cached base info of the gift's target uid and falls back to
     * the targetNick carried in the expand info. For example, a cached nickname "A" gives "A", and
     * with no cached info the result is targetNick.
     */
    fun parseToName(receiveGiftExpandInfo: LovePluginGiftProto.ReceiveGiftExpandInfo?): String? {
        var nickName: String? = null
        if (receiveGiftExpandInfo != null) {
            val uid = receiveGiftExpandInfo.target
            val baseInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(uid)
            nickName = baseInfo?.nickName
            nickName = if (baseInfo == null || nickName == null) receiveGiftExpandInfo!!.targetNick else nickName
            if (nickName != null) {
                return nickName
            }
        }
        // Reaching this line means no name was found, so the result is null in both branches.
        return if (receiveGiftExpandInfo != null) receiveGiftExpandInfo!!.targetNick else nickName
    }

    /**
     * Each receiver keeps its own uid and takes its names from its own cached base info. A
     * receiver with no cached base info is left as passed in.
     */
    private fun buildReceiverUserInfosForMulti(outputWList: List<LovePluginGiftProto.GiftSendUser>) {
        val loveType = CydeMexPluginModel.getInstance()!!.grabLoveType
        for (sendUser in outputWList) {
            val userInfo = CydeMexPluginModel.getInstance()!!.getUserBaseInfo(sendUser.uid)
            if (userInfo != null) {
                sendUser.nickName = userInfo.nickName
                sendUser.seatName = userInfo.nickName
                sendUser.yyno = userInfo.yyId
            }
        }
    }

    /**
     * Carries a seat state and a settle uid; sendGift and sendGiftToMulti pass it to the alert
     * check as the second element of the fill result.
     */
    class DouTeamParam constructor(
            private val state: SeatState?,
            val settleUid: Long
    ) {
        fun getState(): SeatState? {
            return state
        }
    }

    /**
     * Sends one prop to several receivers at once; the receivers list goes to the provider
     * separately, not inside the expand JSON.
     */
    fun sendGiftToMulti(param: GiftSendParam, propId: Int, propCount: Int, receivers: List<LovePluginGiftProto.GiftSendUser>, compereUid: Long, supportCombo: Int, comboCnt: Int) {
        GiftLog.logInfo(logTag, "#sendGift# sendGiftToMulti")
        val fromUid = CydeMexPluginModel.getMyUid()
        val expand = SSendGiftInfoExpand()
        expand.comboCnt = comboCnt
        // Target uid 0 and null nicknames, because there is no single target; receiversNum is the
        // list size, while propCount and propId become multiCount and multiGiftId.
        val settleInfo = fillInGiftInfoExpand(expand, compereUid, 0, null, null, false, 0, supportCombo, receivers.size, propCount, propId, true)
        val douTeamParam = settleInfo.second
        // Updates the caller's GiftSendUser objects in place before they are passed to
        // sendPropToMultiRecv.
        buildReceiverUserInfosForMulti(receivers)
        val medalManager = ServiceLocator.get(ChatMessageController::class.java)
        medalManager?.fillInMedalExpand(expand)

        // If serialization fails, the gift is still sent with an empty expand string.
        var expandStr = ""
        try {
            expandStr = JsonParser.toJson(expand)
        } catch (e: Exception) {
            GiftLog.logErrorWithArgs(logTag, "#sendGift# sendGiftToMulti to json error ", e)
        }

        val fromSid = CydeMexPluginModel.getInstance()!!.currentSid
        val fromSsid = CydeMexPluginModel.getInstance()!!.currentSsid
        // Uses the compere uid from param, not the compereUid argument, and runs after the expand
        // has been filled.
        SendNorneRiaManager.instance.checkParamsIfAlert2(fromSid, fromSsid, fromUid, param.getCompereUid(), douTeamParam, param, expand)

        val giftInfoProvider = DartsApi.getDartsNullable(GiftInfoProvider::class.java)
        // With no GiftInfoProvider registered nothing is sent, and the caller gets no error.
        giftInfoProvider?.sendPropToMultiRecv(fromSid, fromSsid, propId, propCount, fromUid, CydeMexPluginModel.getInstance()!!.myUdbNickName, receivers, expandStr, comboCnt)
    }

    /**
     * Sends a prop to one target. The settle uid chosen by fillInGiftInfoExpandCore, not
     * compereUid, is the uid passed to sendProp.
     */
    fun sendGift(param: GiftSendParam, propId: Int, propCount: Int, targetUid: Long, targetUidNickname: String?, targetUdbNick: String?, compereUid: Long, isFetchGraffitiUrl: Boolean, graffSeqId: Long, supportCombo: Int, comboCnt: Int) {
        val fromUid = CydeMexPluginModel.getMyUid()

        val expand = SSendGiftInfoExpand()
        expand.comboCnt = comboCnt
        expand.confessionWord = param.getConfessionGiftText()
        // receiversNum is fixed at 1 and isMultiple is false, so the multi-receiver fields are not
        // filled.
        val settleInfo = fillInGiftInfoExpand(expand, compereUid, targetUid, targetUidNickname, targetUdbNick, isFetchGraffitiUrl, graffSeqId, supportCombo, 1, propCount, propId, false)
        val iCompenreUid = settleInfo.first
        val douTeamParam = settleInfo.second

        val medalProvider = ServiceLocator.get(ChatMessageController::class.java)
        medalProvider?.fillInMedalExpand(expand)

        // Avatars are only set when the sender or target base info is cached; an empty avatar URL
        // is replaced by the default head photo resource.
        CydeMexPluginModel.getInstance()!!.getUserBaseInfo(fromUid)?.let {
            var avatar = CydeMexPluginModel.getInstance()!!.getAvatarUrlByUserInfo(it)
            if (FpUtils.isEmpty(avatar)) {
                avatar = BasicConfig.getInstance().appContext.getString(R.string.default_headphoto_yy_https, 10001)
            }
            expand.senderAvatar = avatar
        }
        CydeMexPluginModel.getInstance()!!.getUserBaseInfo(targetUid)?.let {
            var avatar = CydeMexPluginModel.getInstance()!!.getAvatarUrlByUserInfo(it)
            if (FpUtils.isEmpty(avatar)) {
                avatar = BasicConfig.getInstance().appContext.getString(R.string.default_headphoto_yy_https, 10001)
            }
            expand.targetAvatar = avatar
        }
        // Serialization must come after the medal and avatar fields are set, or they would be
        // missing from the sent string; if it fails, an empty string is sent.
        var yy_extInfo = ""
        try {
            yy_extInfo = JsonParser.toJson(expand)
        } catch (e: Exception) {
            GiftLog.logErrorWithArgs(logTag, "#sendGift# to json error:", e)
        }

        // The compere name stays empty when compereUid has no cached base info.
        var compereUdbNick = ""
        val compereInfo = CydeMexPluginModel.getInstance()!!.getUserBaseInfo(compereUid)
        if (compereInfo != null) {
            compereUdbNick = compereInfo.nickName
        }
        val sid = CydeMexPluginModel.getInstance()!!.currentSid
        val ssid = CydeMexPluginModel.getInstance()!!.currentSsid
        // The extension string is already built, so any change the alert check makes to expand is
        // not part of what sendProp receives.
        SendNorneRiaManager.instance.checkParamsIfAlert2(sid, ssid, fromUid, param.getCompereUid(), douTeamParam, param, expand)
        val giftInfoProvider = DartsApi.getDartsNullable(GiftInfoProvider::class.java)
        giftInfoProvider?.sendProp(sid, ssid, propId, propCount, fromUid,
                CydeMexPluginModel.getInstance()!!.myUdbNickName,
                iCompenreUid, compereUdbNick, yy_extInfo, comboCnt)
    }
}
