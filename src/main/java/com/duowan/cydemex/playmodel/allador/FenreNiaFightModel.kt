/*
 * Runs the client side of a channel battle mode: it sends requests under the AllaDor service app
 * id, parses each reply or push in onReceive, and turns them into local state and event-bus posts
 * for the UI. The key info message is the hub. Its reply and its broadcast both store it in
 * allaDorKeyInfo and then run processFightKeyInfo, which follows status changes and drives the
 * fight countdown, the punishment countdown, the settlement result list and dead-seat notices.
 * Time math uses local seconds shifted by the engagement model's server delta. Entering the play
 * type requests key info once, while leaving it or destroying the model calls reset, which stops
 * both timers and clears most cached state.
 */
package com.duowan.cydemex.playmodel.allador

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.duowan.cydemex.playmodel.PlayModel
import com.duowan.cydemex.playmodel.allador.entity.FightResultData
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AddAllaDorDurationNotice
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorResult_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_ConfirmAllaDorDurationNotice_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorCandidates_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorDragonSkillCfg_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorTeam_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GiveUpAllaDorBroadcast_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorActivity_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorTeam_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_LeaveAllaDorActivity_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnAllaDorCandidatesBroadcast_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnPunishmentCountDownChanged
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_TurnAllaDorPunishment_EventArgs
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_UpdateAllaDorPunishment
import com.duowan.cydemex.playmodel.allador.eventarg.IYYLoveCallback_onAllaDorStatusChange_EventArgs
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs
import com.duowan.cydemex.protocol.nano.FtsAllaDor
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.yy.android.bizmodel.R
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * 频道约战
 */
class FenreNiaFightModel : PlayModel() {
    companion object {
        const val TEAM_GREEN = 1
        const val TEAM_YELLOW = 0
    }

    private val TAG = "FenreNiaFightModel"
    /**
     * Dragon skill configs from the last successful config reply, keyed by dragonSkillType;
     * replaced wholesale on each success and cleared by reset.
     */
    private val mFightDragonSkillCfgMap = HashMap<Int,FtsAllaDor.AllaDorDragonSkillCfg>()
    /**
     * Written by team and join-team replies, forced true when key info shows this user seated on
     * the left while not a candidate, and cleared by reset.
     */
    var isInTeam: Boolean = false

    /**
     * Same number isAllaDorTemplate compares against the game center's current type.
     */
    override fun getPlayType(): Int = 7

    /**
     * 是否已经候选
     */
    var isInCandidates: Boolean = false
        private set

    /**
     * Fight countdown timer; non-null only between startCountdown and stopCountdown.
     */
    private var mRemainCountdown: QuartzCountdown? = null
    /**
     * Guards startCountdown so repeated key infos in status 2 don't stack timers; it also gates
     * the restart on a duration change.
     */
    private var mIsStartCountDown: Boolean = false
    /**
     * Set once the settlement list is posted, so later key infos still in status 3 don't post it
     * again; cleared by any key info that is not read as a 2 to 3 transition.
     */
    private var mIsShowFightAnim: Boolean = false
    /**
     * Guards startPunishmentCountdown against a second subscription; cleared by
     * stopPunishmentCountdown.
     */
    private var mIsPunishmentCountdownStarted: Boolean = false
    private var mPunishmentCountdownDisp: Disposable? = null
    /**
     * Set by a duration change or an add-duration notice and consumed by the next
     * processFightKeyInfo.
     */
    private var mIsResetCountdown: Boolean = false
    /**
     * True from a key info request until reset, so reqInfo sends at most one request in that span.
     */
    private var isKeyInfoLoading: Boolean = false
    private var mPunishmentResult: FtsAllaDor.PunishmentResult? = null
    //用来判断是否有新座位人阵亡的
    private var mLastDeadSeatFlag: Int = 0

    /**
     * Server end time of the punishment in seconds, compared with gameCurrentTime.
     */
    private var mPunishmentEndTime: Long = 0
    /**
     * Punishment time left in ms computed from the previous key info, 0 if none; used to spot a
     * changed figure.
     */
    private var mLastPunishmentCountdown: Long = 0

    /**
     * Latest key info from a reply or broadcast; most getters here read it and return defaults
     * when it is null.
     */
    var allaDorKeyInfo: FtsAllaDor.AllaDorKeyInfo? = null
        private set
    var curPunishmentInfo: FtsAllaDor.PunishmentInfo? = null
        private set
    /**
     * Status from the latest key info; lastGameStatus holds its value before the most recent
     * change.
     */
    var gameStatus: Int = 0
        private set
    var lastGameStatus: Int = 0
        private set
    /**
     * Duration seen in the previous key info, 0 before the first; a different nonzero value while
     * the fight countdown runs triggers a restart.
     */
    private var mLastDuration: Int = 0

    private val gameCurrentDiffTime: Long
        get() {
            // Seconds since the fight start by server-adjusted time, clamped at 0 so a start time
            // ahead of the clock doesn't give a negative span. Example: now 1000 and startTime 970
            // give 30; startTime 1010 gives 0.
            if (allaDorKeyInfo != null) {
                val now = System.currentTimeMillis() / 1000 + (mEngagementModel?.mServerTimeDeltaS ?: 0L)

                val diff = now - allaDorKeyInfo!!.startTime
                return if (diff < 0) {
                    0
                } else diff.toLong()
            } else {
                return 0
            }
        }

    /**
     * Looked up on every access, so it follows whatever engagement model the manager holds at that
     * moment and may be null.
     */
    private val mEngagementModel: LoveEngagementModel?
        get() = com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(LoveEngagementModel::class.java)

