/*
 * Keeps the client-side state of a two-sided team fight game in a channel, fed by server packets
 * and passed to views through event-bus posts. onReceive unpacks each packet for this model's app
 * id and routes it by uri to a handler. Key-info packets pass a timestamp check and a duplicate
 * filter in handleKeyInfo. handleStatusChange then derives, in order, status transitions, the
 * match countdown, fight results, punishment state and newly dead seats. Public request methods
 * build a BundleMessage and send it through sendRequest, and most replies only post events. The
 * countdowns, candidate and audio uid sets, team flag and key-info snapshots are shared by these
 * paths, and reset clears them all when the play is left or the model is destroyed.
 */
package com.duowan.cydemex.playmodel.allador

import app.allador.event.BooleanHolder
import app.allador.event.AllaDorMatchBroadcastEventArgs
import app.allador.event.AllaDorStatusChangeEventArgs
import app.allador.event.ContextHolder
import app.allador.event.EmptyChannelEvent
import app.allador.event.EventHolder
import app.allador.event.FightResultListHolder
import app.allador.event.FightResults
import app.allador.event.IdNameCountHolder
import app.allador.event.IdNameIxdeTra
import app.allador.event.IdNameGuestsHolder
import app.allador.event.IdNameHolder
import app.allador.event.IdNameHolderAlt
import app.allador.event.IdNameHolderB
import app.allador.event.IntHolder
import app.allador.event.LongHolder
import app.allador.event.NameIxdeTra
import app.allador.event.UidSetHolder
import app.allador.event.UidSetHolderAlt
import notice.CountdownTickEvent
import eventargs.DeadSeatEvent
import app.proto.BundleMessage
import proto.AllaDorKeyInfo
import app.proto.EmptyMessageA
import app.proto.EmptyMessageB
import app.proto.EmptyMessageD
import app.proto.EmptyMessageF
import app.proto.GetCandidatesReq
import app.proto.GuestInfo
import app.proto.ItemDescriptor
import proto.JoinActivityReq
import proto.LeaveActivityReq
import app.proto.PunishmentInfo
import app.proto.PunishmentResult
import proto.TurnPunishmentReq
import com.duowan.cydemex.R
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.bizmodel.util.QuartzCountdown
import com.duowan.cydemex.playmodel.PlayModelBase2
import com.duowan.cydemex.playmodel.allador.entity.FightResultData
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max

class AllaDorModel2 : PlayModelBase2() {
    private val TAG4 = "FenreNiaFightModel"
    /**
     * Latest accepted key info. It is replaced only by key-info packets whose timestamp is not
     * older than lastKeyInfoTimestamp, and the getters below read it.
     */
    var allaDorKeyInfo: AllaDorKeyInfo? = null
        private set
    /** The fight's key info, as the fight views and the PK helper read it. */
    fun getKeyInfo(): AllaDorKeyInfo? = allaDorKeyInfo
    /**
     * The key info that was current before the last accepted packet. It is handed to
     * AllaDorKeyInfoChecker so that a repeated identical snapshot can be dropped.
     */
    private var lastKeyInfo: AllaDorKeyInfo? = null
    /**
     * Server timestamp of the newest accepted key-info packet. Packets with a smaller value are
     * ignored and equal values still pass; reset sets it back to 0 so a fresh packet is accepted
     * again.
     */
    private var lastKeyInfoTimestamp: Long = 0
    /**
     * Set by the team check and team get replies, and by handleStatusChange when the local user
     * sits on the left without being a candidate; setInTeam can override it.
     */
    private var isInTeam = false
    var punishmentInfo: PunishmentInfo? = null
        private set //惩罚信息
    var gamePunishment: PunishmentResult? = null
        private set //惩罚结果
    /**
     * Match countdown. While it is null or stopped, canStartCountdown is true and startCountdown
     * may create a new one.
     */
    private var quartzCountdown: QuartzCountdown? = null
    /**
     * Duration from the previous key info, used to restart a running countdown when the server
     * changes it; 0 until the first key info arrives.
     */
    private var lastEndTime = 0
    /**
     * Status from the latest key info. A change is published together with the previous value,
     * which is kept in lastGameStatus.
     */
    var gameStatus = 0
        private set
    /**
     * Updated only on an actual change, so after a move from 2 to 3 it stays 2 while more status-3
     * snapshots arrive.
     */
    var lastGameStatus = 0
        private set
    private var deadSeatFlag = 0 // 死亡座位标识：左侧占0-3位，右侧占4-7位
    /**
     * End time of the punishment, on the same seconds scale as gameCurrentTime.
     */
    private var punishmentEndTime: Long = 0
    /**
     * Last computed punishment remaining time in milliseconds. If a new non-zero value differs
     * from it, updatePunishment restarts the ticker instead of starting it.
     */
    private var punishmentCountdown: Long = 0
    /**
     * Guards processFightResult so that one 2 to 3 transition produces a single result list.
     */
    private var fightResultProcessed = false
    private var countdownDisposable: Disposable? = null
    /**
     * True while a key-info request sent by requestInfo awaits its reply; cleared by onKeyInfoRsp
     * and by reset.
     */
    private var keyInfoRequesting = false
    /**
     * Remaining match time in milliseconds last given to the countdown; it is also passed to the
     * duplicate checker.
     */
    private var countdownMillis: Long = 0
    private var isPunishmentCountdownStarted = false
    /**
     * Set by a punishment broadcast or a duration change, and consumed once by handleStatusChange
     * to restart the match countdown.
     */
    private var needStartCountdown = false
    var isInCandidates = false
        private set
    /**
     * Union of the male and female candidate uids from the latest candidate packet, in insertion
     * order.
     */
    private val candidateUids = LinkedHashSet<Long>()
    /**
     * Dragon skill configs keyed by kind, replaced as a whole on a successful config reply.
     */
    private val fightDragonSkillCfgMap = HashMap<Int, ItemDescriptor>()
    /**
     * Uids from the latest cross-channel voice packet. Writers replace the whole list while
     * holding a lock on the list itself.
     */
    private val audioTransUids = ArrayList<Long>()

