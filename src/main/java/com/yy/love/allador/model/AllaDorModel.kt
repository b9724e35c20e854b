/*
 * Runs the client side of the in-channel brawl by sending requests to three backend services and
 * turning their replies into RxJava Singles and EventBus events. Each public request method
 * registers a pending emitter under a string key and builds a protobuf message. It then hands the
 * message to one of three send helpers, which stamp the shared header fields. Replies enter
 * through onReceive, which routes first by service app id and then by the inner uri. Response uris
 * reach the handle…Resp method that resolves the matching emitter, and push uris become tip events
 * and match-status updates. The cached receive-invite status and the last successful invite reply
 * are fields shared between handlers and public getters.
 */
package com.yy.love.allador.model

import app.allador.event.EmptyChannelEvent
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.PlayModelBase2
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.love.allador.bean.RecvInviteStatus
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import proto.emitter.SingleEmitterManager
import app.allador.event2.ChannelMatchFightAcceptYYEvent
import app.allador.event2.CloseOppositeAudioStatusNoticeEvent
import app.allador.event2.TipsEvent
import app.allador.event2.TipsEventWrapper
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import services.ServiceLocator
import app.log.LogFacade
import app.login.LoginFacade
import matching.MatchStatusApi
import app.proto.BundleMessage
import app.proto.CancelAllaDorMatchReq
import app.proto.Counter
import app.proto.DisconnectAllaDorReq
import proto.GameCenterMsg
import app.proto.GetPlayInfoReq
import proto.GetRecvInviteStatusReq
import proto.HeartbeatMsg
import app.proto.InviteYYComperePlayResp
import proto.OnceMoreReq
import app.proto.OverTimeReq
import proto.PlayInfo
import app.proto.StopAllaDorReq
import app.proto.StreamAuthMsg
import app.proto.TransSettingResult
import app.proto.TurnOffAudioResult
import app.proto.UInt32Payload
import tv.athena.live.api.entity.ChannelNum
import tv.athena.live.api.stream.param.ForwardStreamParam

/**
 * Log tag used by every log call in this model, including the companion's.
 */
private const val TAG = "AllaDorModel"

/**
 * Model层 频道内乱斗
 */
class AllaDorModel : PlayModelBase2(){

    /**
     * Created on the first onEventBind and reused on later binds, so rebinding never makes a
     * second proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Holds one pending emitter per string key; request methods create it with getOrCreate and the
     * response handlers look it up by the same key with peekWrapper.
     */
    private val emitterManager = SingleEmitterManager(logger)
    /**
     * Written only by handleInviteYYComperePlayResp when the reply's result code is 0 or absent.
     * Read by push uri 357 as a fallback user id, and by getLastInviteYYComperePlayResp.
     */
    private var lastInviteYYComperePlayResp: InviteYYComperePlayResp? = null

    /**
     * These strings are emitter keys only and never go on the wire. Some equal the request uri
     * (312, 317, 366) and others the response uri (361, 363), so each must be copied exactly into
     * both its request method and its handler.
     */
    private val setRecvInviteStatusUri = 363.toString()
    private val recvInviteStatusUri = 361.toString()
    private val confirmOverTimeUri = 336.toString()
    private val confirmStartNewAllaDorUri = 323.toString()
    private val inviteYYComperePlayUri = 352.toString()
    private val confirmDisconnectUri = 371.toString()
    private val onceMoreUri = 320.toString()
    private val surrenderUri = 326.toString()
    private val overTimeUri = 333.toString()
    private val turnOffOppositeAudioUri = 3720.toString()
    private val setTurnOffOppositeAudioUri = 3718.toString()
    private val confirmAcceptGameUri = 355.toString()
    private val setPlayInfoUri = 106.toString()
    private val playInfoUri = 104.toString()
    private val disconnectUri = 368.toString()
    private val stopAllaDorUri = 366.toString()
    private val startAllaDorMatchUri = 312.toString()
    private val cancelAllaDorMatchUri = 317.toString()
    private val recommendInviteCompereUri = 364.toString()
    /**
     * Compared against the uri argument in onReceive to pick the brawl-service branch; the send
     * helper reads SvcApp.AllaDor.appid directly, so both refer to the same service.
     */
    private val appId = SvcApp.AllaDor.appid
    private var itemList = ArrayList<Any>()

    companion object {

        // Starts or stops forwarding of this user's audio stream to the matched channel, based on
        // AllaDorModel2's view of the current user. When a game-center sub-session is active it
        // does nothing at all.
        private fun applyCrossAudioUidList(allaDorModel2: AllaDorModel2) {
            val myUid = LoginFacade.instance.myUid()
            val isUserNeedAudioTrans = allaDorModel2.isUserNeedAudioTrans(myUid)
            Logger.debugFormat(TAG, "isMeNeedAudioTrans %s, myUid = %s", isUserNeedAudioTrans, myUid)

            val gameCenterModel = LoveModelManager.getModel2(GameCenterModel::class.java)
            // A missing GameCenterModel counts as no active sub-session, so forwarding decisions
            // still go ahead.
            val subSessionActive: Boolean = gameCenterModel?.isSubSessionActive() ?: false

            val matchSidFirst = allaDorModel2.getMatchSid()
            val matchSsidFirst = allaDorModel2.getMatchSsid()
            if (!subSessionActive) {
                if (isUserNeedAudioTrans) {
                    // Both ids must be positive; for example sid 0 with ssid 5 needs transfer but
                    // starts no forwarding and logs nothing.
                    if (matchSidFirst > 0L && matchSsidFirst > 0L) {
                        // Forwards to exactly one channel, built from the match sid and ssid as
                        // strings plus the constant 1.
                        val fwParam = ForwardStreamParam()
                        fwParam.channelNum = arrayListOf(
                                ChannelNum(
                                        matchSidFirst.toString(),
                                        matchSsidFirst.toString(),
                                        1
                                )
                        )
                        ServiceLocator.get(
                                AudioPublishApi::class.java,
                        ).startForwardChannels(fwParam)
                        Logger.debug(
                                TAG, "start audio trans " +
                                "matchSid = $matchSidFirst, matchSsid = $matchSsidFirst"
                        )
                    }
                } else {
                    // Any user who does not need audio transfer has every forward channel stopped,
                    // not only the one for the current match.
                    Logger.debug(TAG, "stopAllForwardChannels")
                    ServiceLocator.get(AudioPublishApi::class.java).stopAllForwardChannels()

                }
            }
        }

        // Looks the model up through LoveModelManager rather than holding a static reference, so
        // it can return null when no instance is registered.
        fun getInstance() = LoveModelManager.getModel2(AllaDorModel::class.java)
    }

