/*
 * Keeps the state of one video-battle play type (type 19): the current fight info, a server-time
 * offset, a local one-second countdown, the winning team, punishment configs and a voice-filter
 * effect for the losing side. Inbound packets enter through onReceive, which routes them by uri;
 * fight-info packets go through parseServerTime and then updateFightInfo, which derives the
 * countdown and posts FightInfoChangedEvent. Outgoing calls all go through sendMessage, and the
 * two request methods return Singles that the matching response handlers complete through
 * requestManager under the response uri as key. Lifecycle hooks call resetState, which clears
 * round, winner and fight state and stops the countdown.
 */
package com.yy.love.multi.allador.model

import request.RequestManager
import proto.ArMixReq
import proto.AllaDorMessage
import proto.FightInfo
import proto.MvpInfo
import proto.PunishmentCfg
import proto.PunishmentCfgReq
import proto.RoundInfo
import proto.SetPunishmentReq
import proto.VideoPlayInfo
import event.CountdownEvent
import event.FightInfoChangedEvent
import event.PunishmentAudioEvent
import fightnotify.AllaDorNotifyEvent
import router.HousePartyRouter
import session.SessionInfo
import com.yy.mobile.util.log.Logger
import app.login.LoginFacade as UserSession
import videoplay.VideoPlayerManager
import match.ChannelFightMatchEvent
import matchinfo.MatchedInfoProvider as DartsMatchInfoService

import com.biz.love.multiplayer.AudioFilterManager as AudioFilter
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.duowan.cydemex.playmodel.PlayModel
import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify as PlayTypeNotify
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.love.multi.allador.EvdaNexHelper
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.model.EventReporter
import com.cydemex.mobile.util.StringUtil

import io.reactivex.Single

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToLong

/**
 * 视频对战玩法模型：对局信息、倒计时、惩罚配置与音效过滤、胜利队伍、语音 uid 等。
 */
class LovePluginEvdaNexModel : PlayModel() {
    /**
     * getInstance hands out one lazily built shared model; the constructor itself stays public.
     */
    companion object {
        private const val TAG = "LovePluginEvdaNexModel"

        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build the model only once.
         */
        private val instanceLazy: Lazy<LovePluginEvdaNexModel> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LovePluginEvdaNexModel() }

