/*
 * Sends a puzzle prop gift to the server and reports the outcome on the plugin event bus.
 * onFinallySend validates the param, builds the gift expand object and its JSON, runs an alert
 * check, then calls sendMulti or sendSingle depending on param.isMultiReceiver. Both senders
 * subscribe to a PuzzleModel request on the computation scheduler, observe on the main thread, and
 * turn success or failure into a SendGiftAckEvent through postResponseMsgEvent. The disposable
 * field holds the latest request; each new send disposes the previous one, and release disposes it
 * along with the gift cache.
 */
package com.cydemex.mobile.gift.process.sender

import android.content.Context
import sendgift.alert.SendNorneRiaManager
import app.channel.ChannelContext
import chat.ChatMessageController
import com.duowan.yylove.model.SendGiftBizManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.puzzle.PuzzleModel
import com.duowan.cydemex.proto.exceptions.ConsumptionSuspiciousException
import com.duowan.cydemex.proto.exceptions.GiftException
import com.duowan.cydemex.proto.exceptions.LargeRechargeUnbindPhoneException
import com.duowan.cydemex.proto.exceptions.LockLimitVerifyPhoneException
import com.duowan.cydemex.proto.exceptions.NoBalanceException
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand
import com.cydemex.mobile.gift.model.SSendMultiPrireBexExpand
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.garvato.core.user.UserInfo
import app.event.args.SendGiftAckEvent
import gift.send.param.GiftSendParam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import gift.message.SendPuzzlePropsResponse
import app.proto.GuestInfo2
import com.cydemex.mobile.gift.process.sender.SeatService
import services.ServiceLocator

class PuzzleFinallySender : FinallySender {
    /**
     * Tracks only the most recent request, so disposing it before an earlier send finishes means
     * that send posts no ack event.
     */
    private var disposable: Disposable? = null

    override fun onFinallySend(context: Context, param: GiftSendParam, isSelf: Boolean) {
        // checkResult.first is pass or fail, and checkResult.second is passed along in the fail
        // event.
        val checkResult = GiftSendValidator.checkCommon(context, param)

        if (!checkResult.first) {
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(OnCheckParamFailEvent(param.type, param, checkResult.second))
            GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# checkCommon return")
            return
        }

        sendBusEvent(isSelf)
        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# sendGift giftId:${param.propId} amount:${param.propCount}, combcnt:${param.combcnt}, targetUid:${param.targetUid}, targetNickname:${param.targetNick}, compereUid:${param.compereUid}, ${param.isMultiReceiver} , receivers:${param.receivers}")
        // Cancels any pending request before a new one replaces the field, so at most one
        // subscription is tracked.
        DisposableUtil.dispose(disposable)

        // The copy is made before buildExpandJsonString overwrites receiver fields in place, and
        // it is the copy that gets cached at the end.
        val cacheParam = param.copy2()
        val (expand, expandJson, pair) = buildExpandJsonString(param, param.isMultiReceiver)
        // The uid returned by fillInGiftInfoExpand is handed to the senders as their fromUid
        // argument.
        val (reqRealReceiveUid, bizType) = pair

        SendNorneRiaManager.checkParamsIfAlert2(
                ChannelContext.sid, ChannelContext.ssid,
                LoginManager.getLoginUid(),
                param.compereUid, bizType,
                param, expand)

        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# before send to server: $param")
        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# before send to server expandJson : $expandJson")

        if (param.isMultiReceiver) {
            sendMulti(param, reqRealReceiveUid, expandJson)
        } else {
            sendSingle(param, reqRealReceiveUid, expandJson)
        }

        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# already send to server: $param")
        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# already send to server expandJson: $expandJson")

        // Caching runs as soon as the async request is started, not when the server replies, so it
        // happens even if the send later fails.
        CacheGiftWrapper.cacheGiftWrapper(cacheParam)
    }