    /**
     * Fills the common header of a brawl message and sends it to the brawl service. The caller
     * must already have set uint32Field1, because that value is passed as the wire uri.
     */
    private fun sendAllaDorMsg(msg: BundleMessage) {

        msg.uint32Field0 = 1

        // With no plugin model the session field is sent as 0 rather than skipping the send.
        val ssid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0L

        msg.uint64Field2 = ssid
        msg.uint64Field4 = ClientInfo.getInstance().clientId
        // Wall-clock milliseconds at send time, also printed in the log line as the context value.
        msg.uint64Field3 = System.currentTimeMillis()
        Logger.debug(TAG, "finalSend FtsAllaDorMsg called uri : ${msg.uint32Field1}" + "  context :" + msg.uint64Field3)
        super.sendPb(SvcApp.AllaDor.appid, msg.uint32Field1, msg)
    }

    /**
     * Same header stamping as sendAllaDorMsg, but for game-center messages; the message goes to
     * the GameCenter app id, whose replies come back in onReceive's GameCenter branch.
     */
    private fun sendGameCenterMsg(msg: GameCenterMsg) {
        msg.uint32Field0 = 1

        val ssid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0L
        msg.uint64Field2 = ssid

        msg.uint64Field4 = ClientInfo.getInstance().clientId
        msg.uint64Field3 = System.currentTimeMillis()
        Logger.debug(TAG, "finalSend FtsGameCenterMsg called uri : ${msg.uint32Field1}" + "  context :" + msg.uint64Field3)
        super.sendPb(SvcApp.GameCenter.appid, msg.uint32Field1, msg)
    }

    /**
     * Same header stamping again, for stream-auth messages. These go to the VideoHeart app id,
     * which is the branch where the opposite-audio replies 3719, 3721 and 3722 arrive.
     */
    private fun sendStreamAuthMsg(msg: StreamAuthMsg) {
        msg.uint32Field0 = 1

        val ssid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0L
        msg.uint64Field2 = ssid

        msg.uint64Field4 = ClientInfo.getInstance().clientId
        msg.uint64Field3 = System.currentTimeMillis()
        Logger.debug(TAG, "finalSend FtsStreamAuthMsg called uri : ${msg.uint32Field1}" + "  context :" + msg.uint64Field3)
        super.sendPb(SvcApp.VideoHeart.appid, msg.uint32Field1, msg)
    }

    /**
     * Handles reply 356 to confirmAcceptGame. When no request is pending, the emitter is null and
     * the reply is dropped.
     */
    private fun handleAcceptYYComperePlayInviteResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(confirmAcceptGameUri)
        val emitter = wrapper?.emitter

