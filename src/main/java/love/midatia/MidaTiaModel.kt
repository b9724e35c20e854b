/*
 * Drives one game mode's client state by sending protobuf requests wrapped in MidaTiaAck and
 * decoding the replies and broadcasts that arrive through onReceive. Entering the mode fetches key
 * info, skill config and the turntable result, and leaving it runs reset. handleProtocol
 * dispatches each incoming uri to a handler: key info is stored and fanned out to four trackers,
 * turntable results are cached, and join-team replies complete callbacks keyed by request context.
 * Seat join and leave are sent through LoveEngagementModel, and their acks are picked off
 * LoveModelBus by matching a context value from nextContext. The trackers must exist, so onCreate
 * has to run before replies arrive, or the handlers only log and skip them.
 */
package love.midatia

import events.TripleArgs
import events.UserJoinActivityAckArgs

import app.state.GameStateNotifier
import app.state.GameTimeNotifier

import midatia.TeamStateTracker

import eventargs.TurntableResult
import eventargs.TeamFightWinningInfoEvent

import app.proto.MidaTiaAck
import app.proto.SkillConfigReq
import app.proto.SkillConfigResp
import app.proto.KeyInfoReq
import app.proto.KeyInfoResp
import app.proto.TurntableResultReq
import app.proto.TurntableResultResp
import app.proto.JoinTeamResp
import app.proto.KeyInfo
import app.proto.KeyInfoBroadcast
import app.proto.SeatReviveBroadcast
import app.proto.TeamChangeNotice
import app.proto.TurntableResultBroadcast
import app.proto.WinningInfoBroadcast
import app.proto.TurnTurntableResp

import android.os.SystemClock

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.PlayModelBase2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.newteamfight.state.seat.SeatState
import com.duowan.yylovemodel.LoveModelBus

import app.midatia.MidaTiaSkillTracker

import callbacks.LoveCallbacks

