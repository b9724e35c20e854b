/*
 * Sends host-side requests to three backend services (going on and off mic, setting the
 * seat-taking mode, kicking a guest) and turns each reply into the result of an RxJava Single.
 * Each public method gets a request wrapper from requestManager under a string key. It passes
 * createSingle a block that builds a protobuf message and hands it to one of three finalSend
 * helpers, which stamp the shared header fields and send it with that service's app id. Replies
 * arrive in onReceive, which picks the parser by app id and the handler by URI. Each handler peeks
 * the wrapper under the same key and completes its emitter with the response field, or with an
 * error when that field is absent.
 */
package com.yy.love.garnedex.model

import base.CydeMexBaseModel
import app.proto.BundleMessage
import com.duowan.cydemex.protocol.nano.FtsGameCenter.CompereOfflineReq
import com.duowan.cydemex.protocol.nano.FtsGameCenter.CompereOnlineReq
import com.duowan.cydemex.protocol.nano.Yyfriend.FriendsTemplate
import com.duowan.cydemex.protocol.nano.FtsGameCenter.FtsGameCenterMsg as GameCenterMsg
import com.duowan.cydemex.protocol.nano.Yyfriend.CompereKickTheUserReq
import com.duowan.cydemex.protocol.nano.Yyfriend.CompereUpdateHolingModeReq as SeatModeRequest
import app.proto.UInt32Payload
import app.user.UserCore
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import com.garvato.core.user.Gender
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import proto.emitter.SingleEmitterManager
import services.ServiceLocator

/**
 * 语音直播间主持人相关协议：上下麦、接单模式、踢用户
 */
class CydeMexGameCenterLiveModel : CydeMexBaseModel() {
    companion object {
        /**
         * Fetches the shared instance from LoveModelManager; the non-null cast fails if the
         * manager returns null or a different type.
         */
        fun getInstance() =
            LoveModelManager.getModel2(CydeMexGameCenterLiveModel::class.java) as CydeMexGameCenterLiveModel
    }

    /**
     * Each key is the reply URI as a string, and the request goes out with the number one below
     * it. For example, going on mic sends 108, and the 109 reply resolves the wrapper stored under
     * "109".
     */
    private val compereOnlineKey = "109"    //上麦
    private val compereOfflineKey = "111"   //下麦
    private val updateHolingModeKey = "822" //真爱挂牌接单模式
    private val setSeatModeKey = "346"      //ChannelFight接单模式
    private val kickTheUserKey = "820"      //真爱踢用户
    private val kickAllaDorUserKey = "311" //ChannelFight踢用户

    private val disposables = CompositeDisposable()

    /**
     * Shared by the request methods and the reply handlers; the string key is the only link
     * between a sent request and the reply that completes it.
     */
    private val requestManager = SingleEmitterManager(logger)