        val acceptYyComperePlayInviteResp = msg.acceptYYComperePlayResp
        if (acceptYyComperePlayInviteResp == null) {
            emitter?.onError(Throwable("acceptYyComperePlayInviteResp is null"))
        } else {
            emitter?.onSuccess(acceptYyComperePlayInviteResp.result)
        }
    }

    /**
     * Handles reply 334 to overTime. The key is overTimeUri, which matches the key that overTime
     * registered.
     */
    private fun handleAddAllaDorDurationResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(overTimeUri)
        val emitter = wrapper?.emitter

        val addAllaDorDurationResp = msg.addAllaDorDurationResp
        if (addAllaDorDurationResp == null) {
            emitter?.onError(Throwable("addAllaDorDurationResp is null"))
        } else {
            emitter?.onSuccess(addAllaDorDurationResp.result)
        }
    }

    /**
     * Push notice 3722 has no pending request; a present notice is reposted on the default
     * EventBus and a null message or notice is ignored.
     */
    private fun handleCloseOppositeAudioStatusNotice(msg: StreamAuthMsg?) {
        val notice = msg?.closeOppositeAudioStatusNotice
        if (notice != null) {
            EventBus.getDefault().post(CloseOppositeAudioStatusNoticeEvent(notice))
        }
    }

    /**
     * Handles reply 337 to confirmOverTime and emits the child field rather than the whole reply.
     * confirmOverTime then casts that value to RespHeader.
     */
    private fun handleConfirmAllaDorDurationResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(confirmOverTimeUri)
        val emitter = wrapper?.emitter

        val confirmAllaDorDurationResp = msg.confirmAllaDorDurationResp
        if (confirmAllaDorDurationResp == null) {
            emitter?.onError(Throwable("confirmAllaDorDurationResp is null"))
        } else {
            emitter?.onSuccess(confirmAllaDorDurationResp.child)
        }
    }

    /**
     * Handles reply 372 to confirmDisconnectAllaDorReq and emits the whole confirm reply.
     * confirmDisconnectAllaDor later casts this value to ChildResp.
     */
    private fun handleConfirmDisconnectAllaDorResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(confirmDisconnectUri)
        val emitter = wrapper?.emitter

        val confirmAllaDorDurationResp = msg.confirmDisconnectResp
        if (confirmAllaDorDurationResp == null) {
            emitter?.onError(Throwable("confirmAllaDorDurationResp is null"))
        } else {
            emitter?.onSuccess(confirmAllaDorDurationResp)
        }
    }

    /**
     * Handles reply 324 to confirmOnceMore, emitting the child field that confirmOnceMore casts to
     * RespHeader.
     */
    private fun handleConfirmStartNewAllaDorResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(confirmStartNewAllaDorUri)
        val emitter = wrapper?.emitter

        val confirmAllaDorDurationResp = msg.confirmStartNewResp
        if (confirmAllaDorDurationResp == null) {
            emitter?.onError(Throwable("confirmAllaDorDurationResp is null"))
        } else {
            emitter?.onSuccess(confirmAllaDorDurationResp.child)
        }
    }

    /**
     * Handles reply 369 to disconnectAllaDorReq; the full disconnect reply is emitted without
     * checking any result code.
     */
    private fun handleDisconnectAllaDorResp(msg: BundleMessage?) {
        val wrapper = emitterManager.peekWrapper(disconnectUri)
        val emitter = wrapper?.emitter

        val disconnectAllaDorResp = msg?.disconnectResp
        if (disconnectAllaDorResp != null) {
            emitter?.onSuccess(disconnectAllaDorResp)
        } else {
            emitter?.onError(Throwable("disconnectAllaDorResp == null"))
        }
    }

    /**
     * Handles reply 3721 to getTurnOffOppositeAudioStatusReq. The reply is delivered only when
     * that request actually sent a message; when it short-circuited, no emitter was registered
     * under that key.
     */
    private fun handleGetCloseOppositeAudioStatusResp(msg: StreamAuthMsg) {
        val wrapper = emitterManager.peekWrapper(turnOffOppositeAudioUri)
        val emitter = wrapper?.emitter

        val getCloseOppositeAudioStatusResp = msg.getCloseOppositeAudioStatusResp
        if (getCloseOppositeAudioStatusResp == null) {
            emitter?.onError(Throwable("getCloseOppositeAudioStatusResp is null"))
        } else {
            emitter?.onSuccess(getCloseOppositeAudioStatusResp)
        }
    }

    /**
     * Handles game-center reply 105 to getPlayInfoReq.
     */
    private fun handleGetPlayInfoResp(msg: GameCenterMsg) {
        val wrapper = emitterManager.peekWrapper(playInfoUri)
        val emitter = wrapper?.emitter

        val getPlayInfoResp = msg.playInfoResp
        if (getPlayInfoResp == null) {
            emitter?.onError(Throwable("handleGetPlayInfoResp is null"))
        } else {
            emitter?.onSuccess(getPlayInfoResp)
        }
    }

    /**
     * Handles reply 365 and emits a new mutable list copied from the reply's compere list, so
     * callers can modify it without touching the message.
     */
    private fun handleGetRecommendInviteCompereResp(msg: BundleMessage?) {
        val wrapper = emitterManager.peekWrapper(recommendInviteCompereUri)
        val emitter = wrapper?.emitter

        val getRecommendInviteCompereResp = msg?.recommendCompereResp
        if (getRecommendInviteCompereResp == null) {
            emitter?.onError(Throwable("handleGetRecommendInviteCompereResp is null"))
        } else {
            emitter?.onSuccess(getRecommendInviteCompereResp.compere.toMutableList())
        }
    }

    /**
     * Cached receive-invite status that both status handlers update; it stays none until a
     * successful reply arrives.
     */
    private var recvInviteStatus = RecvInviteStatus.none

    /**
     * Handles reply 361 to getRecvInviteStatusReq. A non-zero header code fails the Single and
     * leaves the cache unchanged.
     */
    private fun handleGetRecvInviteStatusResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(recvInviteStatusUri)
        val emitter = wrapper?.emitter

        val getRecvInviteStatusResp = msg.recvInviteStatusResp
        if (getRecvInviteStatusResp == null) {
            emitter?.onError(Throwable("getRecvInviteStatusResp is null"))
        } else {
            val code = getRecvInviteStatusResp.header.code
            if (code == 0) {
                // Only statuses 0 and 1 are mapped into the enum by position, so status 1 becomes
                // RecvInviteStatus.values()[1]. Any other status still succeeds but keeps the
                // previous cached value.
                if (getRecvInviteStatusResp.status < 2) {
                    recvInviteStatus = RecvInviteStatus.values()[getRecvInviteStatusResp.status]
                }
                emitter?.onSuccess(getRecvInviteStatusResp)
            } else {
                emitter?.onError(Throwable("handleSetSeatModeResp onError code is $code"))
            }
        }
    }

    /**
     * Handles reply 327 to surrender and emits only the reply's result, which surrender casts to
     * ResponseStatus.
     */
    private fun handleGiveUpAllaDorResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(surrenderUri)
        val emitter = wrapper?.emitter

        val giveUpAllaDorResp = msg.giveUpResp
        if (giveUpAllaDorResp == null) {
            emitter?.onError(Throwable("giveUpAllaDorResp is null"))
        } else {
            emitter?.onSuccess(giveUpAllaDorResp.result)
        }
    }

    /**
     * Handles reply 353 to inviteYYComperePlayReq; the Single succeeds whatever the result code,
     * but only a zero or missing code replaces the cached reply.
     */
    private fun handleInviteYYComperePlayResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(inviteYYComperePlayUri)
        val emitter = wrapper?.emitter

        val inviteYYComperePlayResp = msg.inviteYYComperePlayResp
        if (inviteYYComperePlayResp == null) {
            emitter?.onError(Throwable("handleInviteYYComperePlayResp is null"))
        } else {
            // A missing result counts as code 0, so such a reply is still cached.
            val result = inviteYYComperePlayResp.result?.code ?: 0
            if (result == 0) {
                lastInviteYYComperePlayResp = inviteYYComperePlayResp
            }
            Logger.debug(TAG, "inviteYYComperePlayReq :" + msg.inviteYYComperePlayResp)
            emitter?.onSuccess(inviteYYComperePlayResp)
        }
    }

    /**
     * Handles reply 3719 to setTurnOffOppositeAudioStatusReq.
     */
    private fun handleSetCloseOppositeAudioStatusResp(msg: StreamAuthMsg) {
        val wrapper = emitterManager.peekWrapper(setTurnOffOppositeAudioUri)
        val emitter = wrapper?.emitter

        val setCloseOppositeAudioStatusResp = msg.setCloseOppositeResp
        if (setCloseOppositeAudioStatusResp == null) {
            emitter?.onError(Throwable("setCloseOppositeAudioStatusResp is null"))
        } else {
            emitter?.onSuccess(setCloseOppositeAudioStatusResp)
        }
    }

    /**
     * Handles game-center reply 107 to setPlayInfoReq, which registered under the key "106".
     */
    private fun handleSetPlayInfoResp(msg: GameCenterMsg) {
        val wrapper = emitterManager.peekWrapper(setPlayInfoUri)
        val emitter = wrapper?.emitter

        val setPlayInfoResp = msg.setPlayInfoResp
        if (setPlayInfoResp == null) {
            emitter?.onError(Throwable("handleSetPlayInfoResp is null"))
        } else {
            emitter?.onSuccess(setPlayInfoResp)
        }
    }

    /**
     * Handles reply 363 to setRecvInviteStatusReq with the same rules as the get variant. A zero
     * code with status 0 or 1 refreshes the cache, and a non-zero code fails the Single.
     */
    private fun handleSetRecvInviteStatusResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(setRecvInviteStatusUri)
        val emitter = wrapper?.emitter

        val setRecvInviteStatusResp = msg.setRecvInviteStatusResp
        if (setRecvInviteStatusResp == null) {
            emitter?.onError(Throwable("setRecvInviteStatusResp is null"))
        } else {
            val code = setRecvInviteStatusResp.header.code
            if (code == 0) {
                if (setRecvInviteStatusResp.status < 2) {
                    recvInviteStatus = RecvInviteStatus.values()[setRecvInviteStatusResp.status]
                }
                emitter?.onSuccess(setRecvInviteStatusResp)
            } else {
                emitter?.onError(Throwable("handleSetSeatModeResp onError code is $code"))
            }
        }
    }

    /**
     * Handles reply 313 to startAllaDorMatch; startAllaDorMatch casts the emitted reply to
     * TaggedLimit.
     */
    private fun handleStartAllaDorMatchResp(msg: BundleMessage?) {
        val wrapper = emitterManager.peekWrapper(startAllaDorMatchUri)
        val emitter = wrapper?.emitter

        val startAllaDorMatchResp = msg?.startMatchResp
        if (startAllaDorMatchResp == null) {
            emitter?.onError(Throwable("handleStartAllaDorMatchResp is null"))
        } else {
            emitter?.onSuccess(startAllaDorMatchResp)
        }
    }

    /**
     * Handles reply 321 to onceMore, emitting the result that onceMore casts to ResponseStatus.
     */
    private fun handleStartNewAllaDorResp(msg: BundleMessage) {
        val wrapper = emitterManager.peekWrapper(onceMoreUri)
        val emitter = wrapper?.emitter

        val startNewAllaDorResp = msg.startNewAllaDorResp
        if (startNewAllaDorResp == null) {
            emitter?.onError(Throwable("kStartNewAllaDorResp is null"))
        } else {
            emitter?.onSuccess(startNewAllaDorResp.result)
        }
    }

    /**
     * Handles reply 318 to cancelAllaDorMatch; the reply is emitted whole and cast to ResultResp
     * by the caller.
     */
    private fun handleStopAllaDorMatchResp(msg: BundleMessage?) {
        val wrapper = emitterManager.peekWrapper(cancelAllaDorMatchUri)
        val emitter = wrapper?.emitter

        val stopAllaDorMatchResp = msg?.stopAllaDorMatchResp
        if (stopAllaDorMatchResp == null) {
            emitter?.onError(Throwable("handleStopAllaDorMatchResp is null"))
        } else {
            emitter?.onSuccess(stopAllaDorMatchResp)
        }
    }


    /**
     * Handles reply 367 to stopAllaDorReq. The Single succeeds for any non-null reply, but the
     * shared match status is reset to NONE only when the result exists with code 0.
     */
    private fun handleStopAllaDorResp(msg: BundleMessage?) {
        val wrapper = emitterManager.peekWrapper(stopAllaDorUri)
        val emitter = wrapper?.emitter

        val stopAllaDorResp = msg?.stopAllaDorResp
        if (stopAllaDorResp != null) {
            val value = stopAllaDorResp.result
            if (value != null && value.code == 0) {
                ServiceLocator.get(MatchStatusApi::class.java).updateMatchStatus(RFMatchingStatus.NONE)
            }
            emitter?.onSuccess(stopAllaDorResp)
        } else {
            emitter?.onError(Throwable("StopAllaDorResp == null"))
        }
    }

    /**
     * Sends the once-more confirmation under key "323"; reply 324 resolves it, with results
     * observed on the Android main thread. onTerminateDetach drops the references between the
     * stages when the Single ends.
     */
    fun confirmOnceMore(confirm: Boolean): Single<BundleMessage.RespHeader> {
        Logger.debug(TAG, "confirmOnceMore $confirm")
        val w = emitterManager.getOrCreate(confirmStartNewAllaDorUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "confirmOnceMore " + confirm)
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.confirmStartNewAllaDorReq
            val req = ServiceUri.PayloadConfirmStartNewAllaDorReq()
            req.confirm = confirm
            // The payload timestamp comes from ClientInfo.currentTimeMillisEx, while the header
            // time set in sendAllaDorMsg comes from System.currentTimeMillis.
            req.timestamp = ClientInfo.getInstance().currentTimeMillisEx()
            ftsMsg.confirmStartNewReq = req
            sendAllaDorMsg(ftsMsg)
        }.map { it as BundleMessage.RespHeader }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends the duration confirmation under key "336"; reply 337 resolves it.
     */
    fun confirmOverTime(confirm: Boolean): Single<BundleMessage.RespHeader> {
        Logger.debug(TAG, "confirmOverTime $confirm")
        val w = emitterManager.getOrCreate(confirmOverTimeUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "confirmOverTime " + confirm)
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.confirmAllaDorDurationReq
            val req = UInt64UInt32Payload()
            // For example, confirm = true sends 10000 and confirm = false sends 30000; u32Param is
            // always 0.
            req.u64Param = if (confirm) 10000 else 30000
            req.u32Param = 0
            req.timestamp = ClientInfo.getInstance().currentTimeMillisEx()
            ftsMsg.confirmAllaDorDurationReq = req
            sendAllaDorMsg(ftsMsg)
        }.map { it as BundleMessage.RespHeader }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends disconnect request 368 under key "368", which the 369 handler looks up.
     */
    fun disconnectAllaDorReq(): Single<*> {
        Logger.debug(TAG, "disconnectAllaDorReq")
        val w = emitterManager.getOrCreate(disconnectUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "disconnectAllaDorReq called")
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 368
            ftsMsg.disconnectReq = DisconnectAllaDorReq()
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Returns null until an invite reply with a zero or missing code has arrived; a later failing
     * reply does not clear it.
     */
    fun getLastInviteYYComperePlayResp(): InviteYYComperePlayResp? {
        return lastInviteYYComperePlayResp
    }

    /**
     * Asks the game-center service for play info, sent with 104 under key "104" and resolved by
     * reply 105.
     */
    fun getPlayInfoReq(): Single<*> {
        Logger.debug(TAG, "getPlayInfoReq")
        val w = emitterManager.getOrCreate(playInfoUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = GameCenterMsg()
            ftsMsg.uint32Field1 = 104
            ftsMsg.getPlayInfoReq = GetPlayInfoReq()
            sendGameCenterMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Requests recommended comperes with a Counter payload whose value is 0. The reply, 365, emits
     * a mutable list.
     */
    fun getRecommendInviteCompereReq(): Single<*> {
        Logger.debug(TAG, "getRecommendInviteCompereReq")
        val w = emitterManager.getOrCreate(recommendInviteCompereUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 364
            val req = Counter()
            req.value = 0
            ftsMsg.recommendCompereReq = req
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Returns the cached value without any request, so it may be none or stale until one of the
     * status requests has succeeded.
     */
    fun getRecvInviteStatus(): RecvInviteStatus {
        return recvInviteStatus
    }

    /**
     * The wire uri is 360 but the key is "361", the same key the 361 reply handler peeks.
     */
    fun getRecvInviteStatusReq(): Single<*> {
        val w = emitterManager.getOrCreate(recvInviteStatusUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "getRecvInviteStatusReq called")
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 360
            ftsMsg.recvInviteStatusReq = GetRecvInviteStatusReq()
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Queries whether the opposite side's audio is turned off. Any zero id skips the network
     * entirely and returns a ready result with code 1; for example uid 5, ssid 0 and sid 9 sends
     * nothing.
     */
    fun getTurnOffOppositeAudioStatusReq(uid: Long, ssid: Long, sid: Long): Single<*> {
        Logger.debug(TAG, "getTurnOffOppositeAudioStatusReq $sid $uid $ssid");
        return if (sid != 0L && uid != 0L && ssid != 0L) {
            val w = emitterManager.getOrCreate(turnOffOppositeAudioUri)
            emitterManager.createSingle(w) {
                val msg = StreamAuthMsg()
                msg.uint32Field1 = StreamAuthMsgUri.GetCloseOppositeAudioStatusReq
                val req = GetCloseOppositeAudioStatusReq()
                req.uid = uid
                req.ssid = ssid
                req.sid = sid
                msg.getCloseOppositeAudioStatusReq = req
                this@AllaDorModel.sendStreamAuthMsg(msg)
            }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
        } else {
            // The short-circuit Single is not moved to the main thread and no emitter is
            // registered, so the caller receives this value on its own subscribing thread.
            val transSettingResult = TransSettingResult()
            transSettingResult.result = TurnOffAudioResult().apply {
                code = 1
            }
            Single.just(transSettingResult)
        }
    }

    /**
     * Invites a compere session, identified by ssid, under key "352". The 353 reply resolves it
     * and, on success, refreshes the value that getLastInviteYYComperePlayResp returns.
     */
    fun inviteYYComperePlayReq(ssid: Long): Single<*> {
        Logger.debug(TAG, "inviteYYComperePlayReq $ssid")
        val w = emitterManager.getOrCreate(inviteYYComperePlayUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.inviteYYComperePlayReq
            val req = UInt64Payload()
            req.value = ssid
            ftsMsg.inviteYYComperePlayReq = req
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Reports a brawl in progress when AllaDorModel2's loveType is 2, 3 or 4; for example loveType
     * 3 returns true. A missing model or any other type returns false.
     */
    fun isInFighting(toast: Boolean): Boolean {

        val allaDorModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
        val isCurInSameGameType = allaDorModel?.loveType
        val sameGameType = isCurInSameGameType == 2 ||
                isCurInSameGameType == 3 ||
                isCurInSameGameType == 4

        // A toast is shown only when it was asked for and the check is true, so passing false
        // makes this a silent query.
        if (toast && sameGameType) {
            ToastUtil.show("当前正在乱斗中")
        }

        return sameGameType
    }

    /**
     * Reapplies audio forwarding on each EmptyChannelEvent, passing AllaDorModel2 to
     * applyCrossAudioUidList through notNull.
     */
    fun onCrossAudioUidListChangeEvent(event: EmptyChannelEvent) {
        LogFacade.info(TAG, "onCrossAudioUidListChangeEvent")
        LoveModelManager.getOptionalModel(AllaDorModel2::class.java)
                .notNull<Any> { applyCrossAudioUidList(it) }
    }

    /**
     * Sends once-more request 320 under key "320"; reply 321 carries the result that is cast to
     * ResponseStatus.
     */
    fun onceMore(): Single<app.proto.ResponseStatus> {
        Logger.debug(TAG, "onceMore")
        val w = emitterManager.getOrCreate(onceMoreUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "onceMore called")
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 320
            ftsMsg.onceMoreReq = OnceMoreReq()
            sendAllaDorMsg(ftsMsg)
        }.map { it as app.proto.ResponseStatus }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends 333 with a fixed duration of 10000. Reply 334 is resolved through
     * handleAddAllaDorDurationResp.
     */
    fun overTime(): Single<app.proto.ResponseStatus> {
        Logger.debug(TAG, "overTime")
        val w = emitterManager.getOrCreate(overTimeUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "overTime called")
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 333
            val req = OverTimeReq()
            req.duration = 10000
            ftsMsg.overTimeReq = req
            sendAllaDorMsg(ftsMsg)
        }.map { it as app.proto.ResponseStatus }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sets the game-center play info, with loveType written both on the request and inside
     * PlayInfo. The key is "106" and reply 107 resolves it.
     */
    fun setPlayInfoReq(loveType: Int, scriptId: Int): Single<*> {
        Logger.debug(TAG, "setPlayInfoReq $loveType $scriptId");
        val w = emitterManager.getOrCreate(setPlayInfoUri)
        return emitterManager.createSingle(w) {
            val msg = GameCenterMsg()
            msg.uint32Field1 = GameCenterMsgUri.SetPlayInfoReq
            val req = SetPlayInfoReq()
            req.loveType = loveType
            val playInfo = PlayInfo()
            playInfo.loveType = loveType
            playInfo.scriptId = scriptId
            req.info = playInfo
            msg.setPlayInfoReq = req
            this@AllaDorModel.sendGameCenterMsg(msg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Changes the receive-invite status under key "363"; a successful 363 reply also updates the
     * cached value returned by getRecvInviteStatus.
     */
    fun setRecvInviteStatusReq(status: Int): Single<*> {
        val w = emitterManager.getOrCreate(setRecvInviteStatusUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.setRecvInviteStatusReq
            val req = UInt64UInt32Payload()
            req.value = status
            ftsMsg.setRecvInviteStatusReq = req
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends to the VideoHeart service under key "3718". Reply 3719 resolves the Single; other
     * clients learn of changes through push 3722.
     */
    fun setTurnOffOppositeAudioStatusReq(turnOff: Boolean): Single<*> {
        Logger.debug(TAG, "setTurnOffOppositeAudioStatusReq $turnOff ");
        val w = emitterManager.getOrCreate(setTurnOffOppositeAudioUri)
        return emitterManager.createSingle(w) {
            val msg = StreamAuthMsg()
            msg.uint32Field1 = StreamAuthMsgUri.SetCloseOppositeAudioStatusReq
            val req = SetCloseOppositeAudioStatusReq()
            req.opt = if (turnOff) SetOpt.open else SetOpt.close
            msg.closeOppositeAudioReq = req
            this@AllaDorModel.sendStreamAuthMsg(msg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Starts matching under key "312"; reply 313 is cast to TaggedLimit, so any other emitted type
     * fails the Single with ClassCastException.
     */
    fun startAllaDorMatch(): Single<app.proto.TaggedLimit> {
        val w = emitterManager.getOrCreate(startAllaDorMatchUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "startAllaDorMatch called")
            val ftsMsg = BundleMessage()
            // The literal must match startAllaDorMatchUri, and the response comes back as
            // 313.
            ftsMsg.uint32Field1 = 312
            val req = UInt32Payload()
            req.value = 0
            ftsMsg.startMatchReq = req
            sendAllaDorMsg(ftsMsg)
        }.map { it as app.proto.TaggedLimit }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Stops the brawl under key "366"; a zero-code 367 reply also resets the shared match status
     * to NONE.
     */
    fun stopAllaDorReq(): Single<*> {
        Logger.debug(TAG, "stopAllaDorReq")
        val w = emitterManager.getOrCreate(stopAllaDorUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "stopAllaDorReq called")
            val ftsMsg = BundleMessage()
            // The literal must match stopAllaDorUri, and the response comes back as 367.
            ftsMsg.uint32Field1 = 366
            ftsMsg.stopAllaDorReq = StopAllaDorReq()
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends give-up request 326 with a HeartbeatMsg payload; reply 327 resolves it.
     */
    fun surrender(): Single<app.proto.ResponseStatus> {
        Logger.debug(TAG, "surrender")
        val w = emitterManager.getOrCreate(surrenderUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "surrender called")
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = 326
            ftsMsg.surrenderReq = HeartbeatMsg()
            sendAllaDorMsg(ftsMsg)
        }.map { it as app.proto.ResponseStatus }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /** The disconnect confirmation under the name the disconnect tip sends it by. */
    fun confirmDisconnectAllaDor(confirm: Boolean): Single<BundleMessage.ChildResp> =
            confirmDisconnectAllaDorReq(confirm).map { it as BundleMessage.ChildResp }

    /**
     * Constant play type reported to the base class.
     */
    override fun getPlayType(): Int {
        return 7
    }

    override fun onPlayTypeChange(grab: Boolean) {
        Logger.info(TAG, "onPlayTypeChange $grab")
    }

    /**
     * 取消匹配
     */
    fun cancelAllaDorMatch(): Single<BundleMessage.ResultResp> {
        // Registers under key "317"; reply 318 resolves the Single, and the value is cast to
        // ResultResp.
        val w = emitterManager.getOrCreate(cancelAllaDorMatchUri)
        return emitterManager.createSingle(w) {
            Logger.debug(TAG, "cancelAllaDorMatch called")
            val ftsMsg = BundleMessage()
            // The literal must match cancelAllaDorMatchUri, and the response comes back as
            // 318.
            ftsMsg.uint32Field1 = 317
            ftsMsg.cancelMatchReq = CancelAllaDorMatchReq()
            sendAllaDorMsg(ftsMsg)
        }.map { it as BundleMessage.ResultResp }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Accepts or rejects a compere's invite under key "355", sending the room id, the anchor uid
     * and the timeout with the answer; reply 356 emits the reply's result.
     */
    fun confirmAcceptGame(confirm: Boolean, roomId: Long, anchorUid: Long, timeOut: Long): Single<*> {
        Logger.debug(TAG, "confirmAcceptGame $confirm $roomId $anchorUid $timeOut")
        val w = emitterManager.getOrCreate(confirmAcceptGameUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.acceptYYComperePlayInviteReq
            val req = ServiceUri.PayloadAcceptYYComperePlayInviteReq()
            req.compereSession = roomId
            req.compereUid = anchorUid
            req.timeout = timeOut
            req.accepted = confirm
            ftsMsg.acceptYyComperePlayInviteReq = req
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Sends the disconnect confirmation under key "371"; reply 372 resolves it, and
     * confirmDisconnectAllaDor wraps this method with a cast.
     */
    fun confirmDisconnectAllaDorReq(confirm: Boolean): Single<*> {
        Logger.debug(TAG, "confirmDisconnectAllaDorReq $confirm")
        val w = emitterManager.getOrCreate(confirmDisconnectUri)
        return emitterManager.createSingle(w) {
            val ftsMsg = BundleMessage()
            ftsMsg.uint32Field1 = MsgUri.confirmDisconnectReq
            val req = ServiceUri.PayloadConfirmDisconnectAllaDorReq()
            req.confirm = confirm
            req.timestamp = ClientInfo.getInstance().currentTimeMillisEx()
            ftsMsg.confirmDisconnectReq = req
            sendAllaDorMsg(ftsMsg)
        }.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach()
    }

    /**
     * Disposes every pending emitter after the base teardown, so pending Singles are not left
     * waiting for replies.
     */
    override fun onDestroy() {
        super.onDestroy()

        Logger.debug(TAG, "onDestroy")
        emitterManager.disposeAll()
    }

    /**
     * The proxy is built once and bound to this instance on every call.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = AllaDorModelEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    /**
     * Unbinding leaves the proxy in place so the next onEventBind can reuse it.
     */
    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * Routes raw packets first by service app id and then by the inner uri in uint32Field1. Null
     * data is dropped, and unknown uris in any branch are ignored without logging.
     */
    override fun onReceive(uri: Int, data: ByteArray?) {
        if (data == null) {
            return
        }
        when (uri) {
            appId -> {
                val ftsMsg = BundleMessage.parseFrom(unpackData2(data))
                logger.verbose(TAG, "->onReceive uri=" + ftsMsg.uint32Field1)
                when (ftsMsg.uint32Field1) {
                    // Push 335 carries no payload that is read; it posts an overTime tip for the
                    // matched uid, or for 0 when AllaDorModel2 is missing.
                    335 -> {
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(TipsEventWrapper(
                                TipsEvent(userId, eventType = TipsTypeEnum.overTime)
                        ))
                    }
                    324 -> {
                        handleConfirmStartNewAllaDorResp(ftsMsg)
                    }
                    372 -> {
                        handleConfirmDisconnectAllaDorResp(ftsMsg)
                    }
                    337 -> {
                        handleConfirmAllaDorDurationResp(ftsMsg)
                    }
                    334 -> {
                        handleAddAllaDorDurationResp(ftsMsg)
                    }
                    321 -> {
                        handleStartNewAllaDorResp(ftsMsg)
                    }
                    // Push 322 posts a onceMore tip for the matched uid, with no payload taken
                    // from the message.
                    322 -> {
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(TipsEventWrapper(
                                TipsEvent(userId, eventType = TipsTypeEnum.onceMore)
                        ))
                    }
                    // Push 325 forwards the once-more result to the tip as its data.
                    325 -> {
                        val notifyOnceMoreResult = ftsMsg.onceMoreResp
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = userId,
                                                eventType = TipsTypeEnum.onceMoreResult,
                                                data = notifyOnceMoreResult.result
                                        )
                                )
                        )
                    }
                    // Push 338 forwards the overtime result in the same way as 325.
                    338 -> {
                        val showOverTimeDlg = ftsMsg.overTimeResp
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = userId,
                                                eventType = TipsTypeEnum.overTimeResult,
                                                data = showOverTimeDlg.result
                                        )
                                )
                        )
                    }
                    353 -> {
                        handleInviteYYComperePlayResp(ftsMsg)
                    }
                    // Push 354 is an incoming invite; the tip uses the compere's uid and nick from
                    // the snapshot and carries the whole compere info as data.
                    354 -> {
                        val inviteYYComperePlayPayload = ftsMsg.snapshot.compereInfo

                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = inviteYYComperePlayPayload.uid,
                                                nick = inviteYYComperePlayPayload.nick,
                                                eventType = TipsTypeEnum.invite,
                                                data = inviteYYComperePlayPayload
                                        )
                                )
                        )
                    }
                    356 -> {
                        handleAcceptYYComperePlayInviteResp(ftsMsg)
                    }
                    // Push 357 is the answer to this client's invite. A result of 1 sets the match
                    // status to MATCHED and any other value sets FAIL, after the tip is posted and
                    // before ChannelMatchFightAcceptYYEvent is posted.
                    357 -> {
                        val result = ftsMsg.inviteAcceptResult.value

                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        var userId = allaDorModel?.getMatchedUid() ?: 0L
                        // Without a matched uid, the room id from the last successful invite reply
                        // is used; with neither available the tip gets 0.
                        if (userId == 0L) {
                            userId = lastInviteYYComperePlayResp?.roomId ?: 0L
                        }
                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = userId,
                                                nick = "",
                                                eventType = TipsTypeEnum.inviteResult,
                                                data = result
                                        )
                                )
                        )
                        ServiceLocator.get(MatchStatusApi::class.java)
                                .updateMatchStatus(if (result == 1) RFMatchingStatus.MATCHED else RFMatchingStatus.FAIL)
                        EventBus.getDefault().post(ChannelMatchFightAcceptYYEvent(result))
                    }
                    // Push 370 posts a disconnectMatch tip and then resets the match status to
                    // NONE.
                    370 -> {
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = userId,
                                                eventType = TipsTypeEnum.disconnectMatch
                                        )
                                )
                        )
                        ServiceLocator.get(MatchStatusApi::class.java).updateMatchStatus(
                                RFMatchingStatus.NONE
                        )
                    }
                    369 -> {
                        handleDisconnectAllaDorResp(ftsMsg)
                    }
                    // Push 373 posts the disconnect result tip with its result as data, then
                    // resets the match status to NONE.
                    373 -> {
                        val allaDorModel = LoveModelManager
                                .getModel2(AllaDorModel2::class.java)
                        val userId = allaDorModel?.getMatchedUid() ?: 0L
                        EventBus.getDefault().post(
                                TipsEventWrapper(
                                        TipsEvent(
                                                userId = userId,
                                                eventType = TipsTypeEnum.disconnectResult,
                                                data = ftsMsg.disconnectConfirmResult.result
                                        )
                                )
                        )
                        ServiceLocator.get(MatchStatusApi::class.java).updateMatchStatus(
                                RFMatchingStatus.NONE
                        )
                    }
                    // Push 374 only resets the match status; no tip is posted.
                    374 -> {
                        ServiceLocator.get(MatchStatusApi::class.java).updateMatchStatus(
                                RFMatchingStatus.NONE
                        )
                    }
                    318 -> {
                        handleStopAllaDorMatchResp(ftsMsg)
                    }
                    313 -> {
                        handleStartAllaDorMatchResp(ftsMsg)
                    }
                    327 -> {
                        handleGiveUpAllaDorResp(ftsMsg)
                    }
                    365 -> {
                        handleGetRecommendInviteCompereResp(ftsMsg)
                    }
                    361 -> {
                        handleGetRecvInviteStatusResp(ftsMsg)
                    }
                    363 -> {
                        handleSetRecvInviteStatusResp(ftsMsg)
                    }
                    367 -> {
                        handleStopAllaDorResp(ftsMsg)
                    }
                }
            }
            // Stream-auth branch for the opposite-audio replies 3719 and 3721 and the push notice
            // 3722.
            SvcApp.VideoHeart.appid                                   -> {
                val ftsMsg = StreamAuthMsg.parseFrom(unpackData2(data))
                when (ftsMsg.uint32Field1) {
                    3719 -> {
                        handleSetCloseOppositeAudioStatusResp(ftsMsg)
                    }
                    3721 -> {
                        handleGetCloseOppositeAudioStatusResp(ftsMsg)
                    }
                    3722 -> {
                        handleCloseOppositeAudioStatusNotice(ftsMsg)
                    }
                }
            }
            // Game-center branch, where 105 and 107 resolve pending requests and 102 and 103 are
            // pushes.
            SvcApp.GameCenter.appid                                   -> {
                val ftsMsg = GameCenterMsg.parseFrom(unpackData2(data))
                when (ftsMsg.uint32Field1) {
                    105                                                   -> {
                        handleGetPlayInfoResp(ftsMsg)
                    }

                    107                                                   -> {
                        handleSetPlayInfoResp(ftsMsg)
                    }

                    // The pushes post through the inherited eventBus rather than
                    // EventBus.getDefault(), and a missing reply body yields an event holding null
                    // info.
                    102                                                   -> {
                        eventBus.post(GameCenterKeyInfoEventArgs(ftsMsg.gameCenterPlayInfoRsp?.info))
                    }

                    103                                                   -> {
                        eventBus.post(GameCenterKeyInfoEventArgs(ftsMsg.gameCenterKeyInfoRsp?.info))
                    }
                }
            }
        }
    }
}