        @JvmStatic
        fun getInstance(): LovePluginEvdaNexModel = instanceLazy.value
    }

    /** 对局信息（阶段、轮次、mvp、惩罚等）。 */
    private var fightInfo: FightInfo? = null

    /** 服务器时间（秒），parseServerTime() 写入。 */
    private var serverTime: Long = 0

    /** 当前对局状态：1 时开始倒计时，0/2/3 时停止倒计时。 */
    private var fightState: Int = 0

    /** 胜利队伍：0=无；onEvdaNexGiveUpInfoBroadcast/onEvdaNexWinningInfoBroadcast 更新并通知 teamRelay。 */
    private var winnerTeam: Int = 0

    /** 上次记录的 roundEndTime，用于 isRoundChanged() 判断是否换局。 */
    private var roundEndTime: Long = 0

    /** 语音 uid 记录，hasVoiceUids() 依赖。 */
    private val voiceUidTracker = VoiceUidTracker()

    /** 倒计时回调：每次 tick 及结束时发送 CountdownEvent（结束时为 -1）。 */
    private inner class CountdownListener : QuartzCountdown.Listener {
        override fun onStopped(countdown: QuartzCountdown) {
            Logger.d(TAG, "countdownListener onStopped")
            // -1 is the end marker, so listeners can tell the end apart from a real remaining
            // value of 0.
            HousePartyRouter.instance.post(CountdownEvent(-1))
        }

        override fun onTic(countdown: QuartzCountdown, remainedMs: Long) {
            // Example: 4600 ms remaining gives 4.6, which rounds to 5 and is posted as 4; 400 ms
            // rounds to 0 and is posted as 0, because the decrement only applies above zero.
            val remainSec = (remainedMs / 1000f).roundToLong()
            var countdownSec = remainSec
            if (countdownSec > 0) countdownSec -= 1
            HousePartyRouter.instance.post(CountdownEvent(countdownSec))
        }
    }

    /**
     * One listener instance is shared by every QuartzCountdown that startCountdown builds.
     */
    private val countdownListener = CountdownListener()

    /** 当前是否处于倒计时中，startCountdown 时置 true，stopCountdown 时 false；isRoundChanged 依赖。 */
    private var isCountdown: Boolean = false
    /** 本地倒计时对象，创建后 start()；stopCountdown() 时 stop 并置 null。 */
    private var quartzCountdown: QuartzCountdown? = null
    /** 语音过滤：失败方收到 PunishmentAudioEvent 时 start(type,duration)，离开玩法或销毁时 stop。 */
    private var mAudioFilter: AudioFilter? = null
    /** 惩罚配置列表，onGetPunishmentCfgResp 中更新。 */
    private var punishmentCfgs: List<PunishmentCfg> = emptyList()
    /** 胜利队伍 Rx 流：onEvdaNexGiveUpInfoBroadcast、onEvdaNexWinningInfoBroadcast 中 accept。 */
    private val teamRelay: Relay<Int> = PublishRelay.create()

    /** 请求管理，reqGetPunishmentCfgs / reqSetPunishment 使用，onDestroy 中 dispose。 */
    private val requestManager = RequestManager(requestScope())
    /** onEventBind 时绑定，onEventUnBind 时解绑。 */
    private var eventBinder: EventBinder? = null

    fun getPunishmentInfo(): VideoPlayInfo? {
        return this.fightInfo?.punishmentInfo
    }

    val loserPunishmentInfo: VideoPlayInfo?
        get() = this.fightInfo?.loserPunishment

    fun getPunishmentCfgs(): List<PunishmentCfg> {
        return this.punishmentCfgs
    }

    fun parseServerTime(serverTs: Long) {
        this.serverTime = serverTs
        Logger.v(TAG, "parseServerTime result mServerTime = %d s", serverTs)
    }

    fun getServerTime(): Long {
        return this.serverTime
    }

    fun getWinnerTeam(): Int {
        return this.winnerTeam
    }

    /**
     * This getter and getRoundSeq and getRoundTag return 0 when there is no fight info or round
     * info yet.
     */
    fun getRoundId(): Long {
        val round = this.fightInfo?.roundInfo
        return round?.roundId ?: 0L
    }

    fun getRoundInfo(): RoundInfo? {
        return this.fightInfo?.roundInfo
    }

    fun getRoundSeq(): Long {
        val round = this.fightInfo?.roundInfo
        return round?.roundSeq ?: 0L
    }

    fun getRoundTag(): Long {
        val round = this.fightInfo?.roundInfo
        return round?.roundTag ?: 0L
    }

    fun hasVoiceUids(): Boolean {
        return voiceUidTracker.hasUids()
    }

    fun getFightState(): Int {
        return this.fightState
    }

    private fun updateVoiceUids(uids: LongArray?) {
        voiceUidTracker.update(uids)
    }


    /**
     * Reports a new round only while counting down and when both the stored and the incoming
     * roundEndTime are non-zero and differ. Example: stored 30 and incoming 45 gives true; stored
     * 0 gives false, so the first update after resetState never counts as a change.
     */
    private fun isRoundChanged(): Boolean {
        val curRoundEndTime = this.fightInfo?.roundEndTime ?: 0L
        return isCountdown && curRoundEndTime > 0 && roundEndTime != 0L && curRoundEndTime != roundEndTime
    }

    /**
     * Repeated calls are harmless, because a null quartzCountdown skips stop() and the fields are
     * simply cleared again.
     */
    private fun stopCountdown() {
        Logger.d(TAG, "stopCountdown called")
        quartzCountdown?.stop()
        quartzCountdown = null
        isCountdown = false
    }

    /**
     * 开启以秒为单位的倒计时，已在倒计时中则忽略。
     */
    private fun startCountdown(countdownTime: Long) {
        /** 倒计时时间不大于 0 时不再倒计时 */
        if (countdownTime <= 0) {
            return
        }
        // While isCountdown is true, later calls are ignored, so repeated fight-info updates in
        // state 1 do not restart the timer.
        if (!isCountdown) {
            // Drops any leftover countdown object before building the new one.
            stopCountdown()
            Logger.v(TAG, "startCountdown called with duration = %d s", countdownTime)
            isCountdown = true
            // Example: 25 s becomes 25000 ms, which gives ticks every 1000 ms.
            val countdownMs = countdownTime * 1000L
            val countDownBuilder = QuartzCountdown.Builder()
            countDownBuilder.setTotalMillis(countdownMs).setIntervalMillis(1000)
                .setListener(countdownListener, false)
            quartzCountdown = countDownBuilder.build()
            quartzCountdown?.start()
        }
    }


    private fun stopAudioFilter2() {
        // Does nothing if no filter was ever created, which is the case when this client was never
        // on the losing team.
        mAudioFilter?.stopAudioFilter()
    }

    /** 映射 punishmentType 到 AudioFilter 类型：1→5, 2→4, 3→3，其余原样返回 */
    private fun mapPunishmentType(punishmentType: Int): Int {
        return when (punishmentType) {
            1 -> 5
            2 -> 4
            3 -> 3
            else -> punishmentType
        }
    }

    /**
     * 更新对局信息，按对局状态开始或停止倒计时，并发送 FightInfoChangedEvent。
     */
    fun updateFightInfo(fi: FightInfo?) {
        // fightState falls back to 0 when fi is null, and the code below then stops the countdown.
        fightInfo = fi
        fightState = fightInfo?.fightState ?: 0
        // This must run before roundEndTime is overwritten further down, because it compares the
        // incoming value with the stored one.
        val roundChanged = isRoundChanged()
        if (roundChanged) {
            // Clearing the flag lets startCountdown accept a restart for the new round instead of
            // ignoring it.
            isCountdown = false
        }
        if (fightState == 1 || roundChanged) {
            var curServerTime = serverTime
            if (curServerTime == 0L) {
                // If no server time has been parsed yet, the device clock in seconds is used
                // instead.
                curServerTime = System.currentTimeMillis() / 1000
            }
            val sessionServerTime = fightInfo?.serverTime!!
            // Example: roundEndTime 30, local serverTime 100 and fight serverTime 95 give 30 -
            // (100 - 95) = 25 s. A result of 0 or less starts nothing.
            val countdownTime = (fightInfo?.roundEndTime ?: 0L) - (curServerTime - sessionServerTime)
            startCountdown(countdownTime)
        }
        // Stored for the next isRoundChanged comparison.
        roundEndTime = fightInfo?.roundEndTime ?: 0L
        // States 0, 2 and 3 stop the timer after the start step, so a round change seen in state 2
        // starts a countdown and stops it again in the same call.
        if (fightState == 0) {
            stopCountdown()
        } else if (fightState == 2) {
            stopCountdown()
        } else if (fightState == 3) {
            stopCountdown()
        }
        // The event is posted on every call, even when nothing changed.
        HousePartyRouter.instance.post(FightInfoChangedEvent())
    }

    fun isHasMvp(): Boolean {
        val fi = this.fightInfo
        // An MVP counts as present only when its uid is greater than 0.
        val hasMvp = (fi?.mvpInfo?.uid ?: 0L) > 0
        val isMvpUI = hasMvp
        Logger.i(TAG, "isHasMvp called return :%b ", isMvpUI)
        return isMvpUI
    }

    /** 设置惩罚：发送 8935 请求，8936 回包时完成。 */
    fun reqSetPunishment(index: Int): Single<Unit> {
        // The key "8936" is the response uri; onSetPunishmentResp looks up the same key to
        // complete this Single.
        val reqItem = requestManager.create("8936")
        return requestManager.execute(reqItem) {
            val msg = AllaDorMessage()
            val vs = SetPunishmentReq()
            vs.index = index
            msg.setPunishmentReq = vs
            sendMessage(8935, msg)
        }
    }

    /**
     * PublishRelay does not replay, so subscribers only see winner changes emitted after they
     * subscribe.
     */
    fun getTeamRelay(): Relay<Int> {
        return this.teamRelay
    }



    /** kEvdaNex 玩法类型为 19 */
    override fun getPlayType(): Int {
        return 19
    }

    /** 切换玩法时重置状态，离开时停止音效过滤。 */
    override fun onPlayTypeChange(enterOrLeave: Boolean) {
        Logger.d(TAG, "onPlayTypeChange enterOrLeave：$enterOrLeave")
        // Both entering and leaving reset state; only leaving also stops the audio filter.
        resetState()
        if (!enterOrLeave) {
            stopAudioFilter2()
        }
    }

    /** UI 隐藏时重置状态。 */
    override fun onUiHidden() {
        Logger.d(TAG, "onUIHidden")
        resetState()
    }

    /** 玩法类型切换为本模式（19）时上报 AR 混合状态 2。 */
    fun onGrabLoveTypeChange(notify: PlayTypeNotify) {
        if (notify.type == 19) {
            Logger.d(TAG, "onGrabLoveTypeChangeNotify is  kEvdaNex type")
            reqReportArMixStatus(2)
            // asks for the fight so far (8939); its answer (8940) and the broadcasts (8941) apply it
            sendMessage(8939, AllaDorMessage())
        }
    }

    /** 对局信息回包（8940）与广播（8941）：先同步服务器时间，再更新对局信息。 */
    private fun onFightInfo(msg: AllaDorMessage) {
        // The server time is set first, because updateFightInfo reads serverTime to work out the
        // countdown.
        parseServerTime(msg.serverTime)
        // A message without fight info leaves the current state unchanged.
        msg.fightInfo?.let { updateFightInfo(it) }
    }

    /**
     * 上报 AR 混合状态（8942）。
     */
    fun reqReportArMixStatus(status: Int) {
        Logger.d(TAG, "reqReportArMixStatus  arMixStatus:$status")
        val msg = AllaDorMessage()
        val req = ArMixReq()
        req.arMixStatus = status
        msg.arMixReq = req
        sendMessage(8942, msg)
    }

    /** 失败方收到惩罚时开启音效过滤，否则停止。 */
    fun onPunishmentInAudio(evt: PunishmentAudioEvent) {
        Logger.d(TAG, "onPunishmentInAudio called")
        // Only the losing team gets the filter; every other path stops it.
        if (EvdaNexHelper.instance.isLoserTeam()) {
            Logger.d(TAG, "onPunishmentInAudio called -> i am a loser = =")
            // The filter is created lazily on first use and then reused.
            if (mAudioFilter == null) mAudioFilter = AudioFilter()
            val punishment = evt.punishment
            if (punishment != null) {
                Logger.d(TAG, "onPunishmentInAudio called startAudioFilter()")
                val punishType = punishment.type
                // Example: a punishment of type 1 lasting 10 s starts filter type 5 for 10000 ms.
                val durationMs = evt.durationSec * 1000L
                mAudioFilter?.startAudioFilter(mapPunishmentType(punishType), durationMs)
            } else {
                Logger.d(TAG, "onPunishmentInAudio called stopAudioFilter()")
                stopAudioFilter2()
            }
        } else {
            Logger.d(TAG, "i am not in loserTeam。onPunishmentInAudio called stopAudioFilter()")
            stopAudioFilter2()
        }
    }

    /** AR 混合状态上报回包，仅打印结果码。 */
    private fun onReportArMixStatusResp(msg: AllaDorMessage) {
        val resp = msg.arMixResp
        // A missing response or result is ignored without logging.
        val result = resp?.result ?: return
        Logger.d(TAG, "onReportArMixStatusResp called response code = ${result.code}")
    }

    /**
     * 拉取惩罚配置：发送 8937 请求，8938 回包时完成。
     */
    fun reqGetPunishmentCfgs(): Single<List<PunishmentCfg>> {
        // Completed by onGetPunishmentCfgResp through the key "8938".
        val reqItem = requestManager.create("8938")
        return requestManager.execute(reqItem) {
            val msg = AllaDorMessage()
            msg.punishmentCfgReq = PunishmentCfgReq()
            sendMessage(8937, msg)
        }
    }

    fun getMvpInfo(): MvpInfo? {
        return this.fightInfo?.mvpInfo
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d(TAG, "onCreate")
        // The voice-uid tracker is started and stopped together with the model.
        voiceUidTracker.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy")
        // resetState already stops the countdown; the second stopCountdown call below then finds
        // nothing to stop.
        resetState()
        // After dispose, no pending punishment request can be completed.
        requestManager.dispose()
        stopCountdown()
        stopAudioFilter2()
        voiceUidTracker.onDestroy()
    }

    private fun resetState() {
        roundEndTime = 0L
        winnerTeam = 0
        fightState = 0
        stopCountdown()
    }

    /**
     * Every outgoing message is stamped with its uri, msgType 1, the current subSid and the
     * platform info before it is sent under the play's appid.
     */
    private fun sendMessage(uri: Int, msg: AllaDorMessage) {
        msg.uri = uri
        msg.msgType = 1
        msg.subSid = SessionInfo.instance.subSid()
        msg.platformInfo = getPlatformInfo()
        send(SvcApp.EvdaNex.getAppid(), uri, msg)
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across later unbind/bind cycles.
        if (eventBinder == null) eventBinder = EvdaNexEventBinder()
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onReceive(appid: Int, bData: ByteArray?) {
        // Packets for other appids and null payloads are dropped before parsing.
        if (SvcApp.EvdaNex.getAppid() != appid || bData == null) return
        try {
            val msg = AllaDorMessage.parseFrom(unpackData(bData))
            Logger.d(TAG, "->onReceive uri=${msg.uri}")
            when (msg.uri) {
                8902 -> onAllaDorMatchBroadcast(msg)
                8950 -> onAllaDorNotifyBroadcast(msg)
                8933 -> onVoiceUidBroadcast(msg)
                8928 -> onCrossEvdaNexVoiceUidBroadcast(msg)
                8936 -> onSetPunishmentResp(msg)
                8911 -> onEvdaNexGiveUpInfoBroadcast(msg)
                8934 -> onEvdaNexWinningInfoBroadcast(msg)
                8938 -> onGetPunishmentCfgResp(msg)
                8943 -> onReportArMixStatusResp(msg)
                // The reply to the 8939 query and the live broadcast share one handler.
                8940, 8941 -> onFightInfo(msg)
                else -> Unit
            }
        } catch (e: Exception) {
            // Parse or handler exceptions are logged here and do not leave onReceive; unknown uris
            // fall through the when without effect.
            Logger.e(TAG, "->onReceive error", e)
        }
    }

    private fun onAllaDorMatchBroadcast(msg: AllaDorMessage) {
        Logger.d(TAG, "onAllaDorMatchBroadcast")
        val b = msg.matchBroadcast
        // Broadcasts without a match payload post nothing.
        b?.let {
            HousePartyRouter.instance.post(
                ChannelFightMatchEvent(it.matchId, it.channelId, it.mode)
            )
        }
    }

    private fun onAllaDorNotifyBroadcast(msg: AllaDorMessage) {
        Logger.d(TAG, "onAllaDorNotifyBroadcast")
        val n = msg.notify
        n?.let {
            HousePartyRouter.instance.post(AllaDorNotifyEvent(it.data))
        }
    }

    private fun onVoiceUidBroadcast(msg: AllaDorMessage) {
        val n = msg.voiceUidsNotify
        n?.let { updateVoiceUids(it.uids) }
    }

    private fun onCrossEvdaNexVoiceUidBroadcast(msg: AllaDorMessage?) {
        // Returns quietly for a null message or a message without the broadcast.
        val b = msg?.voiceUidsBroadcast ?: return
        updateVoiceUids(b.uids)
        Logger.d(TAG, "onCrossEvdaNexVoiceUidBroadcast uid:${b.uids.contentToString()}")
        // With an empty or null uid list, only the tracker is updated and video state is not
        // touched.
        if (b.uids != null && b.uids.isNotEmpty()) {
            val uid = UserSession.instance.myUid()
            // If this user's uid is listed, video publishing starts; otherwise audio forwarding to
            // the target channel stops.
            if (b.uids.contains(uid)) {
                Logger.d(TAG, "startPublishVideo")
                val videoPlayer = VideoPlayerManager.instance
                videoPlayer.startPublishVideo(videoPlayer.isPublishVideoEnableVideo(), true)
            } else {
                Logger.d(TAG, "stopForwardTargetChannel")
                // Returns null when the service is not registered; the stop call then gets a null
                // matched info.
                val m: DartsMatchInfoService? = DartsApi.getDartsNullable(DartsMatchInfoService::class.java)
                val matchedInfo = m?.getMatchedInfo()
                VideoPlayerManager.instance.stopForwardTargetChannelByAudio(matchedInfo)
            }
        }
    }

    private fun onSetPunishmentResp(msg: AllaDorMessage) {
        Logger.d(TAG, "onkSetEvdaNexPunishmentResp")
        if (msg.setPunishmentResp != null) {
            // Only the presence of the response is checked; its content is not read. If no pending
            // request is stored under "8936", nothing is completed.
            requestManager.find("8936")?.emitter?.onSuccess(Unit)
        }
    }


    private fun onEvdaNexGiveUpInfoBroadcast(msg: AllaDorMessage) {
        Logger.d(TAG, "onEvdaNexGiveUpInfoBroadcast")
        val info = msg.giveUpInfo ?: return
        val giveUpUid = info.uid
        // If this user gave up, the winner is team 2, otherwise team 1. Example: giveUpUid equal
        // to myUid gives 2.
        val myUid = EventReporter.getInstance()!!.uid()
        winnerTeam = if (giveUpUid == myUid) 2 else 1
        teamRelay.accept(winnerTeam)
    }

    private fun onEvdaNexWinningInfoBroadcast(msg: AllaDorMessage) {
        Logger.d(TAG, "onEvdaNexWinningInfoBroadcast")
        val winningInfo = msg.winningInfo ?: return
        // A team of 0 is stored, which clears a previous winner, but it is not emitted.
        winnerTeam = winningInfo.team
        Logger.d(TAG, "onEvdaNexWinningInfoBroadcast mWinnerTeam:$winnerTeam")
        if (winnerTeam != 0) {
            teamRelay.accept(winnerTeam)
        }
    }

    /**
     * 惩罚配置回包：配置为空时回调失败，否则回调配置列表。
     */
    private fun onGetPunishmentCfgResp(msg: AllaDorMessage) {
        Logger.d(TAG, "onGetEvdaNexPunishmentCfgResp")
        val r = msg.punishmentCfgResp ?: return
        val cfgs = r.cfgs
        // The list is stored even when it is empty, so getPunishmentCfgs then returns an empty
        // list.
        punishmentCfgs = cfgs.toList()
        val reqItem = requestManager.find("8938")
        val emitter = reqItem?.emitter
        // An empty config list fails the pending Single with a bare Exception; a non-empty list
        // completes it with the stored copy.
        if (StringUtil.isEmpty(cfgs)) {
            emitter?.onError(Exception())
        } else {
            Logger.i(TAG, "mEvdaNexPunishmentCfgs size = %d , mEvdaNexPunishmentCfgs = %s", punishmentCfgs.size, punishmentCfgs.toString())
            emitter?.onSuccess(punishmentCfgs)
        }
    }
}