    /**
     * Current time in whole seconds, shifted by the engagement model's server delta so it compares
     * with server timestamps; the delta is 0 when that model is absent.
     */
    private val gameCurrentTime: Long
        get() = System.currentTimeMillis() / 1000 + (mEngagementModel?.mServerTimeDeltaS ?: 0L)

    private val mKeyInfo: Yyfriend.ActivityKeyInfo?
        get() = mEngagementModel?.getActivityKeyInfo()

    fun getLeftGuestSize(): Int {
        // Counts left seats with a non-null entry and a nonzero uid, so empty seats carrying uid 0
        // are skipped. Example: left uids 5, 0, 7, 0 give 2.
        var size = 0
        if (allaDorKeyInfo != null) {
            if (allaDorKeyInfo!!.leftGuestInfo != null && allaDorKeyInfo!!.leftGuestInfo.isNotEmpty()) {
                for (userInfo in allaDorKeyInfo!!.leftGuestInfo) {
                    if (userInfo != null && userInfo.uid != 0L) {
                        ++size
                    }
                }
            }
        }
        return size
    }

    fun isMeOnSeat(): Boolean {
        // Checks the left guest list only; false when there is no key info, no engagement model,
        // or my uid is not positive.
        if (allaDorKeyInfo != null) {
            val findUser = allaDorKeyInfo!!.leftGuestInfo?.firstOrNull { userInfo ->
                if (mEngagementModel != null && userInfo.uid == mEngagementModel!!.getMyUid() && mEngagementModel!!.getMyUid() > 0) {
                    true
                } else {
                    false
                }
            }
            return findUser != null
        } else {
            return false
        }
    }


    /**
     * 是否约战模板视频模式
     */
    fun isAllaDorTemplate(): Boolean {
        // True only when the game center reports type 7, the number getPlayType returns; false
        // when the game center model is absent.
        var currentType =  com.yy.android.yyloveplaysdk.modelbase.LoveModelManager.getModelNullable(GameCenterModel::class.java)?.currentType
        if (currentType != null && currentType == 7) {
            return true
        } else {
            return false
        }
    }

    /**
     * 领教约战
     */
    fun joinAllaDorActivity() {
        logger.info(TAG, "joinAllaDorActivity")
        // Sends the user's sex from the engagement model, or 0 if that model is absent; the reply
        // comes back as uri 302 and goes to onJoinAllaDorActivityResp.
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val joinAllaDorActivityReq = FtsAllaDor.JoinAllaDorActivityReq()
        joinAllaDorActivityReq.sex = mEngagementModel?.sex ?: 0
        fight.joinAllaDorActivityReq = joinAllaDorActivityReq

        sendAllaDorReq(301, fight)
    }

    /**
     * 取消领教约战
     */
    fun leaveAllaDorActivity(role: Int) {
        // role goes to the server unchanged; the reply arrives as uri 304.
        logger.info(TAG, "leaveAllaDorActivity role:" + role)
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val leaveAllaDorActivityReq = FtsAllaDor.LeaveAllaDorActivityReq()
        leaveAllaDorActivityReq.sex = mEngagementModel?.sex ?: 0
        leaveAllaDorActivityReq.role = role
        fight.leaveAllaDorActivityReq = leaveAllaDorActivityReq

        sendAllaDorReq(303, fight)
    }

    /**
     * This and the request builders below send an empty request body; each reply arrives one uri
     * higher (341 to 342, 339 to 340, 358 to 359, 343 to 344, 305 to 306) and is dispatched in
     * onReceive.
     */
    fun getAllaDorTeamReq() {
        logger.info(TAG, "getAllaDorTeamReq")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val getAllaDorTeamReq = FtsAllaDor.GetAllaDorTeamReq()
        fight.getAllaDorTeamReq = getAllaDorTeamReq

        sendAllaDorReq(341, fight)
    }

    fun joinAllaDorTeamReq() {
        logger.info(TAG, "joinAllaDorTeamReq")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val joinAllaDorTeamReq = FtsAllaDor.JoinAllaDorTeamReq()
        fight.joinAllaDorTeamReq = joinAllaDorTeamReq

        sendAllaDorReq(339, fight)
    }

    fun turnAllaDorPunishmentReq() {
        logger.info(TAG, "turnAllaDorPunishmentReq")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val turnAllaDorPunishmentReq = FtsAllaDor.TurnAllaDorPunishmentReq()
        fight.turnAllaDorPunishmentReq = turnAllaDorPunishmentReq

        sendAllaDorReq(358, fight)
    }

    fun getAllaDorDragonSkillCfgReq() {
        logger.info(TAG, "getAllaDorDragonSkillCfgReq")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val getAllaDorDragonSkillCfgReq = FtsAllaDor.GetAllaDorDragonSkillCfgReq()
        fight.getAllaDorDragonSkillCfgReq = getAllaDorDragonSkillCfgReq

        sendAllaDorReq(343, fight)
    }

    fun getAllaDorCandidatesReq() {
        logger.info(TAG, "getAllaDorCandidatesReq")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val getAllaDorCandidatesReq = FtsAllaDor.GetAllaDorCandidatesReq()

        fight.getAllaDorCandidatesReq = getAllaDorCandidatesReq

        sendAllaDorReq(305, fight)
    }

