/*
 * Keeps the client-side state of a video PK play mode and talks to its server over one app id,
 * encoding every request as a VideoPkMessage whose uri selects the operation. Requests are built
 * by the req* methods and all pass through sendRequest; replies and broadcasts come back through
 * onReceive, which dispatches on uri to handlers that cache the latest KeyInfo, MVP list,
 * punishment configs and status. applyKeyInfo is the hub: it derives the crown holder, restarts or
 * stops a second-by-second countdown from the server time, and posts change events. The
 * punishment-config and set-punishment calls return Singles that the matching reply resolves
 * through a RequestManager key. Lifecycle callbacks reset the cached state and trigger a delayed,
 * de-duplicated key-info fetch, and one shared instance is exposed through INSTANCE.
 */
package com.yy.love.multi.midatia.model

import request.RequestManager
import proto.ContributorRankItem
import proto.ContributorRankReq
import proto.ContributorRankResp
import proto.ArMixStatusReq
import proto.ExtraInfo
import proto.KeyInfo
import proto.KeyInfoReq
import proto.MvpInfo
import proto.PunishmentCfg
import proto.PunishmentCfgReq
import proto.RankItem
import proto.ScoreInfo
import proto.SetPunishmentReq
import proto.VideoPkMessage
import event.CountdownEvent
import event.KeyInfoChangedEvent
import event.PunishmentEvent
import router.HousePartyRouter
import session.SessionInfo
import com.yy.mobile.util.log.Logger
import platform.PlatformInfo
import rank.RankListEvent
import guest.GuestInfo
import cap.CapShowEvent
import codec.ProtoCodec

import com.biz.love.multiplayer.AudioFilter
import com.biz.love.multiplayer.sylevel.model.SyleVelConfig
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.duowan.cydemex.playmodel.GrabLoveTypeNotify
import com.duowan.cydemex.playmodel.PlayModel
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry
import com.yy.love.multi.midatia.MidaTiaManager
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.util.StringUtil

import io.reactivex.Single

import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToLong

class LovePluginVideoPkModel : PlayModel(), ProtoCodec {
    companion object {
        private const val TAG = "LovePluginVideoPkModel"

        /**
         * Created on first access to INSTANCE; the SYNCHRONIZED mode means concurrent first calls
         * build only one model.
         */
        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LovePluginVideoPkModel() }