    /**
     * Reports the fixed value 7, the same value isInGameCenter compares the game center's type
     * against.
     */
    override fun getLoveType(): Int = loveType
    @get:JvmName("loveTypeValue") val loveType: Int
        get() = 7

    /**
     * Leaving the play (false) clears all state. Entering asks for key info, which requestInfo
     * skips if info is already held or a request is pending.
     */
    override fun onGrabLoveStateChanged(z: Boolean) {
        logger?.warn(TAG4, "onPlayTypeChange enterOrLeave:" + z)
        if (!z) {
            reset()
        } else {
            requestInfo()
        }
    }

    /**
     * Unlike requestInfo, sends the key-info request even when info is held or a request is
     * pending, and does not set keyInfoRequesting.
     */
    fun forceRequestInfo() {
        logger?.warn(TAG4, "forceReqInfo")
        if (channel.topSid <= 0) {
            logger?.info(TAG4, "forceReqInfo topSid <=0,please check!!!!")
        } else {
            requestKeyInfo()
        }
    }

    override fun onCreate() {
        super.onCreate()
        logger.warn(TAG4, "onLiveTemplateCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.warn(TAG4, "onLiveTemplateDestroy")
        // Runs after the base teardown so both countdowns are stopped and listeners receive a
        // cleared channel event.
        reset()
    }

    /**
     * Handles only packets for this model's app id. The payload is unpacked, parsed and routed by
     * its uri, and unknown uris are dropped. Any parse or handler exception is logged and
     * swallowed, so one bad packet does not stop later ones.
     */
    override fun onReceive(i: Int, bArr: ByteArray?) {
        if (i == allaDorAppId && bArr != null) {
            try {
                val msg = BundleMessage.parseFrom(unpackData2(bArr))
                logger.warn(TAG4, "->onReceive uri=" + msg.uint32Field1)
                when (msg.uint32Field1) {
                    300 -> onKeyInfoBroadcast(msg)
                    302 -> onJoinActivityResp(msg)
                    304 -> onLeaveActivityResp(msg)
                    306 -> onGetCandidatesResp(msg)
                    307 -> onCandidatesBroadcast(msg)
                    319 -> onGameCenterBroadcast(msg)
                    328 -> onEventBroadcast(msg)
                    335 -> onPunishmentBroadcast(msg)
                    338 -> onDataBroadcast(msg)
                    340 -> onCheckTeamResp(msg)
                    342 -> onGetTeamResp(msg)
                    344 -> onGetDragonSkillCfgResp(msg)
                    359 -> onTurnPunishmentResp(msg)
                    378 -> onGetCrossChannelVoiceUidResp(msg)
                    383 -> onCrossChannelVoiceUidBroadcast(msg)
                    390 -> onKeyInfoRsp(msg)
                    414 -> onWinningInfoBroadcast(msg)
                    else -> {
                    }
                }
            } catch (e: Exception) {
                logger.info(TAG4, "->onReceive error:" + e)
            }
        }
    }

    private val allaDorAppId: Int
        //app id
        get() = SvcApp.AllaDor.appid

    private val gameCurrentDiffTime: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            if (allaDorKeyInfo != null) {
                // Seconds since the fight started, by server-adjusted time and clamped at 0; it is
                // 0 without key info. Example: local clock 1000 s, timeDelta 5 and startTime 990
                // give 15.
                val max = max(0L, System.currentTimeMillis() / 1000 + (engagementModel?.timeDelta ?: 0L) - allaDorKeyInfo.startTime)
                return max
            }
            return 0
        }

    private val gameCurrentTime: Long
        get() = System.currentTimeMillis() / 1000 + (engagementModel?.timeDelta ?: 0L)

    private val engagementModel: LoveEngagementModel?
        get() = getModel(LoveEngagementModel::class.java) as LoveEngagementModel?

    private fun logKeyInfo(allaDorKeyInfo: AllaDorKeyInfo?) {
        // Builds one debug line from the whole snapshot, with absent sub-messages written as the
        // text null. It is called only when debug logging is on.
        if (allaDorKeyInfo != null) {
            var str = "keyInfo -- AllaDorStatus:" + allaDorKeyInfo.status + " startTime:" + allaDorKeyInfo.startTime + " duration:" + allaDorKeyInfo.duration + " seat_mode:" + allaDorKeyInfo.seatMode + " matchedInfo:[" +
                    allaDorKeyInfo.matchedInfo?.uidFirst + '-' +
                    allaDorKeyInfo.matchedInfo?.uidSecond + ']'
            str = (str + allaDorKeyInfo.matchedInfo?.uid) + " left_guest_info:" + guestInfoToString(allaDorKeyInfo.leftGuestInfo) + " right_guest_info:" + guestInfoToString(allaDorKeyInfo.rightGuestInfo) + ' '
            var str2: String? = allaDorKeyInfo.leftWeaponInfo?.let {
                "left_weapon_info:{level:" + it.amount +
                        " charm:" + it.delta +
                        " icon_type:" + it.label +
                        " comperecharm:" + it.timeout + "}"
            }
            var str3 = ((str + str2) + ' ')
            str2 = allaDorKeyInfo.rightWeaponInfo?.let {
                "right_weapon_info:{level:" + it.amount +
                        " charm:" + it.delta +
                        " icon_type:" + it.label +
                        " comperecharm:" + it.timeout + "}"
            }

            str3 = (str3 + str2 + ' ')
            str2 = allaDorKeyInfo.leftSkillInfo?.let {
                "leftSkillInfo:{dragon_skill_type:" + it.mode + "  skill_end_time:" +
                        it.limit + " locked_dragon_skill_type:" + it.kind + " }"
            }
            str3 += ((str2) + ' ')
            str2 = allaDorKeyInfo.rightSkillInfo?.let {
                "rightSkillInfo:{dragon_skill_type:" + it.mode + "  skill_end_time:" +
                        it.limit + " locked_dragon_skill_type:" + it.kind + " }"
            }
            str3 += ((str2) + ' ')
            str2 = allaDorKeyInfo.leftDragonCardUid?.let {
                "leftDragonCardUid:{dragon_card_uid:" + it.ids +
                        " number_of_teams:" + it.count + "}"
            }

            str3 += ((str2) + ' ')
            str2 = allaDorKeyInfo.rightDragonCardUid?.let {
                "rightDragonCardUid:{dragon_card_uid:" +
                        it.ids +
                        " number_of_teams:" + it.count + "}"
            }
            str3 += ((str2) + " channel_fight_revival_seat:" +
                    allaDorKeyInfo.allaDorRevivalSeat +
                    " mode:" + allaDorKeyInfo.mode)
            logger.debug(TAG4, str3)
        }
    }