    /**
     * 按uid取座位号，找不到返回-1
     * @param uid
     */
    fun getSeatPosByUid(uid: Long): Int {
        // Left seats map to their list index and right seats to index plus 4, the same seat
        // numbering processDeadNotification uses for its bits. Example: a uid at right index 2
        // gives 6.
        if (allaDorKeyInfo == null) {
            return -1
        }

        val findKeyLeftSeat = allaDorKeyInfo?.leftGuestInfo?.firstOrNull { userInfo -> userInfo?.uid == uid }
        val index = allaDorKeyInfo?.leftGuestInfo?.indexOf(findKeyLeftSeat)

        if (index != null && index >= 0) {
            return index
        }

        if (allaDorKeyInfo!!.leftGuestInfo.isNotEmpty()) {
            for (i in allaDorKeyInfo!!.leftGuestInfo.indices) {
                if (allaDorKeyInfo!!.leftGuestInfo[i].uid == uid) {
                    return i
                }
            }
        }

        if (allaDorKeyInfo!!.rightGuestInfo.isNotEmpty()) {
            for (i in allaDorKeyInfo!!.rightGuestInfo.indices) {
                if (allaDorKeyInfo!!.rightGuestInfo[i].uid == uid) {
                    //If the seat is at left team the return 0,1,2,3
                    //right team return 4,5,6,7
                    return i + 4
                }
            }
        }
        return -1
    }

    fun currentCompereHasVideo(): Boolean {
        // False when there is no engagement model, the compere uid is 0, or the media service
        // reports no stream for that uid.
        mEngagementModel?.compereUid?.let {
            val anchorUid = it
            val hasVideo = mediaService.hasVideoStream(anchorUid)
            val ret = anchorUid != 0.toLong() && hasVideo
            return ret
        }

        return false
    }

    fun getFightDragonSkillCfgMap(): Map<Int,FtsAllaDor.AllaDorDragonSkillCfg>{
        // Returns a copy, so callers can't change the cached map and a later config reply doesn't
        // alter a map already handed out.
        return HashMap<Int,FtsAllaDor.AllaDorDragonSkillCfg>(mFightDragonSkillCfgMap)
    }

    fun matchedUserHasVideo(): Boolean {
        // getMatchedUid yields 0 when no match is known, which makes the result false.
        val aid = getMatchedUid()
        val hasVideo = mediaService.hasVideoStream(aid)
        val ret = aid != 0.toLong() && hasVideo
        return ret
    }

    fun getMatchedUid(): Long {
        if (allaDorKeyInfo != null) {
            if (allaDorKeyInfo!!.matchedInfo != null) {
                return allaDorKeyInfo!!.matchedInfo.uid
            }
            return 0
        }
        return 0
    }

    fun getPunishmentResult(): FtsAllaDor.PunishmentResult? {
        return mPunishmentResult
    }

    fun isLianMaiSecond(): Boolean {
        // True when this user is the matched user; a matched uid of 0 never counts.
        if (getMatchedUid() > 0 && getMatchedUid() == loginService.uid) {
            return true
        }
        return false
    }

    private fun getAppId(): Int {
        return SvcApp.AllaDor.appid
    }

