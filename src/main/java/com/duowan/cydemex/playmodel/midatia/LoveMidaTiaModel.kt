/*
 * Follows a two-group fight for one channel and re-posts every change on the event bus, each time
 * as a pair: one eventargs event and one IYYLoveCallback event. Key-info events go through
 * processMidaTia, which stores grabInfo, may ask for the user's team and the dragon skill list,
 * detects status changes, restarts the countdown and rebuilds the dead-seat bitmasks. Activity
 * pushes carry turntable results and revival info. MakeFriends packets from onReceive carry team
 * and skill answers. reset clears the per-fight state when grab-love stops or the model is
 * destroyed, and the last getters give the same state as Yyfriend protocol objects.
 */
package com.duowan.cydemex.playmodel.midatia

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.duowan.cydemex.playmodel.PlayModelBase2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.engagement.pkpattern.PKHelper.BattleGroupResultType
import com.duowan.cydemex.playmodel.midatia.entity.FightTeam
import com.yy.android.sniper.api.event.EventBinder
import events.ActivityInfoUpdatedArgs
import events.InfoHolderArgs
import eventargs.ActivityResumed
import eventargs.BattleGroupResultEvent
import eventargs.ChannelFightInfo
import eventargs.DeadSeatEvent
import eventargs.MicCardMode
import eventargs.RevivalInfoEvent
import eventargs.TeamFightInfoEvent
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupResult_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_battleGroupRevivalInfo_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaInfo_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaStatusChange_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMyTeamChange_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs
import app.proto.ActivityInfo2
import proto.BattleGroupTeamInfoReq
import app.proto.ConfigMessage
import proto.DragonSkillInfo
import proto.DragonSkillInfoReq
import app.proto.MakeFriendsPacket
import app.proto.KeyInfo3
import app.proto.MidaTiaKeyInfo
import com.duowan.cydemex.protocol.nano.Yyfriend.TurntableResult
import com.duowan.cydemex.protocol.nano.Yyfriend
import nativemap.java.NativeMapModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 组队抢麦
 */
class LoveMidaTiaModel: PlayModelBase2() {
    /**
     * Latest key info stored by processMidaTia; startCountdown, the turntable win check, the charm
     * getters and mMidaTiaInfo all read it, and reset sets it back to null.
     */
    var grabInfo: MidaTiaKeyInfo? = null
        private set
    private var grabStartTime: Long = 0
    /**
     * Only one countdown runs at a time: startCountdown cancels the previous one before building a
     * new one.
     */
    private var countdown: QuartzCountdown? = null
    /**
     * Remaining time in milliseconds that the current countdown was built with; it also goes into
     * MidaTiaChecker.isKeyInfoUnchanged when deciding whether a key-info update is filtered.
     */
    private var countdownMillis: Long = 0

    /**带技能的龙魂信息 */
    private var dragonSkillInfos: HashMap<Int, DragonSkillInfo>? = null
    /**开始结束
     * 2-游戏结束
     * 1-游戏中
     * 0-游戏未开始
     */
    private var midaTiaStatus = 0
    // 八麦死亡情况
    private var deadSeatFlag = 0 // bit 标识
    /**
     * Bitmask with bit n set when seat n had status 0 at the last processDeadNotification;
     * deadSeatFlag holds the status 1 seats the same way, and both are cleared by reset.
     */
    private var deadAlarmSeatFlag = 0 // bit 标识
    /**
     * Previous key info, kept only so the next update can be compared against it by the unchanged
     * filter.
     */
    private var keyInfo: KeyInfo3? = null
    /**抽奖结果 */
    private var turntableResult: TurntableResult? = null
    // 上一次抽奖结果
    var lastTurntableResult: TurntableResult? = null
        private set
    /**
     * Duration the last countdown started from; a different duration in a later update restarts
     * the countdown, and reset leaves this value in place.
     */
    private var lastDuration: Long = 0
    /**
     * Created on the first bind and reused, so repeated bind and unbind cycles share one proxy.
     */
    private var eventBinder6: EventBinder? = null
    private val tag2: String get() = "LoveMidaTiaModel"
    /**
     * While UNKNOWN, each processed key-info update schedules a team-info request; it returns to
     * UNKNOWN on create and when the status becomes 2, but reset leaves it unchanged.
     */
    private var myTeam = FightTeam.FIGHT_TEAM_UNKNOWN
    private val makeFriendsAppId: Int
        get() = SvcApp.MakeFriends.appid