    private fun onPunishmentBroadcast(ba: BundleMessage) {
        val info = ba.countdownInfo
        if (info != null) {
            val count = info.count
            // A positive count while the status is 2 marks the match countdown for a restart on
            // the next handleStatusChange. The count itself is forwarded in every case.
            if (count > 0 && gameStatus == 2) {
                needStartCountdown = true
            }
            eventBus.post(IntHolder(count))
        }
    }

    private fun onCandidatesBroadcast(ba: BundleMessage) {
        logger.warn(TAG4, "onAllaDorCandidatesBroadcast")
        val candidatesBroadcast = ba.candidatesBroadcast
        if (candidatesBroadcast != null) {
            // A set is used so a uid listed as both male and female counts once. With no
            // engagement model, the membership test gets null and isInCandidates becomes false.
            val hashSet = HashSet<Long>()
            for (i in candidatesBroadcast.maleUids.indices) {
                hashSet.add(candidatesBroadcast.maleUids[i])
            }
            for (i in candidatesBroadcast.femaleUids.indices) {
                hashSet.add(candidatesBroadcast.femaleUids[i])
            }
            isInCandidates = hashSet.contains(engagementModel?.myUid)
            // The stored set is replaced, not merged, so candidates missing from this packet are
            // dropped.
            candidateUids.clear()
            candidateUids.addAll(hashSet)
            logger.debug(TAG4, "isInCandidates :" + isInCandidates + " isInTeam:" + isInTeam)
            eventBus.post(UidSetHolderAlt(hashSet))
        }
    }

    // keyInfo相关的处理
    private fun handleKeyInfo(allaDorKeyInfo: AllaDorKeyInfo?, j: Long) {
        // Applies a snapshot. A timestamp older than the last accepted one is only logged. With
        // filtering on, a snapshot the checker finds equal to lastKeyInfo is dropped before any
        // listener sees it.
        if (allaDorKeyInfo != null) {
            logger.warn(TAG4, "onAllaDorKeyInfo mAllaDorKeyInfo %d", allaDorKeyInfo.matchedInfo?.uid)
            logger.warn(TAG4, "onAllaDorKeyInfo serTimestamp = " + j + ", mLastKeyInfoTimestamp = " + lastKeyInfoTimestamp +
                    " openKeyInfoChecker = " + matchesFilter())
            // Equal timestamps pass, so a reply and a broadcast carrying the same timestamp are
            // both processed unless the filter drops the second one.
            if (j >= lastKeyInfoTimestamp) {
                lastKeyInfoTimestamp = j
                val openKeyInfoChecker = matchesFilter()
                val sameKeyInfo = AllaDorKeyInfoChecker.isSameKeyInfo(countdownMillis, punishmentCountdown, allaDorKeyInfo, lastKeyInfo)
                if (logger.isDebugEnabled) {
                    logger.debug(TAG4, "\u3010keyInfo \u8fc7\u6ee4\u3011\u3010\u4e71\u6597\u3011 \u5f00\u5173\u662f\u5426\u6253\u5f00=" + openKeyInfoChecker + " \u662f\u5426\u547d\u4e2d\u8fc7\u6ee4=" + sameKeyInfo)
                }
                if (openKeyInfoChecker && sameKeyInfo) {
                    logger.warn(TAG4, "\u3010keyInfo \u8fc7\u6ee4\u3011\u3010\u4e71\u6597\u3011 \u547d\u4e2d\u8fc7\u6ee4")
                    return
                }
                // Key-info listeners are notified before status handling. The snapshot is posted
                // on the bus only after status, countdowns, punishment and dead seats have been
                // updated.
                AllaDorKeyInfoNotifier.dispatchKeyInfoChanged(allaDorKeyInfo)
                handleStatusChange(allaDorKeyInfo)
                eventBus.post(ContextHolder(allaDorKeyInfo))
                return
            }
            logger.info(TAG4, "onAllaDorKeyInfo timestamp out of date, ignore!!!")
        }
    }

    private fun onKeyInfoBroadcast(ba: BundleMessage) {
        logger.warn(TAG4, "onAllaDorKeyInfoBroadcast")
        // While channelContextInfo reports its info as available, incoming fight key info is
        // discarded and both held snapshots are cleared.
        if (channelContextInfo != null && channelContextInfo!!.isInfoAvailable) {
            allaDorKeyInfo = null
            lastKeyInfo = null
            return
        }
        val cu = ba.keyInfoBroadcast
        if (cu != null) {
            // Stores the snapshot only if it is not older. handleKeyInfo then rejects the same
            // stale timestamp, so an older packet changes nothing.
            if (ba.int64Field5 >= lastKeyInfoTimestamp) {
                lastKeyInfo = allaDorKeyInfo
                allaDorKeyInfo = cu.keyInfo
            }
            if (allaDorKeyInfo == null) {
                logger.verbose(TAG4, "onAllaDorKeyInfoBroadcast keyInfo empty!!!")
            }
            handleKeyInfo(allaDorKeyInfo, ba.int64Field5)
        }
    }

    private fun onKeyInfoRsp(ba: BundleMessage) {
        // Handled like the broadcast, but keyInfoRequesting is cleared on every path so
        // requestInfo can ask again.
        if (channelContextInfo != null && channelContextInfo!!.isInfoAvailable) {
            allaDorKeyInfo = null
            lastKeyInfo = null
            keyInfoRequesting = false
            return
        }
        if (ba.keyInfoRsp != null) {
            logger.warn(TAG4, "onAllaDorKeyInfoRsp msg.timestamp = " + ba.int64Field5)
            if (ba.int64Field5 >= lastKeyInfoTimestamp) {
                lastKeyInfo = allaDorKeyInfo
                allaDorKeyInfo = ba.keyInfoRsp.keyInfo
            }
            if (allaDorKeyInfo == null) {
                logger.verbose(TAG4, "onAllaDorKeyInfoRsp keyInfo empty!!!")
            }
            handleKeyInfo(allaDorKeyInfo, ba.int64Field5)
        }
        keyInfoRequesting = false
    }