    /**
     * Returns the expand object, its JSON and the (receivedUid, douTeamParam) pair.
     * param.receivers must be non-empty because receivers[0] is read, and an empty list throws
     * here.
     */
    private fun buildExpandJsonString(param: GiftSendParam, isMulti: Boolean): Triple<SSendGiftInfoExpand, String, Pair<Long, SendGiftBizManager.DouTeamParam?>> {
        val giftExpand = SSendGiftInfoExpand()
        Logger.info(TAG, "结算者 buildExpandJsonString")

        // When no SeatService is registered, the seat name argument below becomes null.
        val seatService = DartsApi.getDartsNullable(SeatService::class.java)
        val fillInResult: Pair<Long, SendGiftBizManager.DouTeamParam?> = SendGiftBizManager.fillInGiftInfoExpand(
                giftExpand,
                param.compereUid, param.targetUid, param.targetNick,
                seatService?.queryTargetSeatNameByUid(param.receivers[0].uid),
                false, 0, param.unsupportCombo,
                param.receivers.size, param.propCount,
                param.propId,
                isMulti
        )

        val (receivedUid, douTeamParam) = fillInResult

        ServiceLocator.getService<ChatMessageController>(ChatMessageController::class.java)?.fillInMedalExpand(giftExpand)

        // Set after fillInGiftInfoExpand, so it overrides whatever that call derived from
        // param.unsupportCombo.
        giftExpand.unsupportCombo = 1

        // 非视频相亲模板模式
        if (!LovePluginLiveBusinessModel.getInstance().isVideoDatingTemplateGroup) {
            // Every receiver is redirected to receivedUid. For example, receivers A and B both end
            // up with receivedUid and the settler's nickname as nickName and seatName, or with
            // empty strings when no user info is found.
            var settlerInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfo(receivedUid)
            for (u in param.receivers) {
                u.uid = receivedUid
                u.nickName = if (settlerInfo != null) (settlerInfo?.nickName ?: "") else ""
                u.seatName = if (settlerInfo != null) (settlerInfo?.nickName ?: "") else ""
            }

            if (settlerInfo == null) {
                GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# settlerInfo is null")
            }
        }

        // If serialization fails, the empty string is returned and the send still goes ahead with
        // empty expand JSON.
        var expandJson = ""

        try {
            expandJson = JsonParser.toJson(giftExpand)
        } catch (e: Exception) {
            GiftLog.logErrorWithArgs(TAG, "#sendGift# #sendPuzzle# to json error ", e)
            return Triple(giftExpand, expandJson, receivedUid to douTeamParam)
        }
        GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# expand json:$expandJson")
        return Triple(giftExpand, expandJson, receivedUid to douTeamParam)
    }

    /**
     * Only four exception subtypes get specific codes. Any other GiftException, including the -1
     * wrapper built in the error handlers, maps to 0. For example, a NoBalanceException becomes
     * -3.
     */
    private fun convertResultToGiftAck(e: GiftException): Int {
        var result = 0
        when (e) {
            is NoBalanceException -> result = -3
            is ConsumptionSuspiciousException -> result = -601
            is LargeRechargeUnbindPhoneException -> result = -603
            is LockLimitVerifyPhoneException -> result = -609
        }

        return result
    }