    override fun onCreate() {
        super.onCreate()
        logger.info(TAG, "onLiveTemplateCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info(TAG, "onLiveTemplateDestroy")
        // reset stops both timers so no ticks are posted after the model is gone.
        reset()
    }

    private fun reset() {
        logger.info(TAG, "reset")
        gameStatus = 0
        // lastGameStatus is zeroed too, so the first key info after reset is judged as a change
        // from 0.
        lastGameStatus = gameStatus

        mPunishmentEndTime = 0
        mLastPunishmentCountdown = 0
        mLastDeadSeatFlag = 0
        isInTeam = false

        allaDorKeyInfo = null
        mPunishmentResult = null
        curPunishmentInfo = null
        mIsResetCountdown = false
        isInCandidates = false
        mFightDragonSkillCfgMap.clear()
        stopCountdown()
        stopPunishmentCountdown()
        isKeyInfoLoading = false
    }

    override fun onPlayTypeChange(enterOrLeave: Boolean) {
        if (logger != null) {
            logger.info(TAG, "onPlayTypeChange enterOrLeave:" + enterOrLeave)
        }
        // Leaving the play type clears state; entering requests key info, which reqInfo skips if
        // key info is cached or a request is pending.
        if (!enterOrLeave) {
            reset()
        } else {
            reqInfo()
        }
    }

    private fun processFightKeyInfo(keyInfo: FtsAllaDor.AllaDorKeyInfo) {
        // The long key info dump is built only at debug level.
        if (logger.isDebug()) {
            logKeyInfo(keyInfo)
        }

        // Status-driven work runs only on a change, so repeated key infos with the same status
        // don't restart timers or repost the status event.
        if (gameStatus != keyInfo.status) {
            lastGameStatus = gameStatus

            gameStatus = keyInfo.status

            logger.info(TAG, "current game status :" + gameStatus + " old status :" + lastGameStatus)

            eventBusService.post(IYYLoveCallback_onAllaDorStatusChange_EventArgs(lastGameStatus, gameStatus))

            if (gameStatus == 2) {
                // This reads allaDorKeyInfo, not the keyInfo parameter. Both callers store
                // the new key info in the field before calling, so that order must stay. Example:
                // duration 300 s, 30 s elapsed since startTime gives (300 - 30) * 1000 = 270000
                // ms.
                val countdown = (allaDorKeyInfo!!.duration - gameCurrentDiffTime) * 1000

                logger.info(TAG, "startCountdown :" + countdown + " gameCurrentDiffTime:" + gameCurrentDiffTime)

                startCountdown(countdown)
                //开始倒计时，惩罚倒计时结束
                stopPunishmentCountdown()
                eventBusService.post(AllaDor_OnPunishmentCountDownChanged(-1))
            } else if (gameStatus == 4 || gameStatus == 3) {
                stopCountdown()
            }
        }

        // lastGameStatus keeps its value until the next change, so every key info after a 2 to 3
        // change comes back here; mIsShowFightAnim keeps the result from posting twice, and any
        // other pair clears it so the next 2 to 3 change posts again.
        if (lastGameStatus == 2 && gameStatus == 3) {
            processFightResult(allaDorKeyInfo)
        } else {
            mIsShowFightAnim = false
        }

        // Example: duration 300 becomes 360 while the countdown runs, with 100 s elapsed; the
        // block below restarts it with (360 - 100) * 1000 = 260000 ms.
        if (mLastDuration != 0 && mLastDuration != allaDorKeyInfo!!.duration && mIsStartCountDown) {
            mIsResetCountdown = true
        }

        // This is also set by onAddAllaDorDurationNotice. The restart waits for the next key
        // info, which carries the new duration.
        if (mIsResetCountdown) {
            // Cleared before restarting, so one flag yields one restart.
            mIsResetCountdown = false
            val countdown = (allaDorKeyInfo!!.duration - gameCurrentDiffTime) * 1000

            logger.info(TAG, "resetAndStartCountdown :" + countdown + " gameCurrentDiffTime:" + gameCurrentDiffTime)

            resetAndStartCountdown(countdown)
        }

        // Seating on the left promotes the user into the team only when not a candidate; nothing
        // here clears isInTeam.
        if(!isInCandidates && isMeOnSeat() && !isInTeam){
            isInTeam = true
            logger.debug(TAG,"set isInTeam true")
        }

        // Stored after the restart check above, which needs the previous value.
        mLastDuration = allaDorKeyInfo!!.duration

        // Runs on every key info, not only on a status change, so punishment text and timers
        // follow each update.
        processPunishmentInfo()

        processDeadNotification()

    }

    private fun processDeadNotification() {
        if (allaDorKeyInfo == null) {
            return
        }

        // Each dead seat sets one bit: left index i sets bit i and right index i sets bit 4 + i,
        // matching the numbering of getSeatPosByUid.
        var newDeadSeatFlag = 0
        val leftGuestInf = allaDorKeyInfo!!.leftGuestInfo
        if (leftGuestInf != null && leftGuestInf.isNotEmpty()) {
            for (i in leftGuestInf.indices) {
                if (leftGuestInf[i].deadStatus == 2) {
                    newDeadSeatFlag = newDeadSeatFlag or (1 shl i)
                }
            }
        }

        val rightGuestInf = allaDorKeyInfo!!.rightGuestInfo
        if (rightGuestInf != null && rightGuestInf.isNotEmpty()) {
            for (i in rightGuestInf.indices) {
                if (rightGuestInf[i].deadStatus == 2) {
                    newDeadSeatFlag = newDeadSeatFlag or (1 shl (4 + i))
                }
            }
        }

        // Posts only bits that turned on since the previous key info, and only in status 2.
        // Example: an old flag 0b1 (seat 0 dead) and a new flag 0b100001 post seat 5 only. Deaths
        // seen outside status 2 still enter the stored flag, so they are never posted later.
        for (i in 0..7) {
            val isNew = (newDeadSeatFlag shr i) and 1
            val isOld = (mLastDeadSeatFlag shr i) and 1
            if (isNew == 1 && (isNew xor isOld) == 1 && gameStatus == 2) {
                logger.info(TAG, "processDeadNotification onNewDeadSeatChange %d", i)
                eventBusService.post(IYYLoveCallback_onNewDeadSeatChange_EventArgs(i))
            }
        }

        logger.info(TAG, "mLastDeadSeatFlag:%s newDeadSeatFlag:%s", Integer.toBinaryString(mLastDeadSeatFlag), Integer.toBinaryString(newDeadSeatFlag))
        mLastDeadSeatFlag = newDeadSeatFlag
    }

    private fun processPunishmentInfo() {
        // punishmentstr stays empty and showable stays false when neither a result title nor an
        // info title applies.
        var punishmentstr = ""
        var showable = false

        val punishmentInfo = allaDorKeyInfo!!.punishmentInfo
        val punishmentResult = allaDorKeyInfo!!.punishmentResult
        mPunishmentResult = punishmentResult
        curPunishmentInfo = punishmentInfo

        // A result whose index is not -1 wins over the plain info: its title is the entry of the
        // result's punishmentInfo at that index, and only this path marks the text showable. An
        // out-of-range index leaves the text empty. Example: result 1 with three entries picks the
        // second title.
        if (punishmentResult != null && punishmentResult.result != -1) {
            val punishmentResultCfg = punishmentResult.punishmentInfo
            val result = punishmentResult.result
            if (punishmentResultCfg != null && punishmentResultCfg.isNotEmpty() && result >= 0 && result < punishmentResultCfg.size) {
                val info = punishmentResultCfg[result]
                if (info != null) {
                    punishmentstr = info.title
                    logger.debug(TAG, "punishmentResultStr :" + punishmentstr)
                    showable = true
                }
            }
        } else if (punishmentInfo != null) {
            punishmentstr = punishmentInfo.title
            logger.debug(TAG, "punishmentstr :" + punishmentstr)
        }

        // Only a present result drives the punishment timer, and the timer starts only in status
        // 3.
        if (punishmentResult != null) {
            mPunishmentEndTime = punishmentResult.endTime
//有惩罚时间戳才赋值

            val punishmentDuration = mPunishmentEndTime - gameCurrentTime
            // Converts the seconds left to ms, clamped at 0. Example: endTime 1060 at server time
            // 1000 gives 60000.
            var realPunishmentDuration: Long = if (punishmentDuration > 0) punishmentDuration * 1000 else 0
            if (realPunishmentDuration > 0 && gameStatus == 3) {
                // 启动惩罚结束时间计算
                //当倒计时大于0的时候并且不等于上次倒计时时间才重新计算
                if (mLastPunishmentCountdown != 0L && mLastPunishmentCountdown != realPunishmentDuration) {
                    // The figure is recomputed from the clock, so a key info arriving a second or
                    // more after the previous one also differs and restarts the timer from the
                    // fresh value.
                    resetAndStartPunishmentCountdown(realPunishmentDuration)
                } else {
                    startPunishmentCountdown(realPunishmentDuration)
                }

            }
            //无论好还是坏倒计时都需要赋值
            mLastPunishmentCountdown = realPunishmentDuration
        } else {
            // With no result at all, the punishment timer stops and listeners get -1.
            stopPunishmentCountdown()
            //有ChannelFight小窗无惩罚结果也要删除
            eventBusService.post(AllaDor_OnPunishmentCountDownChanged(-1))
        }

        // Posted on every key info, even with empty text, so the UI always reflects the latest
        // punishment state.
        eventBusService.post(AllaDor_UpdateAllaDorPunishment(punishmentstr, showable))
    }

    /**
     * Receives the fight countdown ticks that startCountdown schedules at one-second intervals.
     */
    private val countdownListener = object : QuartzCountdown.QuartzCountdownListener {
        override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
            // Rounds the remaining time to whole seconds, then shows one less, never below 0.
            // Example: 4600 ms rounds to 5 and posts 4; 300 ms rounds to 0 and posts 0.
            var remainSecond = Math.round((remainMs / 1000f).toDouble())
            if (remainSecond > 0) {
                remainSecond--
            }
            if (logger.isDebug()) {
                logger.debug(TAG, "remainSecond %d %d", remainMs, remainSecond)
            }
            eventBusService.post(IYYLoveCallback_onMidaTiaRemainChange_EventArgs(remainSecond))
        }

        override fun onStopped(quartzCountdown: QuartzCountdown) {
            logger.info(TAG, "countdownListener onStopped")
            // -1 tells listeners the fight countdown is over.
            eventBusService.post(IYYLoveCallback_onMidaTiaRemainChange_EventArgs(-1))
        }
    }