    /**
     * 主播下麦
     */
    fun compereOfflineReq() : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "compereOfflineReq")
        // The wrapper under compereOfflineKey is what handleCompereOfflineResp later peeks, so
        // this key and the handler's key must stay the same.
        return requestManager.createSingle(requestManager.getOrCreate(compereOfflineKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "compereOfflineReq called")
            val msg = GameCenterMsg()
            val req = CompereOfflineReq()
            msg.offlineReq = req
            // Request URI 110; onReceive routes the GameCenter reply with URI 111 back to
            // handleCompereOfflineResp.
            finalSendGameCenter(110, msg)
        }
    }

    //处理主播下麦应答
    private fun handleCompereOfflineResp(msg: GameCenterMsg) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleCompereOfflineResp", msg)
        // When no wrapper is pending under this key, emitter is null and both branches below do
        // nothing, so an unexpected reply is silently dropped.
        val emitter = requestManager.peekWrapper(compereOfflineKey)?.emitter
        // If the response field is present and emitter is non-null, onSuccess returns Unit, so the
        // error branch is skipped. If the field is null, the error branch runs instead.
        msg.compereOfflineResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleCompereOfflineResp resp is null")) }
    }

    //处理主播上麦应答
    private fun handleCompereOnlineResp(msg: GameCenterMsg) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleCompereOnlineResp", msg)
        val emitter = requestManager.peekWrapper(compereOnlineKey)?.emitter
        msg.compereOnlineResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleCompereOnlineResp resp is null")) }
    }

    //处理真爱挂牌开关应答
    private fun handleCompereUpdateHolingModeResp(msg: FriendsTemplate) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleCompereUpdateHolingModeResp", msg)
        // The key "822" matches the MakeFriends URI that onReceive dispatches to this handler.
        val emitter = requestManager.peekWrapper(updateHolingModeKey)?.emitter
        msg.compereUpdateResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleCompereUpdateHolingModeResp resp is null")) }
    }

    //处理ChannelFight接单模式应答
    private fun handleSetSeatModeResp(msg: BundleMessage) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleSetSeatModeResp", msg)
        // The key "346" matches the uint32Field1 value that onReceive dispatches to this handler.
        val emitter = requestManager.peekWrapper(setSeatModeKey)?.emitter
        msg.setSeatModeResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleSetSeatModeResp resp is null")) }
    }

    //处理真爱踢用户应答
    private fun handleCompereKickTheUserResp(msg: FriendsTemplate) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleCompereKickTheUserResp", msg)
        val emitter = requestManager.peekWrapper(kickTheUserKey)?.emitter
        msg.kickUserResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleCompereKickTheUserResp resp is null")) }
    }

    //处理ChannelFight踢用户应答
    private fun handleKickAllaDorUserResp(msg: BundleMessage) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "handleKickAllaDorUserResp", msg)
        val emitter = requestManager.peekWrapper(kickAllaDorUserKey)?.emitter
        msg.kickUserResp?.let { emitter?.onSuccess(it) } ?: run { emitter?.onError(Throwable("handleKickAllaDorUserResp resp is null")) }
    }

    /**
     * 主播上麦
     */
    fun compereOnlineReq() : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "compereOnlineReq")
        return requestManager.createSingle(requestManager.getOrCreate(compereOnlineKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "compereOnlineReq called")
            val msg = GameCenterMsg()
            msg.onlineReq = CompereOnlineReq()
            // Request URI 108; the 109 reply goes to handleCompereOnlineResp.
            finalSendGameCenter(108, msg)
        }
    }

    /**
     * 真爱挂牌接单模式
     */
    fun dateSetSeatMode(isAuto: Boolean) : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "dateSetSeatMode", isAuto)
        return requestManager.createSingle(requestManager.getOrCreate(updateHolingModeKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "dateSetSeatMode called isAuto = $isAuto")
            val msg = FriendsTemplate()
            val req = SeatModeRequest()
            // 自动为0，手动为1
            req.value = if (isAuto) 0 else 1
            msg.seatModeReq = req
            // Sent on the MakeFriends app id as 821; the 822 reply is handled in the MakeFriends
            // branch of onReceive.
            finalSendMakeFriends(821, msg)
        }
    }

    /**
     * ChannelFight接单模式
     */
    fun allaDorSetSeatMode(isAuto: Boolean) : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "allaDorSetSeatMode", isAuto)
        return requestManager.createSingle(requestManager.getOrCreate(setSeatModeKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "allaDorSetSeatMode called isAuto = $isAuto")
            val msg = BundleMessage()
            val req = UInt32Payload()
            // 自动为0，手动为1
            req.value = if (isAuto) 0 else 1
            msg.setSeatModeReq = req
            // Sent on the AllaDor app id as 345; the reply is matched by uint32Field1 being 346.
            finalSendAllaDor(345, msg)
        }
    }

    /**
     * 真爱踢用户
     */
    fun doDateCompereKickOffGuest(guestUid : Long) : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "doDateCompereKickOffGuest", guestUid)
        return requestManager.createSingle(requestManager.getOrCreate(kickTheUserKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "doDateCompereKickOffGuest guestUid = $guestUid")
            val msg = FriendsTemplate()
            val req = CompereKickTheUserReq()
            req.count = guestUid
            req.level = 2
            // Uses only the cached user info. If UserCore is not registered or the uid is not
            // cached, user is null.
            val user  = ServiceLocator.get(UserCore::class.java)?.getCacheUserInfo(guestUid)
            // 男性为1，其它为0
            req.flag = if (user?.gender == Gender.Female) 0 else if (user?.gender == Gender.Male) 1 else 0
            msg.kickUserReq = req
            finalSendMakeFriends(819, msg)
        }
    }

    /**
     * ChannelFight踢用户
     */
    fun doAllaDorCompereKickOffGuest(guestUid : Long) : Single<Any> {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "doAllaDorCompereKickOffGuest", guestUid)
        return requestManager.createSingle(requestManager.getOrCreate(kickAllaDorUserKey)) {
            Logger.info("CydeMexGameCenterLiveModel", "doAllaDorCompereKickOffGuest guestUid = $guestUid")
            val msg = BundleMessage()
            val req = CompereKickTheUserReq()
            req.guestUid = guestUid
            req.kickType = 2
            // Same cache lookup as the MakeFriends kick, and the same rule applies: an uncached
            // guest gets gender 0.
            val user  = ServiceLocator.get(UserCore::class.java)?.getCacheUserInfo(guestUid)
            // 男性为1，其它为0
            req.guestGender = if (user?.gender == Gender.Female) 0 else if (user?.gender == Gender.Male) 1 else 0
            msg.kickGuestReq = req
            finalSendAllaDor(310, msg)
        }
    }

    /**
     * Fills the header fields that every GameCenter request here shares. It overwrites uri, so
     * callers pass the URI in as an argument rather than setting it on msg.
     */
    private fun finalSendGameCenter(uri: Int, msg: GameCenterMsg) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "finalSend", uri, msg)
        msg.uri = uri
        msg.flag = 1
        // Falls back to 0 when the plugin model instance is null.
        msg.uid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0
        msg.clientId = ClientInfo.getInstance().clientId
        // The send time in milliseconds goes into context and is logged next to the URI, so a log
        // line can be matched to the request it describes.
        msg.context = System.currentTimeMillis()
        Logger.info("CydeMexGameCenterLiveModel", "finalSend called uri : ${msg.uri}  context :${msg.context}")
        super.sendPb(SvcApp.GameCenter.appid, msg.uri, msg)
    }

    /**
     * Same header stamping as finalSendGameCenter, but BundleMessage carries flag, uid and time in
     * numbered fields.
     */
    private fun finalSendAllaDor(uri: Int, msg: BundleMessage) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "finalSend", uri, msg)
        // uint32Field1 carries the URI here, and onReceive dispatches AllaDor replies on this
        // same field, so the two must stay aligned.
        msg.uint32Field1 = uri
        msg.uint32Field0 = 1
        msg.uint64Field2 = CydeMexPluginModel.getInstance()?.currentSsid ?: 0
        msg.clientId = ClientInfo.getInstance().clientId
        msg.uint64Field3 = System.currentTimeMillis()
        Logger.info("CydeMexGameCenterLiveModel", "finalSend called uri : ${msg.uint32Field1}  context :${msg.uint64Field3}")
        super.sendPb(SvcApp.AllaDor.appid, msg.uint32Field1, msg)
    }

    /**
     * Identical to finalSendGameCenter except for the FriendsTemplate type and the MakeFriends app
     * id.
     */
    private fun finalSendMakeFriends(uri: Int, msg: FriendsTemplate) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "finalSend", uri, msg)
        msg.uri = uri
        msg.flag = 1
        msg.uid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0
        msg.clientId = ClientInfo.getInstance().clientId
        msg.context = System.currentTimeMillis()
        Logger.info("CydeMexGameCenterLiveModel", "finalSend called uri : ${msg.uri}  context :${msg.context}")
        super.sendPb(SvcApp.MakeFriends.appid, msg.uri, msg)
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "onDestroy")
        // The base class is torn down first. Then the local disposables are cleared and every
        // request wrapper still held by requestManager is disposed.
        super.onDestroy()
        disposables.clear()
        requestManager.disposeAll()
        Logger.info("CydeMexGameCenterLiveModel", "onDestroy called")
    }

    override fun onReceive(appId: Int, data: ByteArray?) {
        LogInjectManager.info("Inject_CydeMexGameCenterLiveModel", "onReceive", appId, data)
        // A null payload, or an app id other than the three handled here, is ignored without any
        // log.
        if (appId == SvcApp.GameCenter.appid && data != null) {

            // The catch branch evaluates to the result of Logger.error, so a failed parse leaves a
            // value that is not a GameCenterMsg, and the type check below skips it.
            var gameCenterMsg: Any? = try {
                GameCenterMsg.parseFrom(unpackData2(data))
            } catch (e : Exception) {
                Logger.error("CydeMexGameCenterLiveModel", "parse FtsGameCenterMsg onError", e)
            }

            if (gameCenterMsg is GameCenterMsg) {
                Logger.info("CydeMexGameCenterLiveModel", "onReceive GameCenter.uri = ${gameCenterMsg.uri}")
                // Only the reply URIs 109 and 111 are handled; any other URI on this app id is
                // just logged.
                when (gameCenterMsg.uri) {
                    109 -> handleCompereOnlineResp(gameCenterMsg)
                    111 -> handleCompereOfflineResp(gameCenterMsg)
                    else -> Logger.info("CydeMexGameCenterLiveModel", "onReceive gameCenterMsg not handle")
                }
            }
        } else if (appId == SvcApp.MakeFriends.appid && data != null) {

            // Here the handlers are inside the try, so an exception thrown while completing an
            // emitter is also caught and logged as a parse error.
            try {
                var makeFriends = FriendsTemplate.parseFrom(unpackData2(data))
                Logger.info("CydeMexGameCenterLiveModel", "onReceive Yyfriend.FriendsTemplate.uri = ${makeFriends.uri}")
                when (makeFriends.uri) {
                    822 -> handleCompereUpdateHolingModeResp(makeFriends)
                    820 -> handleCompereKickTheUserResp(makeFriends)
                    else -> Logger.info("CydeMexGameCenterLiveModel", "onReceive gameCenterMsg not handle")
                }
            } catch (e : Exception) {
                Logger.error("CydeMexGameCenterLiveModel", "parse Yyfriend.FriendsTemplate onError", e)
            }

        } else if (appId == SvcApp.AllaDor.appid && data != null) {
            // Same parse-or-log pattern as the GameCenter branch; the is check below filters out
            // failed parses.
            var ftsAllaDorMsg: Any? = try {
                BundleMessage.parseFrom(unpackData2(data))
            } catch (e : Exception) {
                Logger.error("CydeMexGameCenterLiveModel", "parse FtsAllaDorMsg onError", e)
            }
            if (ftsAllaDorMsg is BundleMessage) {
                // Dispatches on uint32Field1, the field finalSendAllaDor sets to the URI; 346 and
                // 311 match setSeatModeKey and kickAllaDorUserKey.
                when(ftsAllaDorMsg.uint32Field1) {
                    346 -> handleSetSeatModeResp(ftsAllaDorMsg)
                    311 -> handleKickAllaDorUserResp(ftsAllaDorMsg)
                    else -> Logger.info("CydeMexGameCenterLiveModel", "onReceive FtsAllaDorMsg not handle")
                }
            }
        }
    }
}