    /**
     * The request context is wall-clock milliseconds, so two sends in the same millisecond get
     * equal values.
     */
    private fun generateReqCtx(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Reads the target uid and nick from the first receiver's expand JSON. Exceptions are
     * swallowed: a target of "abc" throws in toLong, which leaves the uid at 0 and the name at "".
     * An empty receiver list yields the same ("", 0).
     */
    private fun onParseRealReceiveInfo(param: GiftSendParam): Pair<String, Long> {
        var receiverName = ""
        var reqRealReceiveUid: Long = 0
        try {
            val parsesRealReceive = if (StringUtils.isEmpty(param.receivers)) {
                null
            } else {
                JsonParser.parseJsonObject<SSendMultiPrireBexExpand>(param.receivers[0].expand, SSendMultiPrireBexExpand::class.java)
            }

            reqRealReceiveUid = parsesRealReceive?.target?.toLong() ?: 0
            receiverName = parsesRealReceive?.targetNick ?: ""
        } catch (e: Exception) {
        }
        return receiverName to reqRealReceiveUid
    }

    /**
     * fromUid is the uid from buildExpandJsonString, while the separate target uid and name below
     * come from the first receiver's expand JSON.
     */
    private fun sendSingle(param: GiftSendParam, fromUid: Long, expandJson: String) {
        val receiverList = mutableListOf<GuestInfo2>()

        // Each GuestInfo2 uses the receiver's nickName for both nick and targetName.
        for (it in param.receivers) {
            receiverList.add(GuestInfo2().also { receiver ->
                receiver.uid = it.uid
                receiver.nick = it.nickName
                receiver.targetName = it.nickName
                receiver.expand = it.expand
            })
        }
        val (receiverName, reqRealReceiveUid) = onParseRealReceiveInfo(param)
        // If PuzzleModel is unavailable, the whole chain is null, the disposable becomes null and
        // no ack event is posted.
        disposable = LoveModelManager.getModel2(PuzzleModel::class.java)?.sendPuzzleProps(
                generateReqCtx(), param.propId, param.propCount, fromUid,
                CydeMexPluginModel.getInstance()?.myNickName ?: "",
                reqRealReceiveUid,
                receiverName,
                expandJson, param.compereUid,
                receiverList.toList()
        )?.subscribeOn(Schedulers.computation())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ _: SendPuzzlePropsResponse? ->
                    GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# success ${param.propId}, ${param.propCount}")
                    // Success is reported as result 1 with an empty message.
                    postResponseMsgEvent(param.propId.toLong(), 1, "", expandJson, param.type, param.recvUids)
                }, {
                    GiftLog.logErrorWithArgs(TAG, "#sendGift# #sendPuzzle# error", it)
                    // Errors that are not GiftException are wrapped with code -1 and their
                    // message, or an empty string when the message is null.
                    val exception = it as? GiftException ?: GiftException(-1, it.message ?: "")
                    postResponseMsgEvent(param.propId.toLong(), convertResultToGiftAck(exception), exception.getMsg(), expandJson, param.type, param.recvUids)
                })
    }

    /**
     * Unlike sendSingle, this passes myDisplayName instead of myNickName and no separate target
     * uid or name; the receiver list alone carries the targets.
     */
    private fun sendMulti(param: GiftSendParam, fromUid: Long, expandJson: String) {
        val receiverList = mutableListOf<GuestInfo2>()

        for (it in param.receivers) {
            receiverList.add(GuestInfo2().also { receiver ->
                receiver.uid = it.uid
                receiver.nick = it.nickName
                receiver.targetName = it.nickName
                receiver.expand = it.expand
            })
        }
        disposable = LoveModelManager.getModel2(PuzzleModel::class.java)?.sendMultiPuzzleProps(
                generateReqCtx(), param.propId, param.propCount, fromUid,
                CydeMexPluginModel.getInstance()?.myDisplayName ?: "",
                receiverList.toList(),
                expandJson, param.compereUid
        )?.subscribeOn(Schedulers.computation())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ _: SendPuzzlePropsResponse? ->
                    GiftLog.logInfo(TAG, "#sendGift# #sendPuzzle# sendMulti success ${param.propId}, ${param.propCount}")
                    postResponseMsgEvent(param.propId.toLong(), 1, "", expandJson, param.type, param.recvUids)
                }, {
                    GiftLog.logErrorWithArgs(TAG, "#sendGift# #sendPuzzle# sendMulti error $param, e:", it)
                    val exception = it as? GiftException ?: GiftException(-1, it.message ?: "")
                    postResponseMsgEvent(param.propId.toLong(), convertResultToGiftAck(exception), exception.getMsg(), expandJson, param.type, param.recvUids)
                })

    }

    /**
     * Posts to the same plugin bus as the check-failure event, with 1 for success and 0 or a
     * negative code for failure.
     */
    private fun postResponseMsgEvent(giftId: Long, result: Int, msg: String?, expandJson: String?, recvCount: Int, recvUids: List<Long>) {
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(SendGiftAckEvent(result, giftId, msg, expandJson, recvCount.toString(), recvUids))
    }

    /**
     * Clears the gift cache and cancels the in-flight request, so its callbacks no longer post ack
     * events.
     */
    override fun release() {
        CacheGiftWrapper.release()
        DisposableUtil.dispose(disposable)
    }

    companion object {
        const val TAG = "PuzzleFinallySender"
    }
}