    private fun startCountdown(countdown: Long) {
        // No-op while a countdown runs or before key info exists; a caller that must replace a
        // running timer goes through resetAndStartCountdown.
        if (mIsStartCountDown || allaDorKeyInfo == null) {
            return
        }
        mRemainCountdown = QuartzCountdown.QuartzCountdownBuilder().durationMs(countdown).intervalMs(1000).listener(countdownListener, false).build()
        mRemainCountdown!!.start()
        mIsStartCountDown = true
    }

    private fun resetAndStartCountdown(countdown: Long) {
        // The flag is cleared first so that startCountdown doesn't return early.
        mIsStartCountDown = false
        if (mRemainCountdown != null) {
            mRemainCountdown!!.reset()
        }
        startCountdown(countdown)
    }

    private fun stopCountdown() {
        if (mRemainCountdown != null) {
            mRemainCountdown!!.stop()
        }
        // Dropping the reference lets the next startCountdown build a fresh timer.
        mRemainCountdown = null
        mIsStartCountDown = false
    }

    private fun resetAndStartPunishmentCountdown(countdown: Long) {
        // Stopping first clears mIsPunishmentCountdownStarted, which startPunishmentCountdown
        // would otherwise read as a running timer.
        stopPunishmentCountdown()
        startPunishmentCountdown(countdown)
    }