    /**
     * Pending delayed team-info request; disposing it cancels a request that has not yet been
     * sent.
     */
    private var subscription: Disposable? = null

    /**
     * Falls back to 0 when LoveEngagementModel is not available, which makes startCountdown treat
     * no time as elapsed.
     */
    private val serverTime: Long
        get() {
            val model = getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
            return model?.serverTime ?: 0L
        }

    override fun getLoveType(): Int {
        return 2
    }

    /**
     * 当抢麦状态改变时
     * @param started 是否激活状态
     */
    override fun onGrabLoveStateChanged(started: Boolean) {
        if (!started) {
            reset()
        }
    }

    override fun onCreate() {
        logger.warn(tag2, "onCreate")
        super.onCreate()
        myTeam = FightTeam.FIGHT_TEAM_UNKNOWN
        // Starting listeners at no team with code 0, so a stale team from an earlier instance is
        // not shown.
        eventBus!!.post(ActivityResumed(0,myTeam))
        eventBus!!.post(IYYLoveCallback_onMyTeamChange_EventArgs(0,myTeam))
    }

    override fun onDestroy() {
        logger.warn(tag2, "onDestroy")
        super.onDestroy()
        // reset runs after super.onDestroy, so the countdown is stopped and the pending request is
        // disposed last.
        reset()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder6 == null) {
            eventBinder6 = MidaTiaEventProxy()
        }
        eventBinder6!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (eventBinder6 != null) {
            eventBinder6!!.unBindEvent()
        }
    }

    /**
     * Data for any other uri, and null data, is ignored; the payload is unpacked before it is
     * parsed as a MakeFriendsPacket.
     */
    override fun onReceive(uri: Int, data: ByteArray?) {
        if (uri == makeFriendsAppId && data != null) {
            onMakeFriendsProtocol(unpackData2(data!!))
        }
    }

    /**
     * Packets whose uri is 962, 960 or 964 are sent to their handler and all others are dropped;
     * any parse or handler error is logged and swallowed, so a bad packet does not reach the
     * caller.
     */
    private fun onMakeFriendsProtocol(bytes: ByteArray) {
        try {
            val rr = MakeFriendsPacket.parseFrom(bytes)
            logger.warn(tag2, "onMakeFriendsProtocol, uri: %d", rr.uri)
            when (rr.uri) {
                962 -> onBattleGroupTeamInfoResp(rr)
                960 -> onJoinBattleGroupTeamResp(rr)
                964 -> onDragonSkillInfoResp(rr)
            }
        } catch (e: Throwable) {
            logger.error(tag2, "onMakeFriendsProtocol error.", e)
        }

    }

    /**
     * The map is rebuilt from the response whatever the header code is, and entries with the same
     * skill type overwrite earlier ones; an empty list still leaves a non-null map, which stops
     * processMidaTia from asking again.
     */
    private fun onDragonSkillInfoResp(rr: MakeFriendsPacket) {
        val s = rr.dragonSkillInfoResp
        if (s != null) {
            dragonSkillInfos = HashMap()
            for (rq in s.dragonSkillInfo) {
                dragonSkillInfos!!.put(rq.dragonSkillType, rq)
                val builder = StringBuilder(512)
                builder.append("|SDragonSkillInfo name:").append(rq.name)
                        .append(" url:").append(rq.url)
                        .append(" dragon_skill_type:")
                        .append(rq.dragonSkillType).append(" desc:")
                        .append(rq.desc).append(" unlock:").append(rq.unlock)
                logger.warn(tag2,
                        "getDragonSkillInfoReq res code:%s sinfos:%s",
                        s.header!!.code,
                        builder.toString())
            }
        }
    }

    /**
     * 加入多人团战信息回包
     */
    private fun onJoinBattleGroupTeamResp(rr: MakeFriendsPacket) {
        // The team changes only on code 0, taken from the response's count, but both events are
        // posted with the code either way, so listeners see a failure code together with the
        // unchanged team.
        val tq = rr.joinBattleGroupTeamResp
        val uk = tq.payload
        if (uk!!.code == 0) {
            // 加入团战成功
            myTeam = FightTeam.fromValue(tq.count)
        }
        eventBus!!.post(ActivityResumed(uk!!.code,myTeam))
        eventBus!!.post(IYYLoveCallback_onMyTeamChange_EventArgs(uk!!.code,myTeam))
        logger.warn(tag2, "joinBattleGroupTeam res code:%s team:%s",
                uk!!.code,
                myTeam)
    }

    /**
     * 获取多人团战信息回包
     */
    private fun onBattleGroupTeamInfoResp(rr: MakeFriendsPacket) {
        // Same handling as the join answer, except that the team comes from the response's team
        // field.
        val rv = rr.battleGroupTeamInfoResp
        val uk = rv.header
        if (uk!!.code == 0) {
            myTeam = FightTeam.fromValue(rv.team)
        }
        eventBus!!.post(ActivityResumed(uk!!.code,myTeam))
        eventBus!!.post(IYYLoveCallback_onMyTeamChange_EventArgs(uk!!.code,myTeam))
        logger.warn(tag2, "onGetBattleGroupTeamInfoResp code:%s team:%s",
                uk!!.code,
                myTeam)
    }

    /**
     * 活动信息推送
     */
    fun onMidaTiaPushEvent(event: ActivityInfoUpdatedArgs) {
        // Pushes without an ack are ignored.
        val qc = event.ack
        if (qc != null) {
            processResultOrRevival(qc!!)
        }
    }

    /**
     * Both steps share one try, so an exception while handling the turntable result also skips the
     * revival info in the same push.
     */
    private fun processResultOrRevival(qc: ActivityInfo2) {
        try {
            processResultNotification(qc)
            processRevivalNotification(qc)
        } catch (e: Exception) {
            logger.error(tag2, "processResultOrRevivalNotification is error", e)
        }

    }

    /**
     * Forwards the revival info's startTime, endTime and pageCount; the callback variant widens
     * pageCount to Long.
     */
    private fun processRevivalNotification(qc: ActivityInfo2) {
        if (qc!!.revivalInfo != null) {
            logger.warn(tag2,
                    "processResultOrRevivalNotification battle_group_revival_info fromUid:%d toUid:%d toPos:%d",
                    qc!!.revivalInfo!!.startTime, qc!!.revivalInfo!!.endTime, qc!!.revivalInfo!!.pageCount)
            val ql = qc!!.revivalInfo
            eventBus!!.post(RevivalInfoEvent(ql!!.startTime,
                    ql!!.endTime,
                    ql!!.pageCount))
            eventBus!!.post(IYYLoveCallback_battleGroupRevivalInfo_EventArgs(ql.startTime, ql.endTime, ql.pageCount.toLong()))
        }
    }

    /** 处理抽奖结果 */
    private fun processResultNotification(qc: ActivityInfo2) {
        // turntableResult keeps the first result seen since the status last became 1, because
        // processMidaTia and reset clear it, so the group win event fires at most once per fight;
        // lastTurntableResult is also replaced on that first result, whatever its value.
        if (qc!!.turntableResult != null) {
            logger.warn(tag2,
                    "processResultOrRevivalNotification turntable_result result:%d uid:%d manually:%b",
                    qc!!.turntableResult!!.result, qc!!.turntableResult!!.uid, qc!!.turntableResult!!.manually)
            if (turntableResult == null) {
                turntableResult = qc!!.turntableResult
                lastTurntableResult = turntableResult
                // 处理天秤输赢
                if (grabInfo != null) {
                    val s = grabInfo!!.leftBattleGroupInfo
                    if ((s != null && s.offset > 0) || (grabInfo!!.rightBattleGroupInfo?.offset ?: 0) > 0) {
                        // For example, left offset 120 and right 90 give diff 30 and LeftGroupWin,
                        // 50 against 50 gives 0 and no event, and both at 0 never get past the
                        // check above.
                        val diff = ((s?.offset ?: 0)
                                - (grabInfo!!.rightBattleGroupInfo?.offset ?: 0))
                        logger.warn(tag2,
                                "processResultOrRevivalNotification BattleGroupResult diff:%d",
                                diff)
                        if (diff != 0) {
                            eventBus!!.post(BattleGroupResultEvent(if (diff > 0) BattleGroupResultType.LeftGroupWin else BattleGroupResultType.RightGroupWin))
                            eventBus!!.post(IYYLoveCallback_battleGroupResult_EventArgs(if (diff > 0) BattleGroupResultType.LeftGroupWin else BattleGroupResultType.RightGroupWin))
                        }
                    }
                }
            }
            // After the first result, a later result replaces lastTurntableResult only when its
            // value is from 1 to 7; other values leave the earlier one in place.
            val tt = qc!!.turntableResult
            val result = tt.result
            if (1 <= result && result < 8) {
                lastTurntableResult = tt
            }
        }
    }

    /**
     * Builds new masks from both groups' entries: status 1 sets the seat's bit in the dead mask,
     * status 0 sets it in the alarm mask, and any other status sets neither. Only seats 0 to 7 are
     * compared. A DeadSeatEvent is posted for each bit that is newly set while grabLoveStatus is
     * 1, while new alarm seats are only logged. The new masks are stored even when the status is
     * not 1, so a seat that died then is never reported later.
     */
    private fun processDeadNotification(groupInfo: MidaTiaKeyInfo) {
        var newDeadSeatFlag = 0 // 表示新的死亡座位(position)
        var newDeadAlarmSeatFlag = 0 // 表示新的剩余一滴爱的座位(position)

        // 把两队中剩余一滴爱和死亡用户的位置(position)记录下来
        run {
            val s = groupInfo.leftBattleGroupInfo
            for (i in s.entries.indices) {
                val seat = s.entries[i]
                if (seat.status == 1) {
                    newDeadSeatFlag = newDeadSeatFlag or (1 shl seat.seatNo)
                } else if (seat.status == 0) {
                    newDeadAlarmSeatFlag = newDeadAlarmSeatFlag or (1 shl seat.seatNo)
                }
            }

            val ok = groupInfo.rightBattleGroupInfo
            for (i in ok.entries.indices) {
                val seat = ok.entries[i]
                if (seat.status == 1) {
                    newDeadSeatFlag = newDeadSeatFlag or (1 shl seat.seatNo)
                } else if (seat.status == 0) {
                    newDeadAlarmSeatFlag = newDeadAlarmSeatFlag or (1 shl seat.seatNo)
                }
            }
        }
        run {
            for (i in 0..7) {
                // With previous mask 0b0001 and new mask 0b0101, only i = 2 has the current bit at
                // 1 and the previous bit at 0, so only seat 2 is posted.
                val currentBit = newDeadSeatFlag shr i and 1
                val lastBit = deadSeatFlag shr i and 1
                // 位不同，表示有新的死亡用户
                if (currentBit == 1 && currentBit xor lastBit == 1 && groupInfo.grabLoveStatus == 1) {
                    logger.warn(tag2, "processDeadNotification onNewDeadSeatChange %d", i)
                    eventBus!!.post(DeadSeatEvent(i))
                    eventBus!!.post(IYYLoveCallback_onNewDeadSeatChange_EventArgs(i))
                }
            }
        }
        logger.warn(tag2, "mLastDeadSeatFlag:%s newDeadSeatFlag:%s",
                Integer.toBinaryString(deadSeatFlag),
                Integer.toBinaryString(newDeadSeatFlag))
        run {
            for (i in 0..7) {
                val addCursor = newDeadAlarmSeatFlag shr i and 1
                val lastCursor = deadAlarmSeatFlag shr i and 1
                if (addCursor == 1 && addCursor xor lastCursor == 1 && groupInfo.grabLoveStatus == 1) {
                    // 存在新的剩余一滴爱的座位
                    logger.warn(tag2, "processDeadAlarmNotification onNewDeadAlarmSeatChange %d", i)
                }
            }
        }
        logger.warn(tag2, "mLastAlarmSeatFlag:%s newDeatAlarmSeatFlag:%s",
                Integer.toBinaryString(deadAlarmSeatFlag),
                Integer.toBinaryString(newDeadAlarmSeatFlag))
        // Replacing both masks after the comparisons makes the next call compare against this
        // update, and it is what isDeadSeat and isDeadAlarmSeat read.
        deadSeatFlag = newDeadSeatFlag
        deadAlarmSeatFlag = newDeadAlarmSeatFlag
    }

    /**
     * Updates are handled only when they carry grab info and the game-center type is 2.
     */
    fun onGrabInfoEvent(event: InfoHolderArgs) {
        val grabInfo = event.info!!.grabInfo
        if (grabInfo != null && isGameCenterMode) {
            // 只有游戏中心里面才处理
            processMidaTia(event.info!!, grabInfo)
        }
    }

    /**
     * Returns early when channelContextInfo reports info available. The team and skill requests
     * are made before the null check and before the filter, so even filtered updates can trigger
     * them. A filtered update still stores grabInfo and keyInfo but posts nothing. Any exception
     * is logged and swallowed.
     */
    private fun processMidaTia(newKeyInfo: KeyInfo3, grabInfo: MidaTiaKeyInfo?) {
        if (channelContextInfo != null && channelContextInfo!!.isInfoAvailable()) {
            return
        }
        try {
            if (myTeam == FightTeam.FIGHT_TEAM_UNKNOWN) {
                requestBattleGroupTeamInfo()
            }
            if (dragonSkillInfos == null) {
                queryDragonSkillInfo()
            }
            if (grabInfo == null) {
                return
            }

            this.grabInfo = grabInfo

            // The old key info is captured before it is overwritten, so the checker compares the
            // previous update with the new one.
            val oldKeyInfo = keyInfo
            keyInfo = newKeyInfo

            val enable = isKeyInfoFilterEnabled()
            val isEqual = MidaTiaChecker.isKeyInfoUnchanged(countdownMillis, oldKeyInfo, keyInfo)

            if (logger.isDebugEnabled) {
                logger.debug(tag2, "【keyInfo 过滤】【团战】 开关是否打开=" + enable + " 是否命中过滤=" + isEqual)
            }

            if (enable && isEqual) {
                logger.warn(tag2, "【keyInfo 过滤】【团战】 命中过滤")
                return
            }

            logger.warn(tag2,
                    "grabLoveActivityInfo start_time:%d duration:%d remain:%d grab_love_status:%d grab_love_type:%d server_time:%d",
                    grabInfo.startTime, grabInfo.duration, grabInfo.remainSeconds, grabInfo.grabLoveStatus, grabInfo.grabLoveType, serverTime)
            // grab_love_status:
            // 1游戏中
            // 2游戏结束
            if (midaTiaStatus != grabInfo.grabLoveStatus) {
                logger.warn(tag2, "onMidaTiaStatusChange %d -> %d",
                        midaTiaStatus,
                        grabInfo.grabLoveStatus)
                // Both events carry the old status, then the new one, and are posted before the
                // field is updated.
                eventBus!!.post(MicCardMode(midaTiaStatus, grabInfo.grabLoveStatus))
                eventBus!!.post(IYYLoveCallback_onMidaTiaStatusChange_EventArgs(midaTiaStatus, grabInfo.grabLoveStatus))
                midaTiaStatus = grabInfo.grabLoveStatus

                // Entering status 1 starts a fresh countdown and clears the stored first turntable
                // result for the new fight; status 2 stops the countdown and forgets the team, so
                // the next update asks the server again.
                if (midaTiaStatus == 1) {
                    startCountdown()
                    turntableResult = null
                } else if (midaTiaStatus == 2) {
                    countdown?.stop()
                    myTeam = FightTeam.FIGHT_TEAM_UNKNOWN
                }
            }
            // startCountdown stores lastDuration, so after a restart caused by a status change
            // this check does not restart the countdown a second time for the same update.
            if (lastDuration != grabInfo.duration) {
                startCountdown()
                logger.warn(tag2, "mLastDuration != midaTiaInfo.duration")
            }

            logGrabInfo(grabInfo)

            // The masks are updated before TeamFightInfoEvent, so listeners that call isDeadSeat
            // while handling it see this update.
            processDeadNotification(grabInfo)
            eventBus!!.post(TeamFightInfoEvent(grabInfo))
            // The callback variant carries mMidaTiaInfo, converted from the grabInfo stored above.
            eventBus!!.post(IYYLoveCallback_onMidaTiaInfo_EventArgs(mMidaTiaInfo))
        } catch (e: Exception) {
            logger.error(tag2, "processMidaTia error", e)
        }

    }

    /**
     * 龙魂信息请求
     */
    private fun queryDragonSkillInfo() {
        // The request goes out with uri 963 through LoveEngagementModel, and nothing is sent when
        // that model is unavailable; answers are handled by onDragonSkillInfoResp.
        logger.warn(tag2, "queryDragonSkillInfoReq")
        val rr = MakeFriendsPacket()
        rr.dragonSkillInfoReq = DragonSkillInfoReq()
        val model = getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
        model?.sendPacket(963, rr)
    }

    /**
     * 重置数据
     */
    private fun reset() {
        // Clears the per-fight state only: myTeam, lastDuration, lastTurntableResult and
        // dragonSkillInfos remain. The countdown is stopped before its reference is dropped, so
        // its listener does not keep posting.
        logger.warn(tag2, "reset")

        grabInfo = null
        grabStartTime = 0
        if (countdown != null) {
            countdown!!.stop()
        }
        countdownMillis = 0
        countdown = null
        midaTiaStatus = 0
        turntableResult = null

        deadSeatFlag = 0
        deadAlarmSeatFlag = 0
        keyInfo = null

        disposeQuietly(subscription)
    }

    /**
     * Logs both groups with the protocol field labels, mapped to the ConfigMessage fields in the
     * same order that toBattleGroupInfo uses.
     */
    private fun logGrabInfo(grabInfo: MidaTiaKeyInfo) {
        val left = grabInfo.leftBattleGroupInfo
        logger.warn(tag2,
                "groupInfo left level:%d icon_type:%s charm:%d skill_type:%d skill_end:%d number_of_teams:%d level_charm:%d level_percent:%d locked_dragon_skill_type:%d dead_seat_info:%s ",
                left.index, left.name,
                left.offset, left.mode,
                left.width, left.height, left.rowCount,
                left.columnCount, left.kind, describeDeadSeats(left))
        val right = grabInfo.rightBattleGroupInfo
        logger.warn(tag2,
                "groupInfo right level:%d icon_type:%s charm:%d skill_type:%d skill_end:%d number_of_teams:%d level_charm:%d level_percent:%d locked_dragon_skill_type:%d dead_seat_info:%s ",
                right.index, right.name,
                right.offset, right.mode,
                right.width, right.height, right.rowCount,
                right.columnCount, right.kind, describeDeadSeats(right))
    }

    /**
     * Remaining time is the duration minus the elapsed time, where elapsed time is server time
     * minus start time, floored at 0. For example, start 1000, server 1030 and duration 60 give 30
     * seconds, and so 30000 ms. When elapsed time exceeds the duration, the server's remainSeconds
     * is used instead. Without grabInfo this only logs, and the previous countdown stays
     * cancelled.
     */
    private fun startCountdown() {
        countdown?.cancel()
        grabInfo?.let { midaTiaInfo ->
            lastDuration = midaTiaInfo.duration
            val costSeconds = Math.max(
                    serverTime - midaTiaInfo.startTime, 0L)
            val remainSeconds = if (costSeconds <= midaTiaInfo.duration)
                (midaTiaInfo.duration - costSeconds)
            else
                midaTiaInfo.remainSeconds.toLong()

            countdownMillis = remainSeconds * 1000
            logger.warn(tag2, "costSeconds:$costSeconds remainSeconds:$remainSeconds")

            countdown = QuartzCountdown.Builder()
                    .setDuration(countdownMillis)
                    .setInterval(1000L)
                    .setListener(countdownListener, false)
                    .build()
            countdown?.start()
        } ?: logger.warn(tag2, "mMidaTiaInfo is null")
    }

    /**
     * 请求对战组的信息
     */
    fun requestBattleGroupTeamInfo() {
        // Each call disposes the pending request first, so calls within the 200 ms delay collapse
        // into one send; the send itself runs on the main thread.
        logger.debug(tag2, "getBattleGroupTeamInfo")

        disposeQuietly(subscription)

        subscription = Flowable.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logger.warn(tag2, "getBattleGroupTeamInfo req send ")
                    val rr = MakeFriendsPacket()
                    rr.battleGroupTeamInfoReq = BattleGroupTeamInfoReq()
                    val model = getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
                    model?.sendPacket(961, rr)
                    // This reads the field when the callback runs, so it disposes the subscription
                    // that delivered this item.
                    disposeQuietly(subscription)
                }, {
                    e ->
                    logger.verbose(tag2, "getBattleGroupTeamInfo error->" + e)
                    disposeQuietly(subscription)
                })
    }

    /**
     * Writes each entry's seat number, charm value and status for logging; an empty entry list
     * gives an empty string.
     */
    private fun describeDeadSeats(groupInfo: ConfigMessage): String {
        val builder = StringBuilder(512)
        for (info in groupInfo.entries!!) {
            builder.append("|SDeadSeatInfo dead_seat_no:")
            builder.append(info.seatNo)
            builder.append(" dead_charm_value:")
            builder.append(info.charmValue)
            builder.append(" dead_status:")
            builder.append(info.status)
        }
        return builder.toString()
    }

    /**
     * Does nothing for null or already disposed subscriptions, so it can be called repeatedly.
     */
    private fun disposeQuietly(subscription1: Disposable?) {
        if (subscription1 != null && !subscription1.isDisposed) {
            subscription1.dispose()
        }
    }

    /**
     * For example, 4600 ms left rounds to 5 and shows 4, 29999 ms shows 29, and 400 ms rounds to 0
     * and stays 0. onStopped always posts 0, so listeners end at zero.
     */
    private val countdownListener = object : QuartzCountdown.CountdownListener {
        override fun onTic(quartzCountdown: QuartzCountdown, millisLeft: Long) {
            // 显示的秒数为四舍五入后再减一秒
            var remainSecond = Math.round(millisLeft / 1000f)
            if (remainSecond > 0) {
                remainSecond -= 1
            }
            if (logger.isDebugEnabled) {
                logger.debug(tag2, "remainSecond %d %d", millisLeft, remainSecond)
            }
            eventBus!!.post(ChannelFightInfo(remainSecond.toLong()))
            eventBus!!.post(IYYLoveCallback_onMidaTiaRemainChange_EventArgs(remainSecond.toLong()))
        }

        override fun onStopped(quartzCountdown: QuartzCountdown) {
            logger.warn(tag2, "countdownListener onStopped")
            eventBus!!.post(ChannelFightInfo(0L))
            eventBus!!.post(IYYLoveCallback_onMidaTiaRemainChange_EventArgs(0L))
        }
    }

    /**
     * Reads a group's offset as its charm, and is 0 when there is no grabInfo or no group.
     */
    val leftGroupCharm: Long
        get() = if (grabInfo != null && grabInfo!!.leftBattleGroupInfo != null)
            grabInfo!!.leftBattleGroupInfo!!.offset.toLong()
        else
            0

    val rightGroupCharm: Long
        get() = if (grabInfo != null && grabInfo!!.rightBattleGroupInfo != null)
            grabInfo!!.rightBattleGroupInfo!!.offset.toLong()
        else
            0

    /**
     * Tests bit seatNo of the mask from the last processDeadNotification; with mask 0b100, seat 2
     * is true and seat 1 is false.
     */
    fun isDeadAlarmSeat(seatNo: Int): Boolean {
        return (deadAlarmSeatFlag shr seatNo) and 1 == 1
    }

    fun isDeadSeat(seatNo: Int): Boolean {
        return (deadSeatFlag shr seatNo) and 1 == 1
    }

    /**
     * False when GameCenterModel is unavailable or its game type is anything other than 2.
     */
    val isGameCenterMode: Boolean get() {
        val gc = getModel(GameCenterModel::class.java) as GameCenterModel?
        val type = gc?.gameType
        return type != null && type == 2
    }

    // The room's Java code (EngagementModel) reads the team fight under the names below, in the
    // protocol's Yyfriend messages.

    val mSaveTurnResult: TurntableResult?
        get() = lastTurntableResult

    /** The team fight's key info as the protocol's GrabLoveActivityInfo: its times, type and both groups. */
    val mMidaTiaInfo: Yyfriend.GrabLoveActivityInfo?
        get() {
            // A new object is built on each call, with Long times narrowed to Int by toInt; it is
            // null until grabInfo is set.
            val info = grabInfo ?: return null
            val out = Yyfriend.GrabLoveActivityInfo()
                    .setGrabLoveStatus(info.grabLoveStatus)
                    .setStartTime(info.startTime.toInt())
                    .setDuration(info.duration.toInt())
                    .setRemainDuration(info.remainDuration.toInt())
                    .setGrabLoveType(info.grabLoveType)
            out.leftBattleGroupInfo = info.leftBattleGroupInfo?.let { toBattleGroupInfo(it) }
            out.rightBattleGroupInfo = info.rightBattleGroupInfo?.let { toBattleGroupInfo(it) }
            return out
        }

    /** A group's fields, read as logGrabInfo names them. */
    private fun toBattleGroupInfo(group: ConfigMessage): Yyfriend.BattleGroupInfo {
        // A null name becomes an empty string and null entries become an empty array, so the
        // protocol object always has non-null values for these fields.
        val out = Yyfriend.BattleGroupInfo()
                .setLevel(group.index)
                .setIconType(group.name ?: "")
                .setCharm(group.offset)
                .setDragonSkillType(group.mode.toLong())
                .setSkillEndTime(group.width)
                .setNumberOfTeams(group.height)
                .setLevelCharm(group.rowCount)
                .setLevelPercent(group.columnCount)
                .setLockedDragonSkillType(group.kind.toLong())
        out.deadSeatInfo = (group.entries ?: emptyArray()).map {
            Yyfriend.DeadSeatInfo().setDeadSeatNo(it.seatNo).setDeadCharmValue(it.charmValue).setDeadStatus(it.status)
        }.toTypedArray()
        return out
    }

    /** The dragon skills by skill type, as the protocol's DragonSkillInfo; null until the server answered. */
    fun getDragonSkillInfoMap(): HashMap<Int, Yyfriend.DragonSkillInfo>? {
        // Returns a new converted copy on each call, with null strings replaced by empty ones;
        // changing it does not touch the stored map.
        val skills = dragonSkillInfos ?: return null
        val out = HashMap<Int, Yyfriend.DragonSkillInfo>()
        for ((type, skill) in skills) {
            out[type] = Yyfriend.DragonSkillInfo().setName(skill.name ?: "").setUrl(skill.url ?: "")
                    .setDragonSkillType(skill.dragonSkillType.toLong()).setDesc(skill.desc ?: "").setUnlock(skill.unlock ?: "")
        }
        return out
    }

    fun getMyTeam(): FightTeam = myTeam

    /**
     * Alias of isDeadSeat under the name the protocol-side callers use.
     */
    fun seatInDead(seat: Int): Boolean = isDeadSeat(seat)

    fun seatInAlarming(seat: Int): Boolean = isDeadAlarmSeat(seat)

    fun queryBattleGroupTeamInfo() {
        requestBattleGroupTeamInfo()
    }

    /** Joins team [team] of the fight; the answer sets the user's team as the team-info answer does. */
    fun joinBattleGroupTeam(team: Int) {
        // Handles the answer as onJoinBattleGroupTeamResp does: the team changes only on code 0,
        // and both events are posted with the code either way.
        NativeMapModel.joinBattleGroupTeam(team.toLong()) { code, teamId ->
            if (code.value == 0) {
                myTeam = FightTeam.fromValue(teamId.toInt())
            }
            eventBus!!.post(ActivityResumed(code.value, myTeam))
            eventBus!!.post(IYYLoveCallback_onMyTeamChange_EventArgs(code.value, myTeam))
        }
    }
}