        @JvmStatic
        val INSTANCE: LovePluginVideoPkModel
            get() = lazyInstance.value
    }

    //同步服务器时间，用来生成keyInfo倒计时时间，初始服务器返回的时间
    var serverTime = 0L
        private set

    //当前PK状态
    var pkStatus = 0
        private set

    //拉取Pk信息显示到UI上,放置请求太快，同步状态禁用一下
    private var requestPending = false

    //mKeyInfo当前game信息
    private var keyInfo: KeyInfo? = null

    //keyInfo的类型
    var keyInfoType = 0
        private set

    //mvp信息
    private var mvpList: List<MvpInfo>? = null

    //pk状态通知
    val keyInfoRelay: Relay<Int?> = PublishRelay.create()

    //请求与回包的对应管理
    private val requestManager: RequestManager = RequestManager(requestHost())

    //惩罚配置
    var punishmentCfgs: List<PunishmentCfg> = emptyList()
        private set

    //假的座驾
    private var fakeSeatGuests: Array<GuestInfo?>? = null
    //音频处罚
    private var audioFilter: AudioFilter? = null

    //当前最新pk倒计时时间
    private var lastKeyId = 0L

    //pk倒计时倒计时
    private var countdownTimer: QuartzCountdown? = null
    //当前是否在倒计时
    private var countingDown = false

    /**
     * Crown bookkeeping filled by checkCrownUid: each KeyInfo moves the new uid and level into the
     * old pair before the new pair is searched again, so the old pair holds the previous update's
     * crown; resetCrownState zeroes all four.
     */
    var oldCrownUid: Long = 0L
        private set
    var newCrownUid: Long = 0L
        private set
    var oldCrownLevel = 0
        private set
    private var newCrownLevel = 0

    private var mEventBinder: EventBinder? = null

    //pk底部榜
    val topRankRelay: Relay<RankListEvent?> = PublishRelay.create()
    /**
     * Receives rank lists whose rankType is 1, while topRankRelay receives rankType 0; any other
     * type reaches neither relay.
     */
    val otherRankRelay: Relay<RankListEvent?> = PublishRelay.create()

    /**
     * One listener object is reused by every QuartzCountdown that startCountdown builds.
     */
    private val countdownListener = CountdownListener()

    /**
     * Builds the six placeholder seats that findGuestWrapperByPos falls back to when the config
     * has no seat guests.
     */
    init {
        Logger.debug(TAG, "init")
        fakeSeatGuests = buildFakeSeatGuests()
    }

    /**
     * Reads through the cached KeyInfo, so it is null until a key-info reply or broadcast has been
     * applied, and null again after resetState.
     */
    val teamOneInfo: ScoreInfo?
        //队伍1信息
        get() = if (null == keyInfo) {
            null
        } else {
            keyInfo!!.teamOneInfo
        }

    val teamTwoInfo: ScoreInfo?
        //队伍2信息
        get() = if (null == keyInfo) {
            null
        } else {
            keyInfo!!.teamTwoInfo
        }

    //额外信息
    val extraInfo: ExtraInfo?
        get() = if (null == keyInfo) {
            null
        } else {
            keyInfo!!.extraInfo
        }

    /**
     * True only while a countdown runs, the incoming keyId is positive, an earlier keyId was
     * stored and the two differ. Example: lastKeyId 60 while counting and a new KeyInfo with keyId
     * 90 gives true; keyId 60 again gives false.
     */
    private val isKeyInfoChanged: Boolean
        get() {
            val keyId = if (null == keyInfo) 0L else keyInfo!!.keyId
            return countingDown
                    && keyId > 0 //当前PK状态且返回数据keyId大于0
                    && lastKeyId != 0L //上次KeyId有效
                    && keyId != lastKeyId //当前的keyId和上次不一致
        }

    /**
     * Builds a one-line log string from the rank reply's uid, its rank type and each entry's uid
     * and nickname; the string is used only for logging.
     */
    private fun contributorRankListToString(item: ContributorRankResp): String {
        val builder =
            StringBuilder(128).append("ContributorRankList uid:").append(item.uid).append(" rankType:")
                .append(item.rankType)

        for (info in item.rankList) {
            builder.append("{").append("uid:").append(info.uid).append(" nickname:")
                .append(info.nickname).append("}")
        }

        return builder.toString()
    }

    /**
     * Play type id this model answers for; onGrabLoveTypeChange checks for the same value 18.
     */
    override fun getPlayType(): Int {
        return 18
    }

    /**
     * 房间进入退出
     **/
    override fun onPlayTypeChange(enterOrLeave: Boolean) {
        Logger.debug(TAG, "onPlayTypeChange enterOrLeave：$enterOrLeave")

        // State is cleared on both enter and leave, so entering fetches fresh key info
        // (requestInfo skips when keyInfo is cached); leaving also stops any running audio
        // punishment.
        resetState()
        if (enterOrLeave) {
            requestInfo()
        } else {
            stopAudioPunishment()
        }
    }

    /**
     * 房间关闭
     */
    override fun onDestroy() {
        super.onDestroy()

        Logger.debug(TAG, "onDestroy")
        // Tears down everything the model holds: cached state, the request manager, the countdown
        // timer, the audio filter and the crown fields. resetState already stops the countdown and
        // clears the crown, so the later calls find a null timer and zeroed fields.
        resetState()
        requestManager.dispose()
        stopCountdown()
        stopAudioPunishment()
        resetCrownState()
    }

    override fun onCreate() {
        super.onCreate()

        Logger.debug(TAG, "onCreate")

        // Creation fetches key info and reports AR mix status 2 to the server only when the video
        // PK switch in the shared config is on.
        if (SyleVelConfig.getInstance().isVideoPkOpen) {
            requestInfo()
            reqReportArMixStatus(2)
        }
    }

    override fun onUiHidden() {
        super.onUiHidden()
        Logger.debug(TAG, "onUIHidden")
        // Hiding the UI clears cached data and stops the countdown, so a later requestInfo call
        // can fetch again.
        resetState()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across bind and unbind cycles.
        if (null == mEventBinder) {
            mEventBinder = VideoPkEventBinder()
        }
        mEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (null != mEventBinder) {
            mEventBinder!!.unBindEvent()
        }
    }

    private fun handleKeyInfoResp(videoPkMessage: VideoPkMessage) {
        Logger.debug(TAG, "onGetVideoPkKeyInfoResp")

        // Server time is taken from every key-info message before the KeyInfo is applied, because
        // applyKeyInfo uses it to compute the remaining countdown.
        parseServerTime(videoPkMessage)

        val item = videoPkMessage.keyInfoResp
        if (null != item) {
            handleKeyInfoReceived(item.keyInfo)
        }
    }

    private fun handleKeyInfoBroadcast(videoPkMessage: VideoPkMessage) {
        Logger.debug(TAG, "onVideoPkKeyInfoBroadcast")

        parseServerTime(videoPkMessage)

        val item = videoPkMessage.keyInfoBroadcast
        if (null != item) {
            handleKeyInfoReceived(item.keyInfo)
        }
    }

    /**
     * A message without KeyInfo still clears requestPending so later requestInfo calls are not
     * blocked; otherwise applyKeyInfo clears it.
     */
    private fun handleKeyInfoReceived(item: KeyInfo?) {
        if (item == null) {
            requestPending = false
            return
        }
        Logger.debug(TAG, "onVideoPkKeyInfoReceived")
        applyKeyInfo(item)
    }

    private fun handlePunishmentCfgResp(videoPkMessage: VideoPkMessage) {
        Logger.debug(TAG, "onGetVideoPkPunishmentCfgResp")

        val item = videoPkMessage.punishmentCfgResp
        if (null != item) {
            val array = item.punishmentCfgs
            // The cached list is replaced even when it is empty. Afterwards the Single from
            // reqGetVideoPkPunishmentCfgReq fails for an empty array and succeeds with the list
            // otherwise.
            punishmentCfgs = array.toList()

            // Key 614 matches the one registered in reqGetVideoPkPunishmentCfgReq; with no
            // registration the reply only updates the cache.
            val registration = requestManager.find("614")
            val emitter = registration?.emitter()

            if (StringUtil.isEmpty(array)) {
                emitter?.onError(java.lang.Exception())
            } else {
                Logger.debugFormat(
                    TAG,
                    "mVideoPkPunishmentCfgs size = %d , mVideoPkPunishmentCfgs = %s",
                    punishmentCfgs.size,
                    punishmentCfgs.toString()
                )
                emitter?.onSuccess(punishmentCfgs)
            }
        }
    }

    private fun handlePkStatusResp(videoPkMessage: VideoPkMessage) {
        val item = videoPkMessage.pkStatusResp
        // Status replies update pkStatus and are the only place that publishes on keyInfoRelay;
        // applyKeyInfo also sets pkStatus but publishes nothing.
        item?.let {
            pkStatus = it.status
            keyInfoRelay.accept(pkStatus)
        }
    }

    private fun handleSetPunishmentResp(videoPkMessage: VideoPkMessage) {
        Logger.debug(TAG, "onkSetVideoPkPunishmentResp")

        val item = videoPkMessage.setPunishmentResp
        if (null != item) {
            // Resolves the Single that reqSetVideoPkPunishmentReq registered under 612. There is
            // no error path here, so any reply carrying a setPunishmentResp counts as success.
            val registration = requestManager.find("612")
            val emitter = registration?.emitter()
            emitter?.onSuccess(Unit)
        }
    }

    private fun handleArMixStatusResp(videoPkMessage: VideoPkMessage) {
        // Replies without an arMixResp or a result are ignored, and the result code is only
        // logged.
        val result = videoPkMessage.arMixResp?.result ?: return
        Logger.info(TAG, "onReportArMixStatusResp called response code = " + result.code)
    }

    private fun handleContributorRankListResp(videoPkMessage: VideoPkMessage) {
        Logger.debug(TAG, "onVideoPkContributorRankListResp")

        val item = videoPkMessage.contributorRankResp
        // Only replies with result code 0 are turned into rank events.
        if (item.result.code == 0) {
            val rankType = item.rankType
            Logger.infoFormat(
                TAG,
                "onVideoPkContributorRankListResp contributorRankListRecord:[%s]",
                contributorRankListToString(item)
            )

            //pk底部榜
            val rankListEvent =
                RankListEvent(item.uid, toPkRankItems(item.rankList), rankType)

            // rankType picks the relay: 0 feeds topRankRelay and 1 feeds otherRankRelay. Any other
            // value is dropped after logging.
            when (rankType) {
                0 -> {
                    topRankRelay.accept(rankListEvent)
                }

                1 -> {
                    otherRankRelay.accept(rankListEvent)
                }
            }
        }
    }

    /**
     * Overwrites serverTime with each message's value, so a message carrying 0 makes applyKeyInfo
     * fall back to the local clock.
     */
    private fun parseServerTime(videoPkMessage: VideoPkMessage) {
        //同步服务器时间
        serverTime = videoPkMessage.serverTime //服务器时间是秒为单位
        Logger.infoFormat(
            TAG,
            "parseServerTime result mServerTime = %d s", serverTime
        )
    }

    private fun applyKeyInfo(item: KeyInfo?) {
        // Clearing the pending flag first lets requestInfo schedule another fetch once keyInfo is
        // cleared again.
        requestPending = false

        // 缓存数据
        keyInfo = item

        keyInfoType = item?.type ?: 0

        // Copies the mvp array into the list that isMvp and findGuestWrapperByPos read; it is null
        // when the KeyInfo has no mvps.
        mvpList = item?.mvps?.toList()

        mvpList?.forEach { mvp ->
            Logger.debug(
                TAG,
                " uid :" +
                        mvp.uid +
                        " ; mvp: " +
                        mvp.mvp +
                        " ;amount: " +
                        mvp.amount +
                        " ; deadStatus:" +
                        mvp.deadStatus +
                        " ; topContributorAvatar: " +
                        mvp.topContributorAvatar +
                        " ; topContributorUid:" +
                        mvp.topContributorUid +
                        " ;userTag:" +
                        mvp.userTag
            )
        }

        if (item != null) {
            checkCrownUid(item)
        }

        // Must be read before lastKeyId is overwritten below, because it compares the incoming
        // keyId against the previous one.
        val pkInfoChanged = isKeyInfoChanged

        // 先停止当前倒计时
        if (pkInfoChanged) {
            // Dropping countingDown lets startCountdown stop the old timer and build a new one;
            // startCountdown ignores calls while countingDown is true.
            countingDown = false
        }

        // 重新开始倒计时
        if (keyInfoType == 1 || pkInfoChanged) {
            //先用服务器时间戳(s)，如果为0，再用本地时间戳
            val currTimestamp = if (0L == serverTime) {
                System.currentTimeMillis() / 1000
            } else {
                serverTime
            }
            // keyId serves as the total duration in seconds here: remaining = keyId − (now −
            // startTime). Example: serverTime 1000, startTime 970 and keyId 60 give 30 s elapsed
            // and a 30 s countdown. A result of 0 or less starts nothing.
            val timeElapsed = currTimestamp - item?.startTime!!
            // 客户端倒计时时间
            val countDownTime: Long = (item?.keyId ?: 0L) - timeElapsed

            // 如果客户端倒计时时间未结束则开始倒计时
            startCountdown(countDownTime)
        }

        // Stored after the countdown decision so that the next update compares against this keyId.
        lastKeyId = item?.keyId ?: 0L
        pkStatus = item?.pkStatus ?: 0

        // 如果在结束了则结束客户端倒计时
        if (keyInfoType == 0 || keyInfoType == 2 || keyInfoType == 3) {
            // Types 0, 2 and 3 stop the timer after the restart step, so a changed keyId with one
            // of these types starts a countdown and stops it at once.
            stopCountdown()
        }

        // Posted for every applied KeyInfo, changed or not; listeners read the data through
        // teamOneInfo, teamTwoInfo and extraInfo.
        HousePartyRouter.post(KeyInfoChangedEvent())
    }

    /**
     * 开始音频处罚
     *
     * @param type     处罚类型
     * @param duration 秒
     */
    fun startAudioPunishment(type: Int, duration: Long) {
        Logger.debug(TAG, "startAudioPunishment called")
        // The type is remapped through mapPunishmentType before it reaches AudioFilter, and the
        // duration is converted from seconds to milliseconds.
        val type = mapPunishmentType(type)
        if (null == audioFilter) {
            audioFilter = AudioFilter()
        }

        if (null != audioFilter) {
            audioFilter!!.start(type, duration * 1000)
        }
    }

    /**
     * 结束音频处罚
     */
    fun stopAudioPunishment() {
        if (null != audioFilter) {
            audioFilter!!.stop()
        }
    }

    /**
     * 玩法类型变化
     * 在收到GrabLoveTypeNotify为18(KVideoPk)时处理
     */
    fun onGrabLoveTypeChange(grabLoveTypeNotify: GrabLoveTypeNotify) {
        // Only a notify of type 18, the value getPlayType returns, triggers a fetch; requestInfo
        // still skips it if keyInfo is cached or a fetch is pending.
        if (grabLoveTypeNotify.type() == 18) {
            Logger.debug(TAG, "onGrabLoveTypeChangeNotify is KVideoPk type")
            //主动拉取数据接口信息
            requestInfo()
        }
    }

    /**
     * 语音惩罚：输的一方开启音频处罚，否则结束
     */
    fun onPunishmentInAudio(eventArgs: PunishmentEvent) {
        Logger.debug(TAG, "onPunishmentInAudio called")
        val message: String
        // A loser with a punishment config starts the filter with the mapped type and the duration
        // in ms, then returns. A loser without a config, and anyone not on the losing team, falls
        // through to stopAudioPunishment.
        if (MidaTiaManager.isInLoserTeam()) {
            Logger.debug(TAG, "onPunishmentInAudio called -> i am a loser = =")
            if (null == audioFilter) {
                audioFilter = AudioFilter()
            }
            val punishmentCfg = eventArgs.punishmentCfg
            if (punishmentCfg != null) {
                Logger.debug(TAG, "onPunishmentInAudio called startAudioFilter()")
                audioFilter?.start(mapPunishmentType(punishmentCfg.type), eventArgs.duration * 1000L)
                return
            }
            message = "onPunishmentInAudio called stopAudioFilter()"
        } else {
            message = "i am not in loserTeam\u3002onPunishmentInAudio called stopAudioFilter()"
        }
        Logger.debug(TAG, message)
        stopAudioPunishment()
    }

    private fun mapPunishmentType(type: Int): Int {
        var type = type
        // Maps 1 to 5 and 2 to 4; every other value passes through unchanged, for example 3 stays
        // 3.
        if (type == 1) {
            type = 5
        } else if (type == 2) {
            type = 4
        }
        return type
    }

    /**
     * 拉取最新数据
     */
    private fun requestInfo() {
        Logger.debug(TAG, "reqInfo")
        // Skipped when key info is already cached; resetState clears it so that the next lifecycle
        // event can fetch again.
        if (keyInfo != null) {
            return
        }
        if (requestPending) {
            return
        }

        // requestPending is set at scheduling time, so calls during the 500 ms delay are skipped.
        requestPending = true
        // After the delay the request goes out with uri 600; onReceive routes the key-info result
        // (uri 601) and broadcasts (uri 603) to applyKeyInfo.
        YYTaskExecutor.executeDelayed({
            reqVideoPkKeyInfo()
        }, 500)
    }

    private fun reqReportArMixStatus(arMixStatus: Int) {
        Logger.debug(TAG, "reqReportArMixStatus  arMixStatus:$arMixStatus")

        // Sent with uri 618; the reply, uri 619, is only logged by handleArMixStatusResp.
        val videoPkMessage = VideoPkMessage()
        val arMixStatusReq = ArMixStatusReq()
        arMixStatusReq.arMixStatus = arMixStatus

        videoPkMessage.arMixReq = arMixStatusReq
        this.sendRequest(618, videoPkMessage)
    }

    private fun reqVideoPkKeyInfo() {
        val videoPkMessage = VideoPkMessage()
        videoPkMessage.keyInfoReq = KeyInfoReq()

        this.sendRequest(600, videoPkMessage)
    }

    /**
     * 所有请求发送前都需要调用这个函数，主要是设置统一信息
     *
     * @param uri           要发送协议的id号
     * @param videoPkMessage 要发送具体视频消息对象，不能为空
     */
    private fun sendRequest(uri: Int, videoPkMessage: VideoPkMessage) {
        // Every outgoing message gets its uri, version 1, SessionInfo.subSid() and the platform
        // info here, so callers only fill in their request body.
        videoPkMessage.uri = uri
        videoPkMessage.version = 1
        videoPkMessage.subSid = SessionInfo.subSid()
        videoPkMessage.platformInfo = PlatformInfo.platformInfo()
        send(SvcApp.VideoPk.appid, uri, videoPkMessage)
    }

    /**
     * 拉取惩罚配置列表
     */
    fun reqGetVideoPkPunishmentCfgReq(): Single<Any> {
        // Key 614 is registered before uri 613 is sent, so handlePunishmentCfgResp can find the
        // emitter when the uri-614 reply arrives. The Single errors on an empty config list and
        // succeeds with the list otherwise.
        val obj = requestManager.register("614")
        val pendingRequest = requestManager.toSingle(obj) {
            val videoPkMessage = VideoPkMessage()
            videoPkMessage.punishmentCfgReq = PunishmentCfgReq()
            sendRequest(613, videoPkMessage)
        }
        return pendingRequest
    }

    fun reqSetVideoPkPunishmentReq(index: Int): Single<Any> {
        // Follows the config request's pattern: key 612 is registered, uri 611 is sent with the
        // chosen index, and handleSetPunishmentResp succeeds the Single with Unit.
        val obj = requestManager.register("612")
        val pendingRequest = requestManager.toSingle(obj) {
            val videoPkMessage = VideoPkMessage()
            val item = SetPunishmentReq()
            item.index = index
            videoPkMessage.setPunishmentReq = item
            sendRequest(611, videoPkMessage)
        }
        return pendingRequest
    }

    fun reqContributorRankList(uid: Long, rankType: Int) {
        // Failures while building or sending are logged and swallowed. The reply arrives as uri
        // 617 and is routed by rankType to topRankRelay or otherRankRelay.
        try {
            Logger.debug(
                TAG,
                "sendGetContributorRankListReq uid: $uid ;rankType: $rankType"
            )
            val req = ContributorRankReq()
            req.uid = uid
            req.rankType = rankType

            val msg = VideoPkMessage()
            msg.contributorRankReq = req
            this.sendRequest(616, msg)
        } catch (e: Exception) {
            Logger.error(TAG, "sendGetContributorRankListReq", e)
        }
    }

    /**
     * 重置数据
     */
    private fun resetState() {
        // Clears cached PK data and the pending flag together, so requestInfo can issue a new
        // fetch. It also drops the fake seat array, stops the countdown and zeroes the crown
        // fields, but leaves audio punishment running.
        requestPending = false
        keyInfo = null
        lastKeyId = 0
        pkStatus = 0
        keyInfoType = 0
        mvpList = null
        punishmentCfgs = emptyList()
        fakeSeatGuests = null

        stopCountdown()
        resetCrownState()
    }

    //开始倒计时
    private fun startCountdown(allSeconds: Long) {
        // Non-positive durations are ignored, which covers a PK whose time has already run out.
        if (allSeconds <= 0.0) {
            return
        }

        // While a countdown runs, further calls do nothing.
        if (!countingDown) {
            stopCountdown()
            Logger.infoFormat(
                TAG,
                "startCountdown called with duration = %d s", allSeconds
            )

            countingDown = true
            // The duration is given in milliseconds and ticks arrive every 1000 ms.
            countdownTimer = QuartzCountdown.Builder()
                .duration(allSeconds * 1000)
                .interval(1000)
                .listener(countdownListener, false)
                .build()
            countdownTimer?.start()
        }
    }

    //停止倒计时
    private fun stopCountdown() {
        Logger.debug(TAG, "stopCountdown called")
        // With no timer present it only clears countingDown.
        if (null != countdownTimer) {
            countdownTimer!!.stop()
            countdownTimer = null
        }
        countingDown = false
    }

    private class CountdownListener : QuartzCountdown.Listener {
        override fun onTic(quartzCountdown: QuartzCountdown, millisUntilFinished: Long) {
            // Rounds the remaining time to whole seconds and subtracts one when the result is
            // positive: 4600 ms rounds to 5 and posts 4, while 400 ms rounds to 0 and posts 0.
            var remainInSeconds = (millisUntilFinished / 1000.0f).roundToLong()
            //1毫秒扔然没结束
            if (remainInSeconds > 0) {
                remainInSeconds -= 1
            }
            HousePartyRouter.post(CountdownEvent(remainInSeconds))
        }

        override fun onStopped(quartzCountdown: QuartzCountdown) {
            Logger.debug(TAG, "countdownListener onStopped")
            // A stop posts -1 in the same CountdownEvent type that carries the tick values.
            HousePartyRouter.post(CountdownEvent(-1L))
        }
    }

    /**
     * 假座驾
     */
    private fun buildFakeSeatGuests(): kotlin.Array<GuestInfo?>? {
        // Six seats at positions 0 to 5, each with uid 0.
        val mSeatVideoPkGuests = arrayOfNulls<GuestInfo>(6)

        for (i in mSeatVideoPkGuests.indices) {
            Logger.debug(TAG, "buildFakeSeatGuests pos:$i")
            val info = GuestInfo()
            info.pos = i
            info.uid = 0L
            mSeatVideoPkGuests[i] = info
        }

        return mSeatVideoPkGuests
    }

    /**
     * 是不是mvp, null == mvps返回false
     */
    fun isMvp(uid: Long): Boolean {
        // True only for the first entry whose uid matches and whose mvp flag is 1; a null or empty
        // list gives false.
        var isMvp = false
        if (null != mvpList && mvpList!!.isNotEmpty()) {
            for (mvp in mvpList!!) {
                if (mvp.uid == uid && mvp.mvp == 1) {
                    isMvp = true
                    break
                }
            }
        }
        Logger.debug(TAG, "uid:$uid , isMvp :$isMvp")
        return isMvp
    }

    /**
     * 根据位置获取座驾信息
     *
     * @param guestPos 座驾pos
     * @return 座驾信息
     */
    fun findGuestWrapperByPos(guestPos: Int): SeatInfo {
        Logger.debug(TAG, "findVideoPkGuestWrapperByPos $guestPos")
        // Prefers the real seat guests from the config; when that array is empty, the placeholder
        // seats are used instead.
        var onSeatVideoPkGuests: Array<out GuestInfo?>? = SyleVelConfig.getInstance().seatGuests
        if (StringUtil.isEmpty(onSeatVideoPkGuests)) {
            Logger.debug(TAG, "findVideoPkGuestWrapperByPos FP.empty(onSeatGuests)")
            onSeatVideoPkGuests = fakeSeatGuests
        }

        var item: GuestInfo? = null
        if (onSeatVideoPkGuests != null) {
            for (info in onSeatVideoPkGuests) {
                if (info?.pos == guestPos) {
                    item = info
                    break
                }
            }
        }

        // A seat missing from both arrays gets a new GuestInfo with uid 0 at the requested
        // position, so the result always carries a guest.
        if (null == item) {
            item = GuestInfo(0L, pos = guestPos)
        }

        // The MVP entry is picked by the index equal to the seat pos, not by uid; a pos beyond the
        // end of the list gives null.
        val mvp = if (mvpList != null) {
            mvpList!!.getOrNull(item.pos)
        } else {
            null
        }

        if (mvp != null) {
            Logger.info(
                TAG,
                " uid :" +
                        mvp.uid +
                        " ; mvp: " +
                        mvp.mvp +
                        " ;amount: " +
                        mvp.amount +
                        " ; deadStatus:" +
                        mvp.deadStatus +
                        " ; topContributorAvatar: " +
                        mvp.topContributorAvatar +
                        " ; topContributorUid:" +
                        mvp.topContributorUid +
                        " ;userTag:" +
                        mvp.userTag
            )
        }
        // Missing MVP data falls back to mvp 0, amount 0, deadStatus -1, an empty avatar, uid 0, a
        // null cap, userTag 0 and rank 0. The team comes from MidaTiaManager for the requested
        // pos.
        return SeatInfo(
            item,
            mvp?.mvp ?: 0,
            mvp?.amount ?: 0L,
            mvp?.deadStatus ?: -1,
            MidaTiaManager.getTeam(guestPos),
            mvp?.topContributorAvatar ?: "",
            mvp?.topContributorUid ?: 0L,
            mvp?.cap,
            mvp?.userTag ?: 0,
            mvp?.rank ?: 0
        )
    }

    /**
     * Moves the previous crown into the old pair, then takes the first mvp with userTag 1 and a
     * positive uid as the new holder. Its level comes from cap, or stays 0 when cap is null.
     */
    private fun checkCrownUid(item: KeyInfo) {
        Logger.debug(TAG, "checkCrownUid")

        //老到新保留老的冠冕信息
        oldCrownUid = newCrownUid
        oldCrownLevel = newCrownLevel
        newCrownUid = 0L
        newCrownLevel = 0

        //查找新冠冕信息
        item.mvps?.let {
            for (mvp in it) {
                // The first entry with userTag 1 and a positive uid wins; its level stays 0
                // when cap is null.
                if ((mvp.userTag == 1) && (mvp.uid > 0)) {
                    newCrownUid = mvp.uid
                    mvp.cap?.let { cap -> newCrownLevel = cap.level.toInt() }
                    break
                }
            }
        }

        Logger.debug(
            TAG,
            "checkCrownUid" +
                    " mOldCrownUid:" +
                    oldCrownUid +
                    " ;mOldLevel:" +
                    oldCrownLevel +
                    " ;mNewCrownUid:" +
                    newCrownUid +
                    " ;mNewLevel:" +
                    newCrownLevel
        )

        //显示冠冕动画
        if ((newCrownUid > 0) && (oldCrownUid != newCrownUid)) {
            // The cap animation is requested only for a positive new holder who differs from the
            // old one. Example: old 0 and new 123 notifies; the next update with 123 again has old
            // 123 and new 123 and does not.
            val syleVelConfig = PluginRegistry.get(
                SyleVelConfig::class.java
            ) as SyleVelConfig?
            syleVelConfig?.notifyCapShow(CapShowEvent(newCrownUid, true))
        }
    }

    /**
     * 重置冠冕信息
     */
    private fun resetCrownState() {
        // All four crown fields return to zero, so the next KeyInfo with a crown holder counts as
        // a change and shows the cap again.
        newCrownUid = 0L
        oldCrownUid = 0L
        newCrownLevel = 0
        oldCrownLevel = newCrownLevel
    }

    override fun onReceive(appId: Int, data: ByteArray?) {
        // Only messages for the VideoPk app id that carry a payload are decoded. Any exception
        // from decoding or from a handler is logged and dropped, and uris without a branch are
        // ignored.
        if (SvcApp.VideoPk.appid == appId && null != data) {
            try {
                //try parse VideoPkMessage
                val item =
                    VideoPkMessage.parse((this as ProtoCodec).decodeBytes(data))
                Logger.debug(TAG, "->onReceive uri=" + item.uri)

                when (item.uri) {
                    //keyInfo请求结果
                    601 -> {
                        handleKeyInfoResp(item)
                    }

                    //keyInfo广播
                    603 -> {
                        handleKeyInfoBroadcast(item)
                    }
                    //惩罚配置请求结果
                    614 -> {
                        handlePunishmentCfgResp(item)
                    }

                    //设置惩罚状态请求结果
                    612 -> {
                        handleSetPunishmentResp(item)
                    }

                    //上报arMix状态结果
                    619 -> {
                        handleArMixStatusResp(item)
                    }

                    //获取贡献榜结果
                    617 -> {
                        handleContributorRankListResp(item)
                    }
                    //pk状态返回
                    610 -> {
                        handlePkStatusResp(item)
                    }
                }
            } catch (e: Exception) {
                Logger.error(TAG, "->onReceive error", e)
            }
        }
    }

    /**
     * A null list yields an empty array, and amount is narrowed to Int with toInt to become the
     * score.
     */
    private fun toPkRankItems(rankList: Array<ContributorRankItem>?): Array<RankItem> {
        val rankItems: MutableList<RankItem> = ArrayList()
        rankList?.forEach {
            val item = RankItem()
            item.uid = it.uid
            item.score = it.amount.toInt()
            item.level = it.level
            item.nickname = it.nickname
            rankItems.add(item)
        }
        return rankItems.toTypedArray()
    }

}