    private fun startPunishmentCountdown(countdown: Long) {
        if (mIsPunishmentCountdownStarted) {
            return
        }

        mIsPunishmentCountdownStarted = true
        // interval emits 0, 1, 2 and so on at one-second steps, starting one second after
        // subscribe, so ticks post countdown, countdown - 1000 and so on; the first value below 0
        // stops the stream and posts -1. Example: 3000 posts 3000, 2000, 1000 and 0, then -1 on
        // the fifth tick. Ticks are delivered on the Android main thread.
        mPunishmentCountdownDisp = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            val newPunishmentCountdown = countdown - it * 1000
                            if (newPunishmentCountdown >= 0) {
                                eventBusService?.post(AllaDor_OnPunishmentCountDownChanged(newPunishmentCountdown))
                            } else {
                                stopPunishmentCountdown()
                                eventBusService?.post(AllaDor_OnPunishmentCountDownChanged(-1))
                            }
                        },
                        { e:Throwable->
                            logger.error(TAG, "startPunishmentCountdown error", e)
                        }
                )

    }

    private fun stopPunishmentCountdown() {
        if (mPunishmentCountdownDisp != null) {
            mPunishmentCountdownDisp!!.dispose()
        }
        mPunishmentCountdownDisp = null
        mIsPunishmentCountdownStarted = false
    }

    private fun reqInfo() {
        // Skips the request while key info is cached or a request is already out; isKeyInfoLoading
        // is cleared only by reset.
        if (allaDorKeyInfo != null) {
            return
        }

        if (isKeyInfoLoading) {
            return
        }

        isKeyInfoLoading = true

        reqAllaDorKeyInfo()
    }

    private fun reqAllaDorKeyInfo() {
        logger?.info(TAG, "reqAllaDorKeyInfo")
        val fight = FtsAllaDor.FtsAllaDorMsg()

        val getAllaDorKeyInfoReq = FtsAllaDor.GetAllaDorKeyInfoReq()

        fight.getAllaDorKeyInfoReq = getAllaDorKeyInfoReq

        // The reply arrives as uri 390 and goes to onAllaDorKeyInfoRsp.
        sendAllaDorReq(389, fight)
    }

    public override fun onReceive(svcApp: Int, rawData: ByteArray?) {

        // Messages for other service apps are ignored.
        if (svcApp != getAppId()) {
            return
        }

        if (rawData == null) {
            return
        }

        try {
            // The raw bytes go through unpackData before parsing; any exception in parsing or in a
            // handler is logged and the message dropped.
            val fight = FtsAllaDor.FtsAllaDorMsg.parseFrom(unpackData(rawData))

            logger.info(TAG, "->onReceive uri=" + fight.uri)

            // Replies sit one uri above their requests; 300, 307, 319, 328, 335 and 338 arrive
            // without any request sent from this class, and unknown uris are ignored.
            when (fight.uri) {
                390 -> onAllaDorKeyInfoRsp(fight)
                300 -> onAllaDorKeyInfoBroadcast(fight)
                302 -> onJoinAllaDorActivityResp(fight)
                304 -> onLeaveAllaDorActivityResp(fight)
                319 -> onAllaDorMatchBroadcast(fight)
                328 -> onGiveUpAllaDorBroadcast(fight)
                338 -> onConfirmAllaDorDurationNotice(fight)
                340 -> onJoinAllaDorTeamResp(fight)
                342 -> onGetAllaDorTeamResp(fight)
                344 -> onGetAllaDorDragonSkillCfgRes(fight)
                335 -> onAddAllaDorDurationNotice(fight)
                306 -> onGetAllaDorCandidatesResp(fight)
                307 -> onAllaDorCandidatesBroadcast(fight)
                359 -> onTurnAllaDorPunishmentResp(fight)

                else -> {
                }
            }
        } catch (e: Exception) {
            logger.error(TAG, "->onReceive error:$e")
        }

    }

    private fun onAllaDorCandidatesBroadcast(fight: FtsAllaDor.FtsAllaDorMsg) {
        logger.info(TAG, "onAllaDorCandidatesBroadcast")
        if (fight.allaDorCandidatesBroadcast != null) {
            // Male and female lists merge into one set, so a uid in both counts once; when the
            // engagement model is absent the lookup is for null, which the set never holds, so
            // isInCandidates becomes false.
            val candidates = HashSet<Long>()
            for (i in fight.allaDorCandidatesBroadcast.male.indices) {
                candidates.add(fight.allaDorCandidatesBroadcast.male[i])
            }

            for (i in fight.allaDorCandidatesBroadcast.female.indices) {
                candidates.add(fight.allaDorCandidatesBroadcast.female[i])
            }
            isInCandidates = candidates.contains(mEngagementModel?.getMyUid())

            logger.debug(TAG,"isInCandidates :" +isInCandidates +" isInTeam:" +isInTeam)
            eventBusService.post(AllaDor_OnAllaDorCandidatesBroadcast_EventArgs(candidates))

        }
    }


    private fun onGetAllaDorCandidatesResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        logger.info(TAG, "onGetAllaDorCandidatesResp")
        if (fight.getAllaDorCandidatesResp != null) {
            // Same merge and membership rule as the candidate broadcast; only the posted event
            // type differs.
            val candidates = HashSet<Long>()
            for (i in fight.getAllaDorCandidatesResp.male.indices) {
                candidates.add(fight.getAllaDorCandidatesResp.male[i])
            }

            for (i in fight.getAllaDorCandidatesResp.female.indices) {
                candidates.add(fight.getAllaDorCandidatesResp.female[i])
            }
            isInCandidates = candidates.contains(mEngagementModel?.getMyUid())

            logger.debug(TAG,"isInCandidates :" +isInCandidates +" isInTeam:" +isInTeam)
            eventBusService.post(AllaDor_GetAllaDorCandidates_EventArgs(candidates))

        }
    }


    private fun onAddAllaDorDurationNotice(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.addAllaDorDurationNotice != null) {
            val addDuration = fight.addAllaDorDurationNotice.duration
            // Only a positive addition during status 2 marks the countdown for restart; the event
            // is posted for any value.
            if (addDuration > 0) {
                if (gameStatus == 2) {
                    mIsResetCountdown = true
                }
            }
            eventBusService.post(AllaDor_AddAllaDorDurationNotice(addDuration))
        }
    }

    private fun onGetAllaDorDragonSkillCfgRes(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.getAllaDorDragonSkillCfgResp != null) {
            val response:FtsAllaDor.ResponseHeader? = fight.getAllaDorDragonSkillCfgResp.response
            if(response != null){
                // Only respCode 0 replaces the cached map, and a later entry with the same
                // dragonSkillType overwrites an earlier one; on other codes the map is kept and
                // the event still carries the code and message.
                if(response.respCode == 0){
                    if (fight.getAllaDorDragonSkillCfgResp != null && fight.getAllaDorDragonSkillCfgResp.dragonSkillCfg != null) {
                        mFightDragonSkillCfgMap.clear()
                        fight.getAllaDorDragonSkillCfgResp.dragonSkillCfg.forEach { dragonSkillCfg ->
                            mFightDragonSkillCfgMap.put(dragonSkillCfg.dragonSkillType,dragonSkillCfg)
                        }
                    }
                }

                logger.debug(TAG,"mFightDragonSkillCfgMap size :" +mFightDragonSkillCfgMap.size)
                eventBusService.post(AllaDor_GetAllaDorDragonSkillCfg_EventArgs(response.respCode,response.respMsg,fight.getAllaDorDragonSkillCfgResp.dragonSkillCfg))

            }

        }
    }

    private fun onTurnAllaDorPunishmentResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.turnAllaDorPunishmentResp != null) {
            val response = fight.turnAllaDorPunishmentResp.response
            if(response != null){
                eventBusService.post(AllaDor_TurnAllaDorPunishment_EventArgs(response.respCode,response.respMsg))
            }
        }
    }

    private fun onGetAllaDorTeamResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if(fight.getAllaDorTeamResp != null){
            // Without a response header the event reports code 1, an empty message and the
            // unchanged isInTeam.
            var code = 1
            var msg = ""
            if(fight.getAllaDorTeamResp.response != null){
                code = fight.getAllaDorTeamResp.response.respCode
                msg = fight.getAllaDorTeamResp.response.respMsg
                isInTeam = fight.getAllaDorTeamResp.inTeam
            }

            eventBusService.post(AllaDor_GetAllaDorTeam_EventArgs(code,msg,isInTeam))
        }
    }

    private fun onJoinAllaDorTeamResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if(fight.joinAllaDorTeamResp != null){
            val response:FtsAllaDor.ResponseHeader? = fight.joinAllaDorTeamResp.response
            if(response != null){
                // Codes 0 and 5 both leave the user in the team; any other code clears isInTeam.
                isInTeam = response.respCode == 0 || response.respCode == 5
                eventBusService.post(AllaDor_JoinAllaDorTeam_EventArgs(response.respCode,response.respMsg))
            }
        }
    }

    private fun onConfirmAllaDorDurationNotice(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.confirmAllaDorDurationNotice != null) {
            eventBusService.post(AllaDor_ConfirmAllaDorDurationNotice_EventArgs(fight.confirmAllaDorDurationNotice.confirm))
        }
    }

    private fun onGiveUpAllaDorBroadcast(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.giveUpAllaDorBroadcast != null) {
            eventBusService.post(AllaDor_GiveUpAllaDorBroadcast_EventArgs(fight.giveUpAllaDorBroadcast))
        }
    }

    private fun onAllaDorMatchBroadcast(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.allaDorMatchBroadcast != null) {
            eventBusService.post(AllaDor_AllaDorMatchBroadcast_EventArgs(fight.allaDorMatchBroadcast.team1,fight.allaDorMatchBroadcast.team2,fight.allaDorMatchBroadcast.countDown))
        }
    }

    private fun onLeaveAllaDorActivityResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.leaveAllaDorActivityResp != null) {
            val response:FtsAllaDor.ResponseHeader? = fight.leaveAllaDorActivityResp.response
            if(response != null){
                logger.info(TAG, "onLeaveAllaDorActivityResp code:" + response.respCode)
                eventBusService.post(AllaDor_LeaveAllaDorActivity_EventArgs(response.respCode,response.respMsg))

            }
        }
    }

    private fun onJoinAllaDorActivityResp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.joinAllaDorActivityResp != null) {
            val response:FtsAllaDor.ResponseHeader? =  fight.joinAllaDorActivityResp.response
            if(response != null){
                logger.info(TAG, "onJoinAllaDorActivityResp code:" + response.respCode)
                eventBusService.post(AllaDor_JoinAllaDorActivity_EventArgs(response.respCode,response.respMsg))
            }
        }
    }

    private fun onAllaDorKeyInfo(allaDorKeyInfo: FtsAllaDor.AllaDorKeyInfo?) {
        if (allaDorKeyInfo != null) {
            logger.info(TAG, "onAllaDorKeyInfo mAllaDorKeyInfo %d", allaDorKeyInfo.matchedInfo?.uid)

            // Runs before the event is posted, so listeners already see the updated status,
            // countdowns and punishment state.
            processFightKeyInfo(allaDorKeyInfo)

            eventBusService.post(AllaDor_AllaDorKeyInfoBroadcast_EventArgs(allaDorKeyInfo))
        }
    }

    private fun onAllaDorKeyInfoBroadcast(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.allaDorKeyInfoBroadcast != null) {
            logger.info(TAG, "onAllaDorKeyInfoBroadcast")

            // A null keyInfo still overwrites the cached one, which leaves the model with no key
            // info and posts nothing.
            allaDorKeyInfo = fight.allaDorKeyInfoBroadcast.keyInfo
            onAllaDorKeyInfo(allaDorKeyInfo)
        }
    }

    private fun onAllaDorKeyInfoRsp(fight: FtsAllaDor.FtsAllaDorMsg) {
        if (fight.getAllaDorKeyInfoResp != null) {
            logger.info(TAG, "onAllaDorKeyInfoRsp")

            allaDorKeyInfo = fight.getAllaDorKeyInfoResp.keyInfo
            onAllaDorKeyInfo(allaDorKeyInfo)
        }
    }


    /**
     * 结算阶段生成左队的战斗结果并通知
     * @param keyInfo
     */
    private fun processFightResult(keyInfo: FtsAllaDor.AllaDorKeyInfo?) {
        if (keyInfo == null) {
            return
        }

        if (keyInfo.status == 3) {
            logger.info(TAG, "processFightResult %s", keyInfo.punishmentResult?.result)
            if (!mIsShowFightAnim) {
                mIsShowFightAnim = true
                val fightResultDatas = ArrayList<FightResultData>()
                val matchInfo = keyInfo.matchedInfo
                // The outcome comes from matchedInfo.winning: any value but 1 counts as a win,
                // including a missing matchedInfo.
                val isMeWin = matchInfo?.winning != 1

                // Only left seats are listed; each gets a name and avatar from the user info
                // service when it has an entry for that uid.
                for (guestInfo in keyInfo.leftGuestInfo) {
                    val data = FightResultData()
                    data.isWin = isMeWin
                    data.uid = guestInfo.uid
                    val userInfo = userInfoService.getUserInfo(data.uid)
                    if (userInfo != null) {
                        data.name = userInfo.nickname
                        data.portrait = userInfo.avatar
                        // Any gender other than MALE, including an unknown one, is marked as
                        // woman.
                        data.isWoman = userInfo.gender != UserInfoService.UserGender.MALE
                    }
                    data.isMVP = guestInfo.mvp == 1

                    // Winners get the left seat color and losers get the fail color.
                    if (isMeWin) {
                        data.color =   if(isMeWin) R.color.cydemex_fight_seat_left else R.color.cydemex_fight_seat_right
                    } else {
                        data.color = R.color.cydemex_fight_fail
                    }
                    fightResultDatas.add(data)
                }
                eventBusService.post(AllaDor_AllaDorResult_EventArgs(fightResultDatas))
            }
        }
    }

    private fun sendAllaDorReq(uri: Int, reqData: FtsAllaDor.FtsAllaDorMsg) {
        // Stamps the routing fields shared by every request: uri, protocol version 1, the current
        // sub channel and platform info.
        reqData.uri = uri
        reqData.version = 1
        reqData.subchannel = channelService.getSubSid()
        reqData.from = getPlatformInfo()
        super.send(getAppId(), uri, reqData)
    }

    private fun logKeyInfo(keyInfo: FtsAllaDor.AllaDorKeyInfo?) {
        if (keyInfo != null) {
            // An absent sub-message shows up as the word null in place of its block.
            val logInfo = ("keyInfo -- AllaDorStatus:" + keyInfo.status + " "
                    + "startTime:" + keyInfo.startTime + " "
                    + "duration:" + keyInfo.duration + " "
                    + "seat_mode:" + keyInfo.seatMode + " "
                    + "matchedInfo:" + keyInfo.matchedInfo?.uid + " "
                    + "left_guest_info:" + toString(keyInfo.leftGuestInfo) + " "
                    + "right_guest_info:" + toString(keyInfo.rightGuestInfo) + " "
                    + (if (keyInfo.leftWeaponInfo != null) "left_weapon_info:{" + "level:" + keyInfo.leftWeaponInfo.level + " " + "charm:" + keyInfo.leftWeaponInfo.charm + " " + "icon_type:" + keyInfo.leftWeaponInfo.iconType + "}" else null) + " "
                    + (if (keyInfo.rightWeaponInfo != null) "right_weapon_info:{" + "level:" + keyInfo.rightWeaponInfo.level + " " + "charm:" + keyInfo.rightWeaponInfo.charm + " " + "icon_type:" + keyInfo.rightWeaponInfo.iconType + "}" else null) + " "
                    + (if (keyInfo.leftSkillInfo != null) "leftSkillInfo:{" + "dragon_skill_type:" + keyInfo.leftSkillInfo.dragonSkillType + "  " + "skill_end_time:" + keyInfo.leftSkillInfo.skillEndTime + " " + "locked_dragon_skill_type:" + keyInfo.leftSkillInfo.lockedDragonSkillType + " }" else null) + " "
                    + (if (keyInfo.rightSkillInfo != null) "rightSkillInfo:{" + "dragon_skill_type:" + keyInfo.rightSkillInfo.dragonSkillType + "  " + "skill_end_time:" + keyInfo.rightSkillInfo.skillEndTime + " " + "locked_dragon_skill_type:" + keyInfo.rightSkillInfo.lockedDragonSkillType + " }" else null) + " "
                    + (if (keyInfo.leftDragonCardUid != null) "leftDragonCardUid:{" + "dragon_card_uid:" + keyInfo.leftDragonCardUid.dragonCardUid + " " + "number_of_teams:" + keyInfo.leftDragonCardUid.numberOfTeams + "}" else null) + " "
                    + (if (keyInfo.rightDragonCardUid != null) "rightDragonCardUid:{" + "dragon_card_uid:" + keyInfo.rightDragonCardUid.dragonCardUid + " " + "number_of_teams:" + keyInfo.rightDragonCardUid.numberOfTeams + "}" else null) + " "
                    + "channel_fight_revival_seat:" + keyInfo.allaDorRevivalSeat + " "
                    + "mode:" + keyInfo.mode)


            logger.debug(TAG, logInfo)
        }

    }

    private fun toString(guestInfos: Array<FtsAllaDor.AllaDorGuestInfo>?): String {
        // Each guest entry ends with |, and the last character is then dropped, which removes the
        // final |. With no guests the trailing space is dropped instead and the result is just
        // guests.
        var info = "guests "

        if (guestInfos != null) {
            for (guestInfo in guestInfos) {
                info += "uid:" + guestInfo.uid + " " +
                        "pos:" + guestInfo.position + " " +
                        "charm:" + guestInfo.charm + " " +
                        "dead_status:" + guestInfo.deadStatus + " " +
                        "rich_level:" + guestInfo.richLevel + " " +
                        "mvp:" + guestInfo.mvp + " " +
                        "sex:" + guestInfo.sex + "|"
            }
        }

        return info.removeRange(info.length - 1,info.length).toString()
    }

}