    /**
     * 开始惩罚倒计时
     */
    private fun startPunishmentCountdown(count: Long) {
        logger.warn(TAG4, "startPunishmentCountdown with countdown:" + count)
        // Ticks once per second on the main thread and posts the remaining milliseconds; calls
        // made while a ticker runs are ignored. Example: count 5000 posts 5000 at 1 s down to 0 at
        // 6 s. At 7 s the value is -1000, so the ticker stops and -1 is posted.
        if (!isPunishmentCountdownStarted) {
            isPunishmentCountdownStarted = true
            logger.warn(TAG4, "startPunishmentCountdown start countdown")
            countdownDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ aLong ->
                        val currentCountdown = count - aLong * 1000
                        if (currentCountdown >= 0) {
                            eventBus?.post(LongHolder(currentCountdown))
                        } else {
                            cancelPunishmentCountdown()
                            eventBus?.post(LongHolder(-1L))
                        }
                    }, { e -> logger.error(TAG4, "startPunishmentCountdown error", e) })
        }
    }

    private fun releaseQuartzCountdown() {
        // Does nothing when no countdown exists. Afterwards canStartCountdown is true.
        if (quartzCountdown != null) {
            quartzCountdown?.stop()
            quartzCountdown?.release()
            quartzCountdown = null
        }
    }

    private fun cancelPunishmentCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = null
        // Clearing the flag lets the next startPunishmentCountdown create a new ticker.
        isPunishmentCountdownStarted = false
    }

    private fun guestInfoToString(guestInfos: Array<GuestInfo>?): String {
        var ret = "guests "
        guestInfos?.forEach {
            ret += "uid:${it.uid} pos:${it.pos} charm:${it.charm} dead_status:${it.deadStatus} rich_level:${it.richLevel} mvp:${it.mvp} sex:${it.sex}|"
        }
        // Drops the last character. With guests this removes the trailing bar; with no guests it
        // removes the prefix's trailing space.
        ret = ret.removeRange(ret.length - 1,ret.length).toString()
        return ret
    }

    private fun onGameCenterBroadcast(bundleMessage: BundleMessage) {
        val playerInfo = bundleMessage.envelope
        if (playerInfo != null) {
            // Forwards the envelope's two items and first value. It then tells the game center
            // model, if one is loaded, that the current type is this model's loveType.
            eventBus.post(AllaDorMatchBroadcastEventArgs(playerInfo.primaryItem, playerInfo.secondaryItem, playerInfo.firstValue))
            LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
                it.updateGameType(loveType)
            }
        }
    }

    private fun onWinningInfoBroadcast(bundleMessage: BundleMessage) {
        val winningInfo = bundleMessage.winningInfo
        if (winningInfo != null) {
            logger.warn(TAG4, "onAllaDorWinningInfoBroadcast WinningResult = " + winningInfo.winningResult)
            // Results are built only for the left guests of the held key info, each marked as won
            // when winningResult is 1. Without key info an empty list is posted.
            val fightResultDataList = ArrayList<FightResultData>()
            val isWinner = winningInfo.winningResult == 1 // 如果 == 1：则是左边赢了

            val keyInfo = allaDorKeyInfo
            val leftGuestInfo: Array<GuestInfo> = keyInfo?.leftGuestInfo ?: emptyArray()

            for (guest_info in leftGuestInfo) {
                val data = FightResultData()
                data.win = isWinner
                data.uid = guest_info.uid

                // Name, avatar and gender are filled only when user info for the uid is available;
                // otherwise they keep the FightResultData defaults.
                val userInfo = userInfo.getUserInfo(data.uid)
                if (userInfo != null) {
                    data.name = userInfo.nickname
                    data.portrait = userInfo.avatar
                    data.woman = userInfo.gender != UserInfoService.UserGender.MALE
                }

                data.MVP = guest_info.mvp == 1
                // Winners get the left seat color and losers the fail color.
                data.color = if (isWinner)
                    if (isWinner)
                        R.color.cydemex_fight_seat_left
                    else
                        R.color.cydemex_fight_seat_right
                else
                    R.color.cydemex_fight_fail

                fightResultDataList.add(data)
            }
            eventBus.post(FightResults(winningInfo.winningResult, fightResultDataList))
            return
        }
    }

    private fun onDataBroadcast(bundleMessage: BundleMessage) {
        val flagChangeBroadcast = bundleMessage.flag
        if (flagChangeBroadcast != null) {
            // Forwards the broadcast's enabled value as is.
            eventBus.post(BooleanHolder(flagChangeBroadcast.enabled))
        }
    }

    private fun onCrossChannelVoiceUidBroadcast(ba: BundleMessage) {
        val uidBroadcast = ba.crossChannelUidBroadcast
        if (uidBroadcast != null) {
            val uidList = uidBroadcast.uids
            logger.warn(TAG4, "onCrossChannelVoiceUidBroadcast uidList = ${uidList?.toList()}")
            // Replaces the whole list rather than merging, and posts the change while still
            // holding the lock. A null uid array leaves the list empty.
            synchronized(audioTransUids) {
                audioTransUids.clear()
                uidList?.let { uid ->
                    audioTransUids.addAll(uid.toList())
                }
                eventBus.post(EmptyChannelEvent())
            }
        }
    }

    private fun onGetCandidatesResp(ba: BundleMessage) {
        logger.warn(TAG4, "onGetAllaDorCandidatesResp")
        // Same merge and membership check as the candidate broadcast, but it answers
        // requestCandidates and posts a different holder type.
        if (ba.candidatesResp != null) {
            val hashSet = HashSet<Long>()
            for (i in ba.candidatesResp.maleUids.indices) {
                hashSet.add(ba.candidatesResp.maleUids[i])
            }
            for (i in ba.candidatesResp.femaleUids.indices) {
                hashSet.add(ba.candidatesResp.femaleUids[i])
            }
            isInCandidates = hashSet.contains(engagementModel?.myUid)
            candidateUids.clear()
            candidateUids.addAll(hashSet)
            logger.debug(TAG4, "isInCandidates :" + isInCandidates + " isInTeam:" + isInTeam)
            eventBus.post(UidSetHolder(hashSet))
        }
    }

    private fun onGetDragonSkillCfgResp(ba: BundleMessage) {
        val ev = ba.getAllaDorDragonSkillCfgResp
        if (ev != null) {
            val respHeader = ev.header
            if (respHeader != null) {
                // The map is cleared and refilled only when the code is 0 and configs are present;
                // a later config with the same kind overwrites an earlier one. The reply is posted
                // whatever the code, but nothing is posted without a header.
                if (respHeader.code == 0 && ev.dragonSkillCfg != null) {
                    fightDragonSkillCfgMap.clear()
                    val it = ba.getAllaDorDragonSkillCfgResp.dragonSkillCfg.iterator()
                    while (it.hasNext()) {
                        val skillCfg = it.next()
                        fightDragonSkillCfgMap[skillCfg.kind] = skillCfg
                    }
                }
                logger.debug(TAG4, "mFightDragonSkillCfgMap size :" + fightDragonSkillCfgMap.size)
                eventBus.post(IdNameGuestsHolder(respHeader.code, respHeader.respMsg, ba.getAllaDorDragonSkillCfgResp.dragonSkillCfg))
            }
        }
    }

    private fun onGetTeamResp(ba: BundleMessage) {
        val eb = ba.getAllaDorTeamResp
        if (eb != null) {
            var msg = ""
            // Without a response header, the event carries code 1 and an empty message and
            // isInTeam keeps its value. Otherwise isInTeam takes the reply's flag.
            var code = 1
            val respHeader = eb.response
            if (respHeader != null) {
                code = respHeader.code
                msg = respHeader.respMsg
                isInTeam = ba.getAllaDorTeamResp.flag
            }
            eventBus.post(IdNameIxdeTra(code,msg,isInTeam) )
        }
    }

    private fun onGetCrossChannelVoiceUidResp(ba: BundleMessage) {
        val resp = ba.crossChannelUidResp
        // Reply to requestCrossChannelVoiceUid, handled with the same replace-and-post as the
        // broadcast.
        if (resp != null) {
            val uidList = resp.uids
            logger.warn(TAG4, "onGetCrossChannelVoiceUidResp uidList = ${uidList?.toList()}")
            synchronized(audioTransUids) {
                audioTransUids.clear()
                uidList?.let { uid ->
                    audioTransUids.addAll(uid.toList())
                }
                eventBus.post(EmptyChannelEvent())
            }
        }
    }

    private fun onEventBroadcast(ba: BundleMessage) {
        val eh = ba.stats
        if (eh != null) {
            eventBus.post(EventHolder(eh))
        }
    }

    private fun onJoinActivityResp(ba: BundleMessage) {
        val ep = ba.joinActivityResp
        if (ep != null) {
            val respHeader = ep.header
            if (respHeader != null) {
                logger.warn(TAG4, "onJoinAllaDorActivityResp code:" + respHeader.code)
                eventBus.post(IdNameCountHolder(respHeader.code, respHeader.respMsg, ba.joinActivityResp.count))
            }
        }
    }

    private fun onCheckTeamResp(ba: BundleMessage) {
        val er = ba.checkTeamResp
        if (er != null) {
            val respHeader = er.header
            if (respHeader != null) {
                // Codes 0 and 5 both set isInTeam to true; any other code sets it to false.
                isInTeam = respHeader.code == 0 || respHeader.code == 5
                eventBus.post(IdNameHolder(respHeader.code, respHeader.respMsg))
            }
        }
    }

    private fun onLeaveActivityResp(ba: BundleMessage) {
        val ev = ba.leaveActivityResp
        if (ev != null) {
            val respHeader = ev.header
            if (respHeader != null) {
                logger.warn(TAG4, "onLeaveAllaDorActivityResp code:" + respHeader.code)
                eventBus.post(IdNameHolderAlt(respHeader.code, respHeader.respMsg))
            }
        }
    }

    private fun onTurnPunishmentResp(ba: BundleMessage) {
        val fv = ba.turnPunishmentResp
        if (fv != null) {
            val respHeader = fv.header
            if (respHeader != null) {
                eventBus.post(IdNameHolderB(respHeader.code, respHeader.respMsg))
            }
        }
    }

    private fun processDeadNotification() {
        // Encodes seats whose deadStatus is 2 into a bitmask: left index i sets bit i, and right
        // index i sets bit i+4. A DeadSeatEvent is posted only for bits that turn on while the
        // status is 2. Example: left 1 and right 0 dead give 0b10010; if the old mask was 0b00010,
        // only seat 4 is posted.
        val keyInfo = allaDorKeyInfo
        if (keyInfo != null) {
            var newDeadSeatFlag = 0
            if (keyInfo.leftGuestInfo != null && keyInfo.leftGuestInfo.isNotEmpty()) {
                for (i in keyInfo.leftGuestInfo.indices) {
                    if (keyInfo.leftGuestInfo[i].deadStatus == 2) {
                        newDeadSeatFlag = newDeadSeatFlag or (1 shl i)
                    }
                }
            }
            if (keyInfo.rightGuestInfo != null && keyInfo.rightGuestInfo.isNotEmpty()) {
                for (i in keyInfo.rightGuestInfo.indices) {
                    if (keyInfo.rightGuestInfo[i].deadStatus == 2) {
                        // shl is an infix call and binds looser than +, so this shifts by i + 4.
                        newDeadSeatFlag = newDeadSeatFlag or (1 shl i + 4)
                    }
                }
            }
            for (i in 0..7) {
                val newFlag = newDeadSeatFlag shr i and 1
                val lastFlag = deadSeatFlag shr i and 1
                if (newFlag == 1 && newFlag xor lastFlag == 1 && gameStatus == 2) {
                    logger.warn(TAG4, "processDeadNotification onNewDeadSeatChange %d", i)
                    eventBus.post(DeadSeatEvent(i))
                }
            }
            logger.warn(TAG4, "mLastDeadSeatFlag:%s newDeadSeatFlag:%s", Integer.toBinaryString(deadSeatFlag), Integer.toBinaryString(newDeadSeatFlag))
            // The mask is stored even outside status 2, so seats already dead then are not
            // announced later.
            deadSeatFlag = newDeadSeatFlag
        }
    }

    /**
     * Both callers pass this.allaDorKeyInfo, so the parameter and the field are the same
     * object. The !! uses below rely on that.
     */
    private fun handleStatusChange(allaDorKeyInfo: AllaDorKeyInfo) {
        if (logger.isDebugEnabled) {
            logKeyInfo(allaDorKeyInfo)
        }
        // A status change is published first. Entering 2 starts the match countdown from the
        // remaining duration and ends any punishment ticker; entering 3 or 4 frees the match
        // countdown.
        if (gameStatus != allaDorKeyInfo.status) {
            lastGameStatus = gameStatus
            gameStatus = allaDorKeyInfo.status
            logger.warn(TAG4, "current game status :" + gameStatus + " old status :" + lastGameStatus)
            eventBus.post(AllaDorStatusChangeEventArgs(lastGameStatus, gameStatus))
            if (gameStatus == 2) {
                // Example: duration 60 and gameCurrentDiffTime 15 give 45000 ms.
                countdownMillis = (this.allaDorKeyInfo!!.duration - gameCurrentDiffTime) * 1000
                logger.warn(TAG4, "startCountdown :$countdownMillis, gameCurrentDiffTime:$gameCurrentDiffTime,  mIsStartCountDown:$isCountdownStarted")
                startCountdown(countdownMillis)
                cancelPunishmentCountdown()
                eventBus.post(LongHolder(-1L))
            } else if (gameStatus == 4 || gameStatus == 3) {
                releaseQuartzCountdown()
            }
        }
        // Because lastGameStatus changes only on a change, every status-3 snapshot after a 2
        // reaches processFightResult, and fightResultProcessed keeps the list to one. Any other
        // status pair clears that flag.
        if (lastGameStatus == 2 && gameStatus == 3) {
            processFightResult(this.allaDorKeyInfo)
        } else {
            fightResultProcessed = false
        }
        // A changed duration while the countdown runs forces a restart from the new remaining
        // time.
        if (lastEndTime != 0 && lastEndTime != this.allaDorKeyInfo!!.duration && isCountdownStarted) {
            needStartCountdown = true
        }
        if (needStartCountdown) {
            needStartCountdown = false
            countdownMillis = (this.allaDorKeyInfo!!.duration - gameCurrentDiffTime) * 1000
            logger.warn(TAG4, "resetAndStartCountdown :" + countdownMillis + " gameCurrentDiffTime:" + gameCurrentDiffTime + " , isStart:" + isCountdownStarted)
            resetAndStartCountdown(countdownMillis)
        }
        // A user seated on the left who is not a candidate is treated as being in a team.
        if (!isInCandidates && isSelfInKeyInfo && !isInTeam) {
            isInTeam = true
            logger.debug(TAG4, "set isInTeam true")
        }
        // updatePunishment and processDeadNotification both read gameStatus, so they run after it
        // has been updated.
        lastEndTime = this.allaDorKeyInfo!!.duration
        updatePunishment()
        processDeadNotification()
    }

    private fun processFightResult(keyInfo: AllaDorKeyInfo?) {
        if (keyInfo != null) {
            // isWinner is true unless matchedInfo's winner equals 1, which includes a null
            // matchedInfo. Only left guests are listed, as in onWinningInfoBroadcast.
            if (keyInfo.status == 3) {
                logger.warn(TAG4, "processFightResult %s", keyInfo.punishmentResult?.result)
                if (!fightResultProcessed) {
                    fightResultProcessed = true
                    val fightResultDataList = ArrayList<FightResultData>()
                    val isWinner = keyInfo.matchedInfo?.winner != 1L
                    for (guest_info in keyInfo.leftGuestInfo) {
                        val data = FightResultData()
                        data.win = isWinner
                        data.uid = guest_info.uid
                        val userInfo = userInfo.getUserInfo(data.uid)
                        if (userInfo != null) {
                            data.name = userInfo.nickname
                            data.portrait = userInfo.avatar
                            data.woman = userInfo.gender != UserInfoService.UserGender.MALE
                        }
                        data.MVP = guest_info.mvp == 1
                        data.color = if (isWinner) if (isWinner) R.color.cydemex_fight_seat_left else R.color.cydemex_fight_seat_right else R.color.cydemex_fight_fail
                        fightResultDataList.add(data)
                    }
                    eventBus.post(FightResultListHolder(fightResultDataList))
                }
            }
        }
    }

    private fun updatePunishment() {
        // The published title depends on the result. If result is not -1 and is a valid index into
        // punishments, it is that entry's title. If there is no result or result is -1, it is the
        // info's title. Otherwise it is empty. isPunishment is true only in the first case.
        val punishmentInfo = allaDorKeyInfo!!.punishmentInfo
        val punishmentResult = allaDorKeyInfo!!.punishmentResult
        var punishmentResultStr = ""
        var isPunishment = false
        gamePunishment = punishmentResult
        this.punishmentInfo = punishmentInfo
        if (punishmentResult != null && punishmentResult.result != -1) {
            val result = punishmentResult.result
            val punishments = punishmentResult.punishments
            if (punishments != null && punishments.isNotEmpty() && result >= 0 && result < punishments.size && punishments[result] != null) {
                punishmentResultStr = punishments[result].title
                logger.debug(TAG4, "punishmentResultStr :" + punishmentResultStr)
                isPunishment = true
            }
        } else if (punishmentInfo != null) {
            punishmentResultStr = punishmentInfo.title
            logger.debug(TAG4, "punishmentstr :" + punishmentResultStr)
        }
        if (punishmentResult != null) {
            val result = punishmentResult.result
            // Remaining time is endTime minus the server-adjusted now, converted to milliseconds
            // and floored at 0. Example: endTime 1010 and now 1000 give 10000. The ticker runs
            // only in status 3.
            punishmentEndTime = punishmentResult.endTime.toLong()
            var time = punishmentEndTime - gameCurrentTime
            if (time > 0) {
                time *= 1000
            } else {
                time = 0
            }
            val countdown = time
            logger.warn(TAG4, """ result:$result endTime :$punishmentEndTime gameCurrentTime :$gameCurrentTime
                    | mPunishmentEndTime:$punishmentEndTime 
                    | countdown :$countdown gamestatus :$gameStatus""".trimMargin())
            if (countdown > 0 && gameStatus == 3) {
                // A new non-zero value that differs from the last one restarts the ticker.
                // Otherwise startPunishmentCountdown is called, which does nothing if a ticker
                // already runs.
                if (punishmentCountdown != 0L && punishmentCountdown != countdown) {
                    restartPunishmentCountdown(countdown)
                } else {
                    startPunishmentCountdown(countdown)
                }
            }
            punishmentCountdown = countdown
        } else {
            // With no result, the ticker is stopped and -1 is posted so listeners clear their
            // display.
            cancelPunishmentCountdown()
            eventBus.post(LongHolder(-1L))
        }
        eventBus.post(NameIxdeTra(punishmentResultStr, isPunishment))
    }

    private fun requestKeyInfo() {
        logger?.warn(TAG4, "reqAllaDorKeyInfo")
        val reqBag = BundleMessage()
        reqBag.keyInfoReq = EmptyMessageB()
        // Adds the top channel id on top of the fields sendRequest stamps.
        reqBag.uint64Field3 = channel.topSid
        sendRequest(389, reqBag)
    }

    private fun resetAndStartCountdown(j: Long) {
        // Releasing first makes canStartCountdown true, so the new countdown starts even if one
        // was running, provided key info is held.
        releaseQuartzCountdown()
        startCountdown(j)
    }

    private fun restartPunishmentCountdown(count: Long) {
        cancelPunishmentCountdown()
        startPunishmentCountdown(count)
    }

    private fun sendRequest(i: Int, ba: BundleMessage) {
        // Stamps each outgoing message with its uri, the fixed value 1, the sub channel and
        // platformInfo, then passes it to sendPb under this model's app id.
        ba.uint32Field1 = i
        ba.uint32Field0 = 1
        ba.uint64Field2 = channel.subChannel
        ba.platformInfo = platformInfo
        logger.debug(TAG4, "sendAllaDorReq subchannel:" + ba.uint64Field2)
        super.sendPb(allaDorAppId, i, ba)
    }

    private fun startCountdown(j: Long) {
        // Ignores the call while a countdown runs or when no key info is held. The listener gets
        // one tick per second.
        if (canStartCountdown && allaDorKeyInfo != null) {
            releaseQuartzCountdown()
            quartzCountdown = QuartzCountdown.Builder().setTime(j).setInterval(1000).setListener(countdownListener, false).build()
            quartzCountdown?.start()
        }
    }

    val dragonSkillCfgMap: Map<Int, ItemDescriptor>
        get() = HashMap(fightDragonSkillCfgMap)

    val leftWeaponCompareCharm: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            // Read from the weapon info's timeout field; 0 without key info or weapon info.
            return if (allaDorKeyInfo == null || allaDorKeyInfo.leftWeaponInfo == null) 0 else allaDorKeyInfo.leftWeaponInfo.timeout
        }

    val matchedUidFirst: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            return if (allaDorKeyInfo == null || allaDorKeyInfo.matchedInfo == null) 0 else allaDorKeyInfo.matchedInfo.uidFirst
        }

    val matchedUidSecond: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            return if (allaDorKeyInfo == null || allaDorKeyInfo.matchedInfo == null) 0 else allaDorKeyInfo.matchedInfo.uidSecond
        }

    val matchedUidThird: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            return if (allaDorKeyInfo == null || allaDorKeyInfo.matchedInfo == null) 0 else allaDorKeyInfo.matchedInfo.uid
        }

    /** The matched channel's compere uid, sid and sub channel (0 before a match). */
    fun getMatchedUid(): Long = allaDorKeyInfo?.matchedInfo?.uid ?: 0L

    fun getMatchSid(): Long = allaDorKeyInfo?.matchedInfo?.sid ?: 0L

    fun getMatchSsid(): Long = allaDorKeyInfo?.matchedInfo?.ssid ?: 0L

    val rightWeaponCompareCharm: Long
        get() {
            val allaDorKeyInfo = this.allaDorKeyInfo
            return if (allaDorKeyInfo == null || allaDorKeyInfo.rightWeaponInfo == null) 0 else allaDorKeyInfo.rightWeaponInfo.timeout
        }

    private val canStartCountdown: Boolean
        get() = quartzCountdown == null || quartzCountdown!!.isStopped

    private val isCountdownStarted: Boolean
        get() = quartzCountdown != null && quartzCountdown!!.isStarted

    fun getGuestSeatIndex(j: Long): Int {
        var indexOf: Int? = null
        // Returns the seat of uid j: its 0-based index among left guests, or its index plus 4
        // among right guests. It returns -1 if the uid is absent or no key info is held. Example:
        // a uid third in the right list gives 6.
        if (allaDorKeyInfo == null) {
            return -1
        }
        if (allaDorKeyInfo!!.leftGuestInfo != null) {
            indexOf = allaDorKeyInfo!!.leftGuestInfo.indexOfFirst { it.uid == j }
        }
        if (indexOf != null && indexOf >= 0) {
            return indexOf
        }
        if (allaDorKeyInfo!!.leftGuestInfo?.isNotEmpty() == true) {
            for (i in allaDorKeyInfo!!.leftGuestInfo.indices) {
                if (allaDorKeyInfo!!.leftGuestInfo[i].uid == j) {
                    return i
                }
            }
        }
        if (allaDorKeyInfo!!.rightGuestInfo?.isNotEmpty() == true) {
            for (i2 in allaDorKeyInfo!!.rightGuestInfo.indices) {
                if (allaDorKeyInfo!!.rightGuestInfo[i2].uid == j) {
                    return i2 + 4
                }
            }
        }
        return -1
    }

    //是否处于游戏中心中
    fun isInGameCenter(): Boolean {
        // True only when the game center model exists and reports type 7, the value loveType
        // returns.
        val gameCenter = getModel(GameCenterModel::class.java) as GameCenterModel?
        val currentGameTypeMatch = gameCenter?.getGameType()
        if (currentGameTypeMatch != null && currentGameTypeMatch == 7) {
            return true
        }
        return false
    }

    fun isUidInGuestList(j: Long): Boolean {
        val keyInfo = allaDorKeyInfo
        // Only the left guests are searched.
        if (keyInfo == null || keyInfo.leftGuestInfo == null) {
            return false
        }
        for (guestInfo in keyInfo.leftGuestInfo) {
            if (guestInfo.uid == j) {
                return true
            }
        }
        return false
    }

    val isSelfInKeyInfo: Boolean
        get() {
            val keyInfo: AllaDorKeyInfo? = allaDorKeyInfo
            // True only when the local uid is positive and found among the left guests; false
            // without key info or without the engagement model.
            if (keyInfo == null || keyInfo.leftGuestInfo == null) {
                return false
            }
            for (guestInfo in keyInfo.leftGuestInfo) {
                if (engagementModel != null && guestInfo.uid == engagementModel!!.myUid && engagementModel!!.myUid > 0) {
                    return true
                }
            }
            return false
        }

    fun isUserNeedAudioTrans(uid:Long):Boolean {
        val needTrans = audioTransUids.contains(uid)
        logger?.warn(TAG4, "isUserNeedAudioTrans uid = $uid, result = $needTrans")
        return needTrans
    }

    fun joinAllaDorActivity(role: Int? = null) {
        logger.warn(TAG4, "joinAllaDorActivity")
        val reqBag = BundleMessage()
        val ep = JoinActivityReq()
        // Gender comes from the engagement model, or 0 without it. The role is set only when
        // given; otherwise the request keeps its default.
        ep.gender = engagementModel?.getGender2() ?: 0
        if (role != null) {
            ep.role = role
        }
        reqBag.joinActivityReq = ep
        sendRequest(301, reqBag)
    }

    private val countdownListener = object : QuartzCountdown.Listener {
        // Posts -1 when the countdown stops, so listeners can hide the timer.
        override fun onStopped(quartzCountdown: QuartzCountdown) {
            logger.warn(TAG4, "countdownListener onStopped")
            eventBus.post(CountdownTickEvent(-1L))
        }

        override fun onTic(quartzCountdown: QuartzCountdown, l: Long) {
            // Posts the remaining whole seconds minus one. Example: 4600 ms rounds to 5 and posts
            // 4, while 0 stays 0.
            var counter = Math.round(l / 1000.0f).toLong()
            if (counter > 0L) {
                counter--
            }
            if (logger.isDebugEnabled) {
                logger.debug(TAG4, "remainSecond %d %d", l, counter)
            }
            eventBus.post(CountdownTickEvent(counter))
        }
    }

    fun requestCandidates() {
        logger.warn(TAG4, "getAllaDorCandidatesReq")
        val reqBag = BundleMessage()
        reqBag.getCandidatesReq = GetCandidatesReq()
        sendRequest(305, reqBag)
    }


    fun requestDragonSkillCfg() {
        logger.warn(TAG4, "getAllaDorDragonSkillCfgReq")
        val reqBag = BundleMessage()
        reqBag.dragonSkillCfgReq = EmptyMessageA()
        sendRequest(343, reqBag)
    }

    fun requestTeam() {
        logger.warn(TAG4, "getAllaDorTeamReq")
        val reqBag = BundleMessage()
        reqBag.getTeamReq = EmptyMessageD()
        sendRequest(341, reqBag)
    }

    fun leaveAllaDorActivity(i: Int) {
        logger.warn(TAG4, "leaveAllaDorActivity role:" + i)
        val reqBag = BundleMessage()
        val ev = LeaveActivityReq()
        // Unlike joinAllaDorActivity, the role is always sent.
        ev.gender = engagementModel?.getGender2() ?: 0
        ev.role = i
        reqBag.leaveActivityReq = ev
        sendRequest(303, reqBag)
    }

    fun requestCrossChannelVoiceUid() {
        logger?.warn(TAG4, "getCrossChannelVoiceUid")
        val reqBag = BundleMessage()
        reqBag.crossChannelUidReq = EmptyMessageF()
        // Carries the top channel id, as requestKeyInfo does.
        reqBag.uint64Field3 = channel.topSid
        sendRequest(377, reqBag)
    }

    fun turnPunishment() {
        logger.warn(TAG4, "turnAllaDorPunishmentReq")
        val reqBag = BundleMessage()
        reqBag.turnPunishmentReq = TurnPunishmentReq()
        sendRequest(358, reqBag)
    }

    fun requestInfo() {
        logger?.warn(TAG4, "reqInfo")
        // Keeps at most one key-info request pending. It sends none once info is held or when the
        // top channel id is not positive.
        if (channel.topSid <= 0) {
            logger?.info(TAG4, "topSid <=0,please check!!!!")
        } else if (allaDorKeyInfo != null) {
        } else {
            if (keyInfoRequesting) {

            } else {
                keyInfoRequesting = true
                requestKeyInfo()
            }
        }
    }

    fun reset() {
        // Returns every field to its start value, stops both countdowns and posts an empty channel
        // event so listeners clear their views. The next key info with a timestamp of 0 or more is
        // accepted.
        logger.warn(TAG4, "reset")
        gameStatus = 0
        lastGameStatus = 0
        punishmentEndTime = 0
        punishmentCountdown = 0
        countdownMillis = 0
        deadSeatFlag = 0
        isInTeam = false
        allaDorKeyInfo = null
        lastKeyInfo = null
        lastKeyInfoTimestamp = 0L
        gamePunishment = null
        punishmentInfo = null
        needStartCountdown = false
        isInCandidates = false
        candidateUids.clear()
        fightDragonSkillCfgMap.clear()
        releaseQuartzCountdown()
        cancelPunishmentCountdown()
        keyInfoRequesting = false
        audioTransUids.clear()
        eventBus.post(EmptyChannelEvent())
    }

    fun setInTeam(flag: Boolean) {
        // Lets callers override the flag that team replies and handleStatusChange otherwise set.
        this.isInTeam = flag
    }

    companion object
}