import app.callback.KeyInfoUpdateEvent

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class MidaTiaModel : PlayModelBase2() {

    companion object

    /**
     * Callbacks handed to each tracker when that tracker is built in onCreate; a callback added to
     * this set later is not registered with trackers that already exist.
     */
    private val listeners = mutableSetOf<LoveCallbacks>()
    /**
     * Join-team completions keyed by request context. onJoinMidaTiaTeamResp removes and runs the
     * entry for its context, and reset runs every entry with 0. The weak reference lets a
     * collected callback be skipped.
     */
    private val pendingCallbacks = ConcurrentHashMap<Long, WeakReference<((Int) -> Unit)?>>()

    private var gameStateTracker: GameStateNotifier? = null  // 比赛状态
    private var gameTimeTracker: GameTimeNotifier? = null    // 比赛计时
    private var skillKeeper: MidaTiaSkillTracker? = null        // 技能管理
    private var teamStateTracker: TeamStateTracker? = null   // 小队控制

    /**
     * Latest key info snapshot; getSeatState reads guest seats from it, so before the first key
     * info every guest maps to None.
     */
    private var keyInfo: KeyInfo? = null

    private var turntableResult: TurntableResult? = null

    private var disposables: CompositeDisposable? = null

    /**
     * Each tracker is built only when its field is null, so calling onCreate again keeps the
     * existing trackers and their state. After onDestroy has nulled them, the next onCreate builds
     * fresh ones.
     */
    override fun onCreate() {
        super.onCreate()
        if (gameStateTracker == null) {
            gameStateTracker = GameStateNotifier().apply {
                listeners.forEach {
                    addListener(it)
                }
        }
        }
        if (gameTimeTracker == null) {
            gameTimeTracker = GameTimeNotifier().apply {
                listeners.forEach {
                    addListener(it)
                }
            }
        }
        if (skillKeeper == null) {
            skillKeeper = MidaTiaSkillTracker().apply {
                listeners.forEach {
                    addListener(it)
                }
        }
        }
        if (teamStateTracker == null) {
            teamStateTracker = TeamStateTracker().apply {
                listeners.forEach {
                    addListener(it)
                }
            }
        }
        // The composite is replaced when it is missing or already disposed, as it is after
        // onDestroy, because a disposed CompositeDisposable immediately disposes anything added to
        // it.
        if (disposables == null || disposables?.isDisposed == true) {
            disposables?.dispose()
        disposables = CompositeDisposable()
        }
    }

    /**
     * Nulling the trackers makes later protocol handlers log and skip updates instead of feeding a
     * torn-down model.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyInfo = null
        gameStateTracker = null
        gameTimeTracker = null
        skillKeeper = null
        teamStateTracker = null
        disposables?.dispose()
    }

    override fun getLoveType(): Int {
        return 2
    }

    /**
     * Entering sends three independent requests whose replies come back through handleProtocol
     * under uris 7015, 7029 and 7035. Leaving clears pending work and tracker state.
     */
    override fun onGrabLoveStateChanged(enterOrLeave: Boolean) {
        logger.warn("NewLoveMidaTiaModel", "onPlayTypeChange enterOrLeave:$enterOrLeave")
        if (enterOrLeave) {
            reqKeyInfo()
            reqSkillConfig()
            reqTurntableResult()
        } else {
            reset()
        }
    }

    private fun reqSkillConfig() {
        logger.warn("NewLoveMidaTiaModel", "reqSkillConfig")
        val sendData = MidaTiaAck().apply { skillConfigReq = SkillConfigReq() }
        sendRequest(7028, sendData)
    }

    private fun reqKeyInfo() {
        logger?.warn("NewLoveMidaTiaModel", "reqKeyInfo")
        val sendData = MidaTiaAck().apply {
            keyInfoReq = KeyInfoReq()
            context = channel.sid
        }
        sendRequest(7014, sendData)
    }

    private fun reqTurntableResult() {
        logger.warn("NewLoveMidaTiaModel", "reqTurntableResult")
        val sendData = MidaTiaAck().apply { turntableResultReq = TurntableResultReq() }
        sendRequest(7034, sendData)
    }

    private fun reqTurntableMan() {
        logger.warn("NewLoveMidaTiaModel", "reqTurntableMan")
    }

    /**
     * The seat request goes out through LoveEngagementModel, and its completion is the first
     * UserJoinActivityAckArgs on the bus whose timestamp equals this call's context. firstOrError
     * ends the subscription after one match, or reports an error if the stream ends with no match.
     */
    fun reqGetSeat(index: Int? = null) {
        val context = nextContext()
        logger.warn("NewLoveMidaTiaModel", "reqGetSeat context:$context")

        val loveEngagementModel =
            LoveModelManager.getModel2(LoveEngagementModel::class.java)
        loveEngagementModel?.sendUserJoinActivity(context, index) ?: logError("LoveEngagementModel null when reqGetSeat")

        val disposable = LoveModelBus.INSTANCE.get().observe(UserJoinActivityAckArgs::class.java)
            ?.filter { matchGetSeatContext(context, it) }
                ?.firstOrError()
                ?.subscribe({
                    onGetSeatDone(it)
                }, {
                    onGetSeatError(it)
                })

        // Tracking the subscription lets reset cancel a pending join wait through
        // disposables.clear().
        disposable?.let { disposables?.add(it) }
    }

    /**
     * Owner uid is checked first, then the right compere uid, so a uid equal to both maps to
     * LeftSeat. Guests map by seat index: 0..3 to LeftSeat, 4..7 to RightSeat, 8 and above to
     * None. For example, seat 5 passes the second test and gives RightSeat. A negative index also
     * passes index <= 3, and a uid not in guestInfo gives None.
     */
    fun getSeatState(uid: Long) : SeatState {
        val model = LoveModelManager.getModel2(GameCenterModel::class.java)
        val mainUid = model?.ownerUid
        val vidUid = model?.rightCompereUid

        return when (uid) {
            mainUid -> SeatState.LeftSeat
            vidUid -> SeatState.RightSeat
            else -> keyInfo?.guestInfo?.find { it.uid == uid }?.let {
                val index = it.seat
                when {
                    index <= 3 -> {
                        SeatState.LeftSeat
                    }
                    index <= 7 -> {
                        SeatState.RightSeat
                    }
                    else -> {
                        SeatState.None
                    }
                }
            } ?: SeatState.None
            }
    }

    /**
     * Works like reqGetSeat, but the ack is matched on TripleArgs.time and is observed on the main
     * thread, so onLeaveSeatDone runs there.
     */
    fun reqLeaveSeat() {
        val context = nextContext()
        logger.warn("NewLoveMidaTiaModel", "reqLeaveSeat context:$context")
        (LoveModelManager.getModel2(LoveEngagementModel::class.java)
            ?: run {
                logError("LoveEngagementModel null when reqLeaveTeam")
                null
            })?.sendUserLeaveActivity(context)

        val disposable = LoveModelBus.INSTANCE.get().observe(TripleArgs::class.java)
            ?.filter { matchLeaveSeatContext(context, it) }
            ?.firstOrError()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onLeaveSeatDone(it)
            }, {
                onLeaveSeatError(it)
            })

        disposable?.let { disposables?.add(it) }
    }

    /**
     * Pending join callbacks are completed with 0 before the map is cleared, so a waiting caller
     * still gets an answer. clear() cancels in-flight seat waits but, unlike dispose(), keeps the
     * composite usable for the next round.
     */
    private fun reset() {
        logger.warn("NewLoveMidaTiaModel", "reset")
        pendingCallbacks.forEach {
            it.value.get()?.invoke(0)
        }
        pendingCallbacks.clear()
        gameStateTracker?.reset()
        gameTimeTracker?.reset()
        skillKeeper?.reset()
        teamStateTracker?.reset()
        disposables?.clear()
    }

    /**
     * Only payloads for this model's appid are unpacked; anything else, or a null payload, is
     * ignored.
     */
    override fun onReceive(appid: Int, data: ByteArray?) {
        if (appid == appId && data != null) {
            val bytes: ByteArray = unpackData2(data)
            handleProtocol(bytes)
        }
    }

    /**
     * A null snapshot leaves the previous keyInfo in place. A non-null one is stored first, so
     * getSeatState reflects it, then posted on the event bus, then passed to each tracker.
     */
    private fun onGetKeyInfo(keyInfo: KeyInfo?) {
        logger.warn("NewLoveMidaTiaModel", "onGetKeyInfo ${keyInfo?.id}")
        if (keyInfo != null) {
            this.keyInfo = keyInfo
            eventBus.post(KeyInfoUpdateEvent(keyInfo))
            if (gameStateTracker != null) {
                gameStateTracker?.onKeyInfoUpdate(keyInfo)
            } else {
                logError("GameStateTracker null")
            }
            if (gameTimeTracker != null) {
                gameTimeTracker?.onKeyInfoUpdate(keyInfo)
            } else {
                logError("GameTimeTracker null")
            }
            if (skillKeeper != null) {
                skillKeeper?.setKeyInfo(keyInfo)
            } else {
                logError("SkillKeeper null")
        }

            if (teamStateTracker != null) {
                teamStateTracker?.updateFromKeyInfo(keyInfo)
            } else {
                logError("TeamStateTracker null")
            }
        } else {
            logError("onGetKeyInfo null")
        }
    }

    /**
     * The catch covers both parse failures and exceptions thrown inside any handler, so one bad
     * message is logged and does not reach onReceive's caller. Unknown uris only log.
     */
    private fun handleProtocol(bytes: ByteArray) {
        try {
            val midaTiaAck = MidaTiaAck.parseFrom(bytes)
            logger.warn("NewLoveMidaTiaModel", "onMidaTiaProtocol, uri: %d", midaTiaAck.uri)
            when (midaTiaAck.uri) {
                7029 -> {
                    onGetMidaTiaDragonSkillCfgResp(midaTiaAck.skillConfigResp)
                }
                7015 -> {
                    onGetMidaTiaKeyInfoResp(midaTiaAck.keyInfoResp, midaTiaAck.context)
                }
                7035 -> {
                    onGetMidaTiaTurntableResultResp(midaTiaAck.turntableResultResp)
                }
                7024 -> {
                    onJoinMidaTiaTeamResp(midaTiaAck.joinTeamResp, midaTiaAck.context)
                }
                7025 -> {
                    onMidaTiaTeamChangeNotice(midaTiaAck.teamChangeNotice)
                }
                7022 -> {
                    onMidaTiaWinningInfoBroadcast(midaTiaAck.winningInfoBroadcast)
                }
                7036 -> {
                    onMidaTiaTurntableResultBroadcast(midaTiaAck.turntableResultBroadcast)
                }
                7013 -> {
                    onMidaTiaKeyInfoBroadcast(midaTiaAck.keyInfoBroadcast)
                }
                7033 -> {
                    onTurnMidaTiaTurntableResp(midaTiaAck.turnTurntableResp)
                }
                7037 -> {
                    onMidaTiaSeatReviveBroadcast(midaTiaAck.seatReviveBroadcast)
                }
                else -> logError("no support uri:${midaTiaAck.uri}")
            }
        } catch (e: Throwable) {
            logger.error("NewLoveMidaTiaModel", "onMidaTiaProtocol error.", e)
        }
    }

    private fun onMidaTiaSeatReviveBroadcast(resp: SeatReviveBroadcast) {
        logger.warn("NewLoveMidaTiaModel", "onMidaTiaSeatReviveBroadcast pos :${resp.position}")
        // Only positions 0..7 are forwarded, the same range getSeatState splits into left and
        // right seats.
        val cx = resp.position
        if (cx in 0..7) {
            teamStateTracker?.reviveSeat(cx)
        }
    }

    private fun onMidaTiaTeamChangeNotice(resp: TeamChangeNotice) {
        logger.warn("NewLoveMidaTiaModel", "onMidaTiaTeamChangeNotice team: ${resp.team}" )
    }

    private fun onGetMidaTiaKeyInfoResp(resp: KeyInfoResp, context: Long) {
        // A missing status makes code null, which fails the comparison with 0 and takes the error
        // branch.
        if (resp.status?.code == 0) {
            logger.warn("NewLoveMidaTiaModel", "onGetMidaTiaKeyInfoResp success, context:${context}")
            onGetKeyInfo(resp.keyInfo)
        } else {
            logError("onGetMidaTiaKeyInfoResp msg:${resp.status?.message ?: "response null"}")
        }
    }
    private fun onGetMidaTiaTurntableResultResp(resp: TurntableResultResp) {
        logger.warn("NewLoveMidaTiaModel", "onGetMidaTiaTurntableResultResp result:${resp.result}")
        // The cached result is replaced on every reply; the broadcast handler below also writes
        // this field, so whichever arrives last wins.
        turntableResult = TurntableResult(resp.result)
    }
    private fun onJoinMidaTiaTeamResp(resp: JoinTeamResp?, context: Long) {
        logger.warn("NewLoveMidaTiaModel", "onJoinMidaTiaTeamResp team: ${resp?.team}, context:$context")
        // remove() means a context completes at most once; a reply whose context has no entry is
        // ignored. A null response reports team -1.
        pendingCallbacks.remove(context)?.let {
            it.get()?.invoke(resp?.team ?: -1)
        }
    }

    private fun onMidaTiaKeyInfoBroadcast(resp: KeyInfoBroadcast?) {
        if (resp != null) {
            logger.warn("NewLoveMidaTiaModel", "onMidaTiaKeyInfoBroadcast success")
            onGetKeyInfo(resp.keyInfo)
        } else {
            logError("onMidaTiaKeyInfoBroadcast msg:result is null")
        }
    }

    private fun onTurnMidaTiaTurntableResp(resp: TurnTurntableResp) {
        logger.warn("NewLoveMidaTiaModel", "onTurnMidaTiaTurntableResp size:${resp.size}")
    }

    private fun onMidaTiaTurntableResultBroadcast(resp: TurntableResultBroadcast?) {
        val result = resp?.result
        if (result != null) {
            logger.warn("NewLoveMidaTiaModel", "onMidaTiaTurntableResultBroadcast result:$result")
            turntableResult = TurntableResult(result.value)
        } else {
            logError("onMidaTiaTurntableResultBroadcast result null")
        }
    }

    private fun onMidaTiaWinningInfoBroadcast(resp: WinningInfoBroadcast?) {
        if (resp != null) {
            logger.warn("NewLoveMidaTiaModel", "onMidaTiaWinningInfoBroadcast winningResult = ${resp.winningResult}")
            // Only a positive winningResult triggers reqTurntableMan, but the event is posted for
            // every non-null broadcast, including zero and negative results.
            if (resp.winningResult > 0) {
                reqTurntableMan()
            }
            eventBus.post(TeamFightWinningInfoEvent(resp.winningResult))
        } else {
            logError("onMidaTiaWinningInfoBroadcast null")
        }
    }

    private fun onGetMidaTiaDragonSkillCfgResp(resp: SkillConfigResp?) {
        // The config is applied only when the status code is exactly 0; a null response or null
        // status goes to the error branch.
        if (resp != null && resp.status?.code == 0) {
            if (skillKeeper != null) {
                skillKeeper?.setConfig(resp)
            } else {
                logError("SkillKeeper when onGetMidaTiaDragonSkillCfgResp")
            }
            logger.warn("NewLoveMidaTiaModel", "onGetMidaTiaDragonSkillCfgResp size:${resp.skillCfgs?.size}")
        } else {
            logError("onGetMidaTiaDragonSkillCfgResp:${resp?.status?.message ?: "null"}")
        }
    }

    /**
     * Stamps uri, flag, uid and platform info on every request, overwriting any values the caller
     * set. Fields such as context set by the caller are left unchanged.
     */
    private fun sendRequest(uri: Int, data: MidaTiaAck) {
        data.apply {
            this.uri = uri
            this.flag = 1
            this.uid = channel.uid
            this.platformInfo = this@MidaTiaModel.platformInfo
        }
        super.sendPb(appId, uri, data)
    }

    private val appId: Int
        /**
         * Read from SvcApp on every access; onReceive compares incoming appids against it and
         * sendRequest sends with it.
         */
        private get() = SvcApp.FtsMidaTia.appid

    private fun matchGetSeatContext(
        context: Long,
        it: UserJoinActivityAckArgs
    ): Boolean {
        logger.debug("NewLoveMidaTiaModel", "filter reqGetSeat context:${it.timestamp}=$context")
        // apply on the Boolean logs the comparison and still returns the same Boolean to the
        // filter.
        return (it.timestamp == context).apply {
            logger.debug("NewLoveMidaTiaModel", "filter reqGetSeat result:${this}")
        }
    }

    private fun onGetSeatDone(it: UserJoinActivityAckArgs) {
        logger.warn("NewLoveMidaTiaModel", "after reqGetSeat:${it.result}")
    }

    private fun onGetSeatError(it: Throwable) {
        logError("after reqGetSeat result error:${it}")
    }

    private fun matchLeaveSeatContext(
        context: Long,
        it: TripleArgs
    ): Boolean {
        logger.debug("NewLoveMidaTiaModel", "filter reqLeaveSeat context:${it.time}=$context")
        return it.time == context
    }

    private fun onLeaveSeatDone(it: TripleArgs) {
        logger.warn("NewLoveMidaTiaModel", "after reqLeaveSeat:${it.code} context:${it.time}")
        // Removes the local user from team state only after a matching leave ack; an error leaves
        // team state as it was.
        teamStateTracker?.onPlayerLeft(login.uid)
    }

    private fun onLeaveSeatError(it: Throwable) {
        logError("after reqLeaveSeat result error:${it}")
    }

    /**
     * Routes every error path in this class to the verbose log level under one tag.
     */
    private fun logError(msg: String) {
        logger.verbose("NewLoveMidaTiaModel", msg)
    }

    /**
     * Packs the uid into the high digits and the last four digits of uptime into the low ones. For
     * example, uid 123 at uptime 5678901 ms gives 1230000 + 8901 = 1238901. The low part repeats
     * every 10000 ms of uptime.
     */
    private fun nextContext(): Long {
        val appId = channel.uid
        return appId * 10000L + SystemClock.uptimeMillis() % 10000L
    }
}
