/*
 * Handles the client side of a make-friends room activity: it sends requests over the app's packet
 * channel and turns the server's answers and pushes into model state and bus events. onReceive
 * filters packets by app id, unpacks them and hands them to onMakeFriendsProtocol, which routes
 * each packet by its uri to one handler. Key-info packets pass through processActivityKeyInfo,
 * which sets the server clock offset, stores the new key info, reads the seats and dispatches the
 * result. Candidate packets rebuild the male and female waiting lists and the user's own wait
 * position. Compere avatars come from an HTTP query cached per uid, and the accessors near the end
 * expose the same state under the names the room's Java code reads.
 */
package com.duowan.cydemex.playmodel.engagement

import proto.ActivityKeyInfo
import proto.CandidateInfo
import proto.CandidateQueryReq
import proto.JoinActivityReq
import proto.KeyInfoSyncReq
import proto.LeaveActivityReq
import app.proto.MakeFriendsPacket
import proto.RoleInfoReq
import app.proto.SessionReport as SeatInfo
import app.proto.Timing
import proto.UserEnterReq
import url.Urls
import android.text.TextUtils
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.PlayModelBase2
import com.duowan.cydemex.playmodel.engagement.entity.CompereData
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.services.HttpService
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import events.ActivityInfoUpdatedArgs
import events.ActivityResumed
import events.ComperePhotoFetched
import events.FiveIntArgs
import events.InfoHolderArgs
import events.IntArgs
import events.MicCardArgs
import events.RichGuestVisibleArgs
import events.RoleUpdatedArgs
import events.SendSelectLoveAckArgs
import events.TargetHitArgs
import events.ThreeIntArgs
import events.TripleArgs
import events.UserEnterAcked
import events.UserJoinActivityAckArgs
import events.ValueArgs
import events.WaitPositionUpdated
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onCollectSelectedLoverAck_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onPickUpFreePropsAck_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onPublishSelectedLoverAck_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onSendSelectLoveAck_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartNextActivityAck_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onStartSelectLoverAck_EventArgs
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.cydemex.playmodel.allador.getActivityKeyInfo
import com.google.protobuf.nano.MessageNano
import nativemap.java.NativeMapModel
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.HashMap

class LoveEngagementModel : PlayModelBase2(), UserInfoService.UsersInfoListener {
    private val TAG5 = "LoveEngagementModel"
    /**
     * The user's sex as the protocol sends it: onMyInfo sets 1 for male and 0 for anything else,
     * and join and leave requests carry it.
     */
    private var gender = 0
    /**
     * Replaced by the role answer, the join answer and role pushes; updateSelfCompere also forces
     * it to 1 when the new compere is this user.
     */
    var role = 0
        private set
    private var character = 0
    /**
     * The upper 32 bits of the last key-info packet's raw server time, stored before the check
     * against the base time.
     */
    var serverTime = 0L
        private set
    /**
     * Server seconds minus local seconds, taken from the last key info; it stays 0 when the server
     * time fell below the base time.
     */
    var timeDelta = 0L
        private set
    private var mode = 0
    /**
     * True when the last parsed key info had at least one ext seat; parseSeatInfo updates it only
     * while the activity is allowed.
     */
    private var specialSeat = false
    /**
     * A uid held until a key info arrives with activityStatus 2; it is then sent once through
     * sendSeatSwitch and cleared.
     */
    var pendingCompereUid = 0L
    /**
     * The last key info accepted from an enter answer, a sync answer or a push; null before the
     * first one and after reset.
     */
    private var keyInfo: ActivityKeyInfo? = null
    private var lastOnStage = false // 上一次是否在座位上
    /**
     * Both lists hold the waiting candidates of one sex. updateCandidates rebuilds them, and when
     * the user is on a list their entry is moved to index 0.
     */
    private val male = ArrayList<CandidateInfo>()
    private val female = ArrayList<CandidateInfo>()
    private var bestIconPrefix = "http://s1.cdn.example/guild/friend_icon/best_v1/"

    /**
     * Seat index from the last join answer; the leave answer and reset set it back to -1.
     */
    private var myPosition = -1

    /** The seat position of the last join answer, -1 when not seated (UserInfoSvcModel reads it). */
    val myGuestPos: Int
        get() = myPosition
    /**
     * The user's index in the server's candidate order for their own list, or -1;
     * clearWaitPosition, the leave answer and reset set it to -1.
     */
    private var WaitPosition = -1
    // compereUid->info
    private val compereCache = HashMap<Long, CompereData.CompereListBean?>()

    private val appId: Int
        get() = SvcApp.MakeFriends.appid

    /** 获取主播所在的省份和城市  */
    private fun getRealCompereCity(compereUid: Long): Pair<String?, String?>? {
        // A uid that is not cached still gives a pair of two empty strings, not null; only uids of
        // 0 or less give null.
        if (compereUid <= 0) return null
        val bean = compereCache[compereUid]
        val city = bean?.city ?: ""
        val province = bean?.province ?: ""
        logger.debug(TAG5, "getRealCompereCity province:%s, city:%s", province, city)
        return Pair(province, city)
    }

    /**
     * Parses a fixed reference timestamp in the device's default time zone on every call.
     * processActivityKeyInfo divides the result by 1000 to get the lowest server time it accepts.
     */
    private fun getBaseTimeMillis(): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = formatter.parse("2020-01-01 00:00:00")
        return Math.abs(date.time)
    }

    private fun canSendRequest(): Boolean {
        return channel.canSend(myUid)
    }

    /**
     * Nothing is sent while the channel context reports that its info is available, or while no
     * key info is stored. Otherwise the key info goes to the notify center and to two bus events,
     * which lets role changes re-announce the current state.
     */
    private fun dispatchKeyInfo() {
        val context = channelContextInfo
        if (context?.isInfoAvailable ?: false) {
            return
        }
        if (keyInfo != null) {
            EngagementKeyInfoNotifyCenter.instance.notifyChanged(keyInfo!!)
            eventBus.post(InfoHolderArgs(keyInfo!!)); eventBus.post(com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs(getActivityKeyInfo()))
        }
    }

    private fun onActivityNoticeAck(proto: MakeFriendsPacket) {
        val notice = proto.notice
        eventBus.post(ActivityInfoUpdatedArgs(notice))
    }

    /** 查询主播头像  */
    private fun queryCompereAvatars(uids: List<Long>?) {
        // Null and empty lists return early, so the URL is never built around an empty uid string.
        if (uids == null || uids.isEmpty()) {
            logger.info(TAG5, "queryCompereDefaultAvatar uids null")
            return
        }
        val uidStr = StringBuilder()
        for (uid in uids) {
            uidStr.append(uid)
            uidStr.append(",")
        }
        // The last character of the builder is the trailing comma, so uids [11, 22] give "11,22"
        // in the query.
        val url = String.format(Urls.Avatar.queryFormat(), uidStr.substring(0, uidStr.length - 1))
        logger.warn(TAG5, "queryCompereDefaultAvatar url:$url")
        httpService?.request(url, object : HttpService.RspCallBack<CompereData?>() {
            override fun onSucceeded(json: CompereData?) {
                try {
                    logger.warn(TAG5, "queryCompereDefaultAvatar json = %s", json)
                    // A null body or a non-zero status leaves the cache unchanged and posts
                    // nothing, so callers keep getting an empty URL for those uids.
                    if (json != null && json.status == 0) {
                        if (json.compereList != null) {
                            for (bean in json.compereList) {
                                compereCache[bean.uid] = bean
                            }
                        }
                        // The fetched event is posted through asyncTask. When asyncTask is null
                        // the cache is still filled but no event is posted.
                        if (asyncTask != null) {
                            asyncTask!!.execute {
                                logger.debug(TAG5, "send CydeMexComperePhotoFetched event")
                                eventBus?.post(ComperePhotoFetched())
                            }
                        }
                    }
                } catch (e: Exception) {
                    logger.error(TAG5, "queryCompereDefaultAvatar error", e)
                }
            }

            override fun onFailure(e: Exception) {
                logger.error(TAG5, "queryCompereDefaultAvatar error", e)
            }
        })
    }

    /**
     * Clears per-session state but keeps role, gender, mode, bestIconPrefix and the compere cache;
     * onGrabLoveStateChanged puts keyInfo back right after calling it.
     */
    private fun reset() {
        logger.warn(TAG5, "reset")
        keyInfo = null
        pendingCompereUid = 0
        male.clear()
        female.clear()
        character = 0
        serverTime = 0
        timeDelta = 0L
        myPosition = -1
        WaitPosition = -1
        lastOnStage = false
        specialSeat = false
    }

    private fun sendGetRoleInfoReq(uid: Long) {
        logger.warn(TAG5, "sendGetRoleInfoReq uid:%d", uid)
        val proto = MakeFriendsPacket()
        val req = RoleInfoReq()
        req.uid = uid
        proto.roleInfoReq = req
        sendMSProtocol(865, proto)
    }

    /**
     * Looks for the user in the male list first and then in the female list; the first match gives
     * WaitPosition in the server's order. Both lists are rebuilt after that, male as sex 1 and
     * female as sex 0.
     */
    private fun onCandidateListUpdate(proto: MakeFriendsPacket) {
        val notice = proto.candidateListAck
        var idx = -1
        clearWaitPosition()
        if (notice.maleCandidates != null) {
            for (i in notice.maleCandidates.indices) {
                val candidate = notice.maleCandidates[i]
                if (candidate != null && candidate.uid == myUid) {
                    WaitPosition = i
                    idx = i
                    break
                }
            }
        }
        if (idx == -1) {
            if (notice.femaleCandidates != null) {
                for (i in notice.femaleCandidates.indices) {
                    val candidate = notice.femaleCandidates[i]
                    if (candidate != null && candidate.uid == myUid) {
                        WaitPosition = i
                        idx = i
                        break
                    }
                }
            }
        }
        // Called after the search, so WaitPosition uses the server's order. The rebuilt lists put
        // the user first, and the two orders can differ.
        updateCandidates(notice.maleCandidates, 1)
        updateCandidates(notice.femaleCandidates, 0)
        if (logger.isDebugEnabled()) {
            logger.debug(
                TAG5,
                "[onCandidateListUpdateNotice], WaitPosition: %d, maleSize %d,femaleSize %d",
                WaitPosition, male.size, female.size
            )
        }
        eventBus.post(ActivityResumed())
        eventBus.post(WaitPositionUpdated())
    }

    private fun onValueNotice(proto: MakeFriendsPacket) {
        val ack = proto.valueNotice
        eventBus.post(ValueArgs(ack.value.value))
    }

    private fun onRoleInfoAck(proto: MakeFriendsPacket) {
        val ack = proto.roleInfoAck
        val header = ack.header
        logger.warn(TAG5, "onGetRoleInfoResp respCode:%d role:%d", header.code, ack.role)
        // On a non-zero code the role stays as it was and nothing is dispatched.
        if (header.code == 0) {
            role = ack.role
            // Re-sends the stored key info so that listeners see it together with the new role.
            dispatchKeyInfo()
            val heartBeatInterval = ack.heartBeatInterval
            logger.warn(TAG5, "onGetRoleInfoResp heartBeatInterval %d", heartBeatInterval)
        }
    }

    private fun setMode(mode: Int) {
        // Mode 2 is never stored, and the same mode is not written again.
        if (mode != 2 && this.mode != mode) {
            this.mode = mode
        }
    }

    private fun onActivityKeyInfoPush(proto: MakeFriendsPacket) {
        logger.warn(TAG5, "[多人视频]857")
        if (proto.wrapper != null) {
            val keyInfo = proto.wrapper.keyInfo
            if (keyInfo != null) {
                processActivityKeyInfo(keyInfo, proto.serverTimeRaw, false)
            }
        }
    }

    /**
     * Unknown uris are ignored. A parse error or any throw from a handler is logged and swallowed,
     * so one bad packet does not stop later ones.
     */
    private fun onMakeFriendsProtocol(data: ByteArray?) {
        try {
            val proto = MakeFriendsPacket.parseFrom(data)
            logger.warn(TAG5, "onMakeFriendsProtocol, uri: %d", proto.uri)
            when (proto.uri) {
                802 -> onUserEnterAck(proto)
                804 -> onUserJoinAck(proto)
                806 -> onUserLeaveAck(proto)
                810 -> onTargetHitAck(proto)
                812 -> onMicCardAck(proto)
                814 -> onSendSelectLoveAck(proto)
                816 -> onValueNotice(proto)
                818 -> onIntAck(proto)
                828 -> onPickUpFreePropsAck(proto)
                832 -> onHeartBeatAck(proto)
                834 -> onCandidateQueryAck(proto)
                836 -> onCharacterAck(proto)
                846 -> onRoleUpdate(proto)
                856 -> onActivityNoticeAck(proto)
                857 -> onActivityKeyInfoPush(proto)
                858 -> onCandidateListUpdate(proto)
                864 -> onKeyInfoAck(proto)
                866 -> onRoleInfoAck(proto)
                else -> {
                }
            }
        } catch (e: Throwable) {
            logger.error(TAG5, "onMakeFriendsProtocol error.", e)
        }
    }

    private fun onStateEnter() {
    }

    private fun onStateExit() {
        if (canSendRequest()) {
            channel.leave()
        }
    }

    private fun onMyInfo(userInfo: UserInfoService.UserInfo?) {
        if (userInfo != null) {
            // Any gender other than male maps to 0, the same value as female in the candidate
            // lists.
            gender = if (userInfo.gender == UserInfoService.UserGender.MALE) 1 else 0
            logger.warn(TAG5, "onMyInfo $gender")
        }
    }

    private fun onPickUpFreePropsAck(proto: MakeFriendsPacket) {
        logger.warn(TAG5, "onPickUpFreePropsResp")
        val ack = proto.pickUpFreeProps
        eventBus.post(
            FiveIntArgs(
                ack.header.code,
                ack.param1,
                ack.param2,
                ack.param3,
                ack.param4
            )
        )
    }

    private fun onIntAck(proto: MakeFriendsPacket) {
        val ack = proto.intAck
        eventBus.post(IntArgs(ack.header.code))
    }

    private fun onCharacterAck(proto: MakeFriendsPacket) {
        val ack = proto.characterAck
        // A mismatch is only logged. The stored role and gender are not corrected from this
        // answer.
        if (gender != ack.gender || role != ack.role) {
            logger.info(
                TAG5,
                "self role(%d),sex(%d) mismatch server response role(%d), sex(%d) in sendQueryUserCharacterReq",
                role,
                gender,
                ack.role,
                ack.gender
            )
        }
        logger.debug(TAG5, "onQueryUserCharacterResp character:" + ack.character)
        character = ack.character
        eventBus.post(ThreeIntArgs(ack.result.code, ack.character, ack.third))
    }

    private fun onRoleUpdate(proto: MakeFriendsPacket) {
        val notice = proto.roleUpdate
        logger.warn(TAG5, "[onRoleUpdate] oldRole: %d, newRole: %d", role, notice.mode)
        // The new role comes from the notice's mode field, and RoleUpdatedArgs is posted only when
        // the value actually changes.
        if (role != notice.mode) {
            role = notice.mode
            eventBus.post(RoleUpdatedArgs(role))
        }
        val interval = notice.count
        logger.warn(TAG5, "[onRoleUpdate], interval: %d, role: %d", interval, role)
    }

    private fun onCandidateQueryAck(proto: MakeFriendsPacket) {
        val ack = proto.candidateQueryAck
        logger.warn(
            TAG5,
            "onSendGetCandidateRequestAck code:" + ack.result?.code + " sex:" + ack.sex
        )
        // A non-zero result code drops the whole answer: the lists, WaitPosition and the events
        // are all left alone.
        if (ack.result.code == 0) {
            // Only the list of the user's own sex can hold them, so the other sex's answer leaves
            // WaitPosition untouched.
            if (ack.sex == gender) { // 自己性别的列表才更新等待位置
                clearWaitPosition()
                if (ack.candidates != null) {
                    for (i in ack.candidates.indices) {
                        val candidate = ack.candidates[i]
                        if (candidate != null && candidate.uid == myUid) {
                            WaitPosition = i
                            break
                        }
                    }
                }
            }
            updateCandidates(ack.candidates, ack.sex)
            if (logger.isDebugEnabled()) {
                logger.debug(
                    TAG5,
                    "onSendGetCandidateRequestAck, response=%d,WaitPosition = %d",
                    ack.result.code, WaitPosition
                )
            }
            eventBus.post(ActivityResumed())
            eventBus.post(WaitPositionUpdated())
        }
    }

    private fun onHeartBeatAck(proto: MakeFriendsPacket) {
        logger.warn(TAG5, "[heartbeat]onSendHeartBeatAck")
    }

    private fun onSendSelectLoveAck(proto: MakeFriendsPacket) {
        val ack = proto.heartBeat
        val code = ack.header.code
        val out = ack.length
        // Only a flags value of exactly 1 counts as completed.
        val completed = ack.flags == 1
        eventBus.post(SendSelectLoveAckArgs(code, out, completed))
    }

    private fun onUserEnterAck(proto: MakeFriendsPacket) {
        logger.warn(TAG5, "[多人视频]802")
        val url = proto.userEnterResp.bestIconPrefix
        // An empty prefix in the answer keeps the previous one, so buildIconUrl never gets an
        // empty base from this path.
        if (url.length > 0) {
            bestIconPrefix = url
        }
        val keyInfo = proto.userEnterResp.activityKeyInfo
        if (keyInfo != null) {
            // The key info is processed before UserEnterAcked is posted, so listeners of that
            // event already see the new key info.
            processActivityKeyInfo(keyInfo, proto.serverTimeRaw, true)
        }
        eventBus?.post(UserEnterAcked())
        // Asks for the role right after entering; the answer arrives at uri 866 and goes to
        // onRoleInfoAck.
        sendGetRoleInfoReq(0)
    }

    private fun onUserJoinAck(proto: MakeFriendsPacket) {
        val ack = proto.userJoinAck
        val position = ack.myPosition
        // The server's positions are copied as sent, with -1 meaning no seat or no waiting place.
        this.myPosition = if (position == -1) -1 else position
        val waitPosition = ack.waitPosition
        this.WaitPosition = if (waitPosition == -1) -1 else waitPosition
        this.role = ack.role
        if (logger.isDebugEnabled()) {
            logger.debug(
                TAG5,
                "onSendUserJoinActivityAck, response=%d, WaitPosition %d, mMyPosition:%d context:%d",
                ack.header.code, this.WaitPosition, this.myPosition, proto.context
            )
        }
        // proto.context echoes the value given to sendUserJoinActivity, which lets the caller
        // match this answer to its request.
        eventBus.post(
            UserJoinActivityAckArgs(
                ack.header.code,
                ack.header.message,
                this.myPosition,
                this.WaitPosition,
                proto.context
            )
        )
        eventBus.post(WaitPositionUpdated())
    }

    private fun onUserLeaveAck(proto: MakeFriendsPacket) {
        val ack = proto.userLeaveAck
        // Positions are cleared only on success, but the result event below is posted whatever the
        // code is.
        if (ack.header.code == 0) {
            WaitPosition = -1
            myPosition = -1
            if (logger.isDebugEnabled()) {
                logger.debug(TAG5, "onSendUserLeaveActivityAck, WaitPosition = -1")
            }
            eventBus.post(WaitPositionUpdated())
        }
        eventBus.post(TripleArgs(ack.header.code, ack.header.message, proto.context))
    }

    private fun onTargetHitAck(proto: MakeFriendsPacket) {
        val ack = proto.targetHitAck
        eventBus.post(TargetHitArgs(ack.target.value))
    }

    private fun onMicCardAck(proto: MakeFriendsPacket) {
        val ack = proto.micCardAck
        eventBus.post(MicCardArgs(ack.target.value))
    }

    private fun onKeyInfoAck(proto: MakeFriendsPacket) {
        val ack = proto.keyInfoAck
        if (ack != null) {
            val keyInfo = ack.keyInfo
            if (keyInfo != null) {
                processActivityKeyInfo(keyInfo, proto.serverTimeRaw, true)
            }
        }
    }

    /**
     * Does nothing while keyInfo is null or the activity is not allowed. Otherwise a non-empty
     * extSeats array sets specialSeat and posts RichGuestVisibleArgs either way.
     */
    private fun parseSeatInfo() {
        val newKeyInfo = keyInfo
        if (newKeyInfo == null){
            return
        }
        if (isActivityAllowed){
            logger.warn(TAG5,"parseSeatInfo oldSpecialSeat %s,new SpecialSeat %s", specialSeat, (newKeyInfo.extSeats != null && newKeyInfo.extSeats.size != 0))
            specialSeat = false
            if (null != newKeyInfo.extSeats && newKeyInfo.extSeats.size != 0){
                specialSeat = true
            }
            eventBus?.post(RichGuestVisibleArgs(specialSeat))
        }
    }

    /**
     * Runs for the enter answer, the sync answer and pushes. The offset, the stored time and
     * keyInfo are updated first; only after that can a duplicate key info stop the rest of the
     * steps.
     */
    private fun processActivityKeyInfo(newKeyInfo: ActivityKeyInfo, serverTime: Long, isAck: Boolean) {
        // check主播是否变化，变化的话要拉取头像
        updateSelfCompere(keyInfo, newKeyInfo)
        var serverTimeBits = serverTime
        val base = 0xffffffffL
        // Clearing the low 32 bits and shifting right by 32 keeps the upper word: a raw value of
        // (100 shl 32) or 7 gives 100.
        serverTimeBits = serverTimeBits and base.inv()
        serverTimeBits = serverTimeBits shr 32
        logger.warn(TAG5, "serverTime before :$serverTimeBits")
        val localTime = Date().time / 1000
        // 服务器时间早于基准时间时改用本地时间计算偏差
        var adjustedServerTime = serverTimeBits
        // A server time below the base gives a local time of the same value, so the delta becomes
        // 0. For example, with local 5000 and server 5030 (both above the base) the delta is 30.
        if (serverTimeBits < getBaseTimeMillis() / 1000) {
            adjustedServerTime = localTime
        }
        timeDelta = adjustedServerTime - localTime
        logger.warn(TAG5, "serverTime after:$adjustedServerTime localTime:$localTime delta:$timeDelta")
        this.serverTime = serverTimeBits
        val oldKeyInfo = keyInfo
        keyInfo = newKeyInfo
        val seatsText = if (keyInfo?.guestSeats != null) Arrays.toString(keyInfo!!.guestSeats) else null
        logger.warn(TAG5, "[多人视频]坐席广播=$seatsText")

        var isChange = false
        var isSame = false
        // The duplicate filter only applies when specialInfo is null and the activity is allowed.
        if (newKeyInfo.specialInfo == null && isActivityAllowed) {
            isChange = matchesFilter()
            isSame = EngagementKeyInfoChecker.isKeyInfoSame(oldKeyInfo, newKeyInfo)
            if (logger.isDebugEnabled()) {
                logger.debug(TAG5, "[多人视频]keyInfo过滤开关=$isChange 是否命中过滤=$isSame")
            }
            // When the filter is on and the key info matches the old one, the method returns here.
            // The new key info is already stored, but seats, mode, the pending compere, dispatch
            // and the on-stage check are all skipped.
            if (isChange && isSame) {
                logger.warn(TAG5, "[多人视频]keyInfo过滤")
                return
            }
        }
        // 解析坐席
        parseSeatInfo()

        setMode(keyInfo!!.mode)
        if (keyInfo != null && keyInfo!!.compere != null) {
            logger.warn(TAG5, "processActivityKeyInfo compere:%s", keyInfo!!.compere.uid)
        } else {
            logger.info(TAG5, "processActivityKeyInfo mKeyInfo or compereInfo is null ")
        }
        if (logger.isDebugEnabled()) {
            var uids = ""
            if (keyInfo != null && keyInfo!!.guestSeats != null) {
                for (guestSeat in keyInfo!!.guestSeats) {
                    val uid = guestSeat.uid
                }
            }
            logger.debug(TAG5, "processActivityKeyInfo uids:$uids")
        }
        // The pending uid is cleared after sending, so later pushes with the same status do not
        // resend it.
        if (keyInfo!!.activityStatus == 2) {
            if (pendingCompereUid != 0L) {
                sendSeatSwitch(pendingCompereUid, true)
                pendingCompereUid = 0
            }
        }
        logger.warn(TAG5, "[多人视频]广播出去了")
        // Dispatch comes before updateOnStageState, so listeners get the new key info before
        // MySeatStatusChangeEventArgs.
        dispatchKeyInfo()
        updateOnStageState()
    }

    /**
     * A null array leaves the list of that sex untouched; any sex other than 0 or 1 changes
     * neither list. Otherwise the list is cleared and refilled in the server's order, and the
     * user's own entry moves to the front: [A, me, B] becomes [me, A, B], and character is taken
     * from that entry.
     */
    private fun updateCandidates(candidates: Array<CandidateInfo>?, sex: Int) {
        if (candidates == null) {
            return
        }
        var isOnCandidate = false
        var myInfo: CandidateInfo? = null
        when (sex) {
            0 -> {
                logger.debug(TAG5, "ESexFemale mWoManCandidateUids clear")
                female.clear()
                for (candidate in candidates) {
                    if (logger.isDebugEnabled()){
                        logger.debug(TAG5, "processCandidate, candidate uid: %s,myUid: %s ",candidate.uid,myUid)
                    }
                    if (candidate.uid == myUid) {
                        isOnCandidate = true
                        myInfo = candidate
                    } else {
                        female.add(candidate)
                        // getUserInfo is called for every other candidate; its result is not used
                        // here.
                        getUserInfo(candidate.uid)
                    }
                }
                logger.debug(TAG5, "ESexFemale onCandidate %b", isOnCandidate)
                if (isOnCandidate && myInfo != null) {
                    female.add(0, myInfo)
                    character = myInfo.character
                    logger.debug(TAG5, "processCandidate ESexMale, my character:$character")
                }
            }

            1 -> {
                logger.debug(TAG5, "ESexMale mManCandidateUids clear")
                male.clear()
                for (candidate in candidates) {
                    if (candidate.uid == myUid) {
                        isOnCandidate = true
                        myInfo = candidate
                    } else {
                        male.add(candidate)
                        getUserInfo(candidate.uid)
                    }
                }
                logger.debug(TAG5, "ESexMale onCandidate %b", isOnCandidate)
                if (isOnCandidate && myInfo != null) {
                    male.add(0, myInfo)
                    character = myInfo.character
                    logger.debug(TAG5, "processCandidate ESexMale, my character:$character")
                }
            }

            else -> logger.verbose(TAG5, "[onCandidateQuery], unknown gender")
        }
        if (logger.isDebugEnabled()){
            logger.debug(TAG5,"processCandidate, WaitPosition: %d ,maleSize %d,femaleSize %d",WaitPosition,male.size,female.size)
        }
    }

    /** 在座状态变化时进入或退出 */
    private fun updateOnStageState() {
        // Acts only when the seated state changes. A later key info with the same state posts no
        // event and does not leave the channel again.
        val onSeat = isOnSeat
        if (lastOnStage != onSeat) {
            if (onSeat) {
                onStateEnter()
            } else {
                // Leaving a seat runs onStateExit, which makes the channel leave only if canSend
                // allows this user.
                onStateExit()
            }
            lastOnStage = onSeat
            eventBus.post(events.MySeatStatusChangeEventArgs())
        }
    }

    /**
     * Returns the first ext seat with this uid. return@let ends the inner let once a seat is
     * found, and a null keyInfo or extSeats gives null.
     */
    fun findExtSeatByUid(uid: Long): SeatInfo? {
        var res: SeatInfo? = null
        keyInfo?.let { sif ->
            sif.extSeats?.let {
                for (item in it) {
                    if (item?.uid == uid) {
                        res = item
                        return@let
                    }
                }
            }
        }
        return res
    }

    /**
     * The same search as findExtSeatByUid, run over guestSeats.
     */
    fun findGuestSeatByUid(uid: Long): SeatInfo? {
        var res: SeatInfo? = null
        keyInfo?.let { sif ->
            sif.guestSeats?.let {
                for (item in it) {
                    if (item?.uid == uid) {
                        res = item
                        return@let
                    }
                }
            }
        }
        return res
    }

    @get:JvmName("getKeyInfo")
    val getKeyInfo: ActivityKeyInfo?
        get() = keyInfo
    val currentCompereUrl: String?
        get() = resolveCompereUrl(compereUid, true)

    fun getCompereUrl(uid: Long): String? {
        return resolveCompereUrl(uid, true)
    }

    /**
     * Uids of 0 or less give an empty string. On a cache miss with autoQuery, the query starts and
     * an empty string comes back for now; the photo-fetched event tells the UI to read again once
     * the cache is filled.
     */
    fun resolveCompereUrl(uid: Long, autoQuery: Boolean): String {
        if (uid <= 0) return ""
        val bean = compereCache[uid]
        var headPhotoUrl = bean?.url ?: ""
        if (TextUtils.isEmpty(headPhotoUrl) && autoQuery) {
            queryCompereAvatar(uid)
        }
        return headPhotoUrl ?: ""
    }

    fun getCompereCity(uid: Long): Pair<String?, String?>? {
        return getRealCompereCity(uid)
    }

    fun getNickname2(uid: Long): String {
        var nickname = ""
        val userInfo = getUserInfo(uid)
        if (userInfo != null) {
            nickname = userInfo.nickname
        }
        return nickname
    }

    private fun updateSelfCompere(oldKeyInfo: ActivityKeyInfo?, newKeyInfo: ActivityKeyInfo?) {
        if (newKeyInfo == null || newKeyInfo.compere == null) {
            return
        }
        // An avatar query starts only when there was no compere before or the compere uid changed,
        // so repeated key infos for the same compere send no more HTTP requests.
        if (null == oldKeyInfo || null == oldKeyInfo.compere || oldKeyInfo.compere.uid != newKeyInfo.compere.uid) {
            val uid = newKeyInfo.compere.uid
            queryCompereAvatar(uid)
            // The user becomes the compere, so the role is set to 1 at once instead of waiting for
            // the role answer.
            if (uid == myUid && role != 1) {
                role = 1
            }
        }
    }

    val compereNickname: String
        get() {
            var nickname = ""
            val userInfo = getUserInfo(compereUid)
            if (userInfo != null) {
                nickname = userInfo.nickname
            }
            return nickname
        }
    val compereUid: Long
        get() {
            // Without a GameCenterModel the compere uid is 0, which makes resolveCompereUrl return
            // an empty string.
            val gameCenter = getModel(GameCenterModel::class.java) as GameCenterModel?
            return if (gameCenter != null) gameCenter.ownerUid else 0
        }
    val activityId: Int
        get() = (getModel(GameCenterModel::class.java) as GameCenterModel).gameType

    override fun getLoveType(): Int {
        return 0
    }

    /**
     * The parts are joined with no separators: prefix plus "a", 100, 100 and 80 gives the prefix
     * followed by "a10010080.png".
     */
    fun buildIconUrl(type: String, width: Int, height: Int, expect: Int): String {
        return bestIconPrefix + type + width + height + expect + ".png"
    }

    val isSpecialSeat: Boolean
        get() = specialSeat
    val maleCandidates: List<CandidateInfo>
        get() = male
    val localDeltaTime: Long
        get() = timeDelta
    val femaleCandidates: List<CandidateInfo>
        get() = female
    /**
     * A login uid of 0 or less maps to -1.
     */
    val myUid: Long
        get() = if (login.uid > 0) login.uid else -1
    val specialSeatUids: List<Long>?
        get() {
            // Guest seats of kind 0 are left out, so only uids sitting in a guest seat of a
            // non-zero kind can hide an ext seat.
            val guestSeats = keyInfo?.guestSeats?.filter { it.kind != 0 } ?: emptyList()
            val extSeats = keyInfo?.extSeats?.toList()
            // Keeps the uids of kind-1 ext seats that are not in that guest set. For guest seats
            // {5, kind 2} and {6, kind 0} and ext seats {5,1}, {6,1} and {7,0}, the result is [6].
            // It is null when keyInfo or extSeats is null.
            return extSeats?.filter { guest -> guestSeats.none { it.uid == guest.uid } && guest.kind == 1 }
                ?.map { it.uid }
        }
    val gender2: Int
        get() = gender

    fun getUserInfo(uid: Long): UserInfoService.UserInfo? {
        return userInfo.getUserInfo(uid)
    }

    val waitPosition: Int
        get() = WaitPosition

    val isSelfCandidate: Boolean
        get() = isCandidate(myUid)

    /** Whether the user waits on either list (the room screen's candidate check). */
    fun isInCandidate(): Boolean = isSelfCandidate

    /**
     * Whether the user may start the room's activity: the server gives that right with the
     * compere's role (1), which the role answers and a change of compere set.
     */
    fun canStartActivity(): Boolean = role == 1

    /**
     * Searches the male list and then the female list. The user's own entry is on these lists too,
     * so isSelfCandidate uses the same search.
     */
    fun isCandidate(uid: Long): Boolean {
        val idx1 = male.find { it.uid == uid }
        if (idx1 != null) return true
        val idx2 = female.find { it.uid == uid }
        if (idx2 != null) return true
        return false
    }

    /**
     * Holds when the game center's game type equals this model's love type (0), or is -1.
     */
    val isActivityAllowed: Boolean
        get() = activityId == getLoveType() || activityId == -1

    val isOnSeat: Boolean
        get() = isSeatedUid(myUid)

    fun isSeatedUid(uid: Long): Boolean {
        val info = getKeyInfo
        // A key info with no guest seats counts as not seated, even when ext seats would list the
        // uid.
        if (info == null || info.guestSeats == null) {
            return false
        }
        val seat1 = info.guestSeats.find { it.uid == uid }
        if (seat1 != null) {
            return true
        }
        val seat2 = info.extSeats?.find { it.uid == uid }
        if (seat2 != null) {
            return true
        }
        return false
    }

    fun queryCompereAvatar(uid: Long) {
        if (uid == 0L) {
            return
        }
        // A cache hit posts the fetched event at once on the calling thread, so listeners can read
        // the cached URL straight away.
        if (compereCache.containsKey(uid)) {
            logger.warn(TAG5, "queryCompereDefaultAvatar uid:%d hit cache!", uid)
            eventBus.post(ComperePhotoFetched())
        } else {
            logger.warn(TAG5, "queryCompereDefaultAvatar uid  = $uid")
            queryCompereAvatars(java.util.ArrayList(listOf(uid)))
        }
    }

    /**
     * Always asks for the first page of 20 entries. The answer arrives at uri 834, and
     * onCandidateQueryAck updates the list of the given sex.
     */
    fun sendGetCandidateRequest(sex: Int) {
        val proto = MakeFriendsPacket()
        val req = CandidateQueryReq()
        req.offset = 0
        req.limit = 20
        req.sex = sex
        proto.candidateQuery = req
        if (logger.isDebugEnabled()) {
            logger.debug(TAG5, "sendGetCandidateRequest, sex=$sex")
        }
        sendMSProtocol(833, proto)
    }

    /**
     * Every request goes out through here. It sets the uri, type 1, the current channel id and the
     * platform info, then sends on the make-friends app id.
     */
    fun sendMSProtocol(uri: Int, proto: MakeFriendsPacket) {
        proto.uri = uri
        proto.type = 1
        proto.channelId = channel.id
        proto.platformInfo = platformInfo
        sendPb(appId, uri, proto)
    }

    /** Sends a packet of another play on the make-friends app (the team fight's requests). */
    fun sendPacket(uri: Int, proto: MakeFriendsPacket) {
        sendMSProtocol(uri, proto)
    }

    /**
     * True sends a count of 1 and false a count of 0; processActivityKeyInfo passes the pending
     * compere uid as the elapsed value.
     */
    fun sendSeatSwitch(elapsed: Long, inOut: Boolean) {
        val proto = MakeFriendsPacket()
        val req = Timing()
        req.elapsed = elapsed
        req.count = if (inOut) 1 else 0
        proto.seatSwitch = req
        sendMSProtocol(813, proto)
    }

    /** The room is joining its channel: the key info is asked for again. */
    fun handleJoinChannelProgress() {
        sendSyncKeyInfo()
    }

    fun sendSyncKeyInfo() {
        logger.warn(TAG5, "sendSyncKeyInfo")
        val proto = MakeFriendsPacket()
        val req = KeyInfoSyncReq()
        proto.syncKeyInfo = req
        sendMSProtocol(863, proto)
    }

    fun sendUserEnter() {
        logger.warn(TAG5, "sendUserEnter")
        val proto = MakeFriendsPacket()
        val req = UserEnterReq()
        proto.userEnter = req
        // Falls back to uid 0 when login is null.
        req.uid = login?.uid ?: 0
        sendMSProtocol(801, proto)
    }

    /**
     * A context of 0 leaves the packet's context unset; any other value comes back in the join
     * answer's event.
     */
    fun sendUserJoinActivity(context: Long, option: Int?) {
        logger.warn(TAG5, "sendUserJoinActivity")
        val proto = MakeFriendsPacket()
        val req = JoinActivityReq()
        req.gender = gender
        option?.let { req.option = it }
        proto.joinActivity = req
        if (context != 0L) {
            proto.context = context
        }
        sendMSProtocol(803, proto)
    }

    /** Takes a seat, or a place on the waiting list (the seat api's join). */
    fun joinSeat() {
        sendUserJoinActivity()
    }

    @JvmOverloads
    fun sendUserJoinActivity(option: Int? = null) {
        sendUserJoinActivity(0L, option)
    }

    fun sendUserLeaveActivity() {
        sendUserLeaveActivity(0L)
    }

    fun sendUserLeaveActivity(context: Long) {
        logger.warn(TAG5, "sendUserLeaveActivity")
        val proto = MakeFriendsPacket()
        val req = LeaveActivityReq()
        req.gender = gender
        req.role = role
        proto.leaveActivity = req
        if (context != 0L) {
            proto.context = context
        }
        sendMSProtocol(805, proto)
    }

    override fun onForegroundChanged(isForeground: Boolean) {
    }

    override fun onLoggedIn(uid: Long) {
        sendUserEnter()
    }

    override fun onLoggedOut() {}

    override fun onGrabLoveStateChanged(report: Boolean) {
        // Only a false report resets. keyInfo is saved and restored around reset, so seat lookups
        // still work after the play state ends.
        if (!report) {
            val oldKeyInfo = keyInfo
            reset()
            keyInfo = oldKeyInfo
        }
    }

    fun clearWaitPosition() {
        WaitPosition = -1
        if (logger.isDebugEnabled()) {
            logger.debug(TAG5, "clearWaitPosition,WaitPosition =-1 ")
        }
    }

    /**
     * Order matters here: the enter request goes out first, then gender is read from any cached
     * user info, and the listener is added last to catch later updates.
     */
    override fun onCreate() {
        super.onCreate()
        logger.warn(TAG5, "onCreate")
        sendUserEnter()
        onMyInfo(getUserInfo(myUid))
        clearWaitPosition()
        userInfo.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.warn(TAG5, "onDestroy")
        // The listener is removed before reset, so no user update can write gender during
        // teardown.
        userInfo.removeListener(this)
        reset()
    }

    override fun onReceive(type: Int, data: ByteArray?) {
        // Packets of other app ids and null payloads are ignored; the payload is unpacked before
        // parsing.
        if (type == appId && data != null) {
            val decodeData = unpackData2(data)
            onMakeFriendsProtocol(decodeData)
        }
    }

    override fun onUsersInfoUpdate(userInfos: List<UserInfoService.UserInfo?>?) {
        // 处理我的信息
        logger.debug(TAG5, "onUsersInfoUpdate")
        // Only the user's own entry is used, to refresh gender; other users' updates are ignored.
        if (userInfos != null) {
            for (userInfo in userInfos) {
                if (userInfo!!.uid == myUid) {
                    onMyInfo(userInfo)
                    break
                }
            }
        }
    }

    // The room's Java code (EngagementModel, the room fragments and panels) reads this model under
    // the names below; each maps onto the state above or sends through the app's native map.

    private var myLover = 0L

    /**
     * These accessors read the same private state as the members above and hold no state of their
     * own, except myLover.
     */
    val mServerTime: Long
        get() = serverTime

    /** Seconds the server clock is ahead of the local one. */
    val mServerTimeDeltaS: Long
        get() = localDeltaTime

    val mHoldingMode: Int
        get() = keyInfo?.holdingMode ?: 0

    /** The waiting candidates of each sex, as the protocol's Candidate (the same message on the wire). */
    val mManCandidates: List<Yyfriend.Candidate>
        get() = male.map { Yyfriend.Candidate.parseFrom(MessageNano.toByteArray(it)) }

    val mWoManCandidates: List<Yyfriend.Candidate>
        get() = female.map { Yyfriend.Candidate.parseFrom(MessageNano.toByteArray(it)) }

    val compereAvatarUrl: String
        get() = currentCompereUrl ?: ""

    /**
     * Calls resolveCompereUrl with autoQuery on, so a cache miss starts an avatar query and
     * returns an empty string.
     */
    fun getCompereAvatarUrl(uid: Long = compereUid): String = resolveCompereUrl(uid, true)

    /** The room's current play (the game center's game type; 2 is the team fight). */
    fun getCurGrabLoveType(): Int = (getModel(GameCenterModel::class.java) as GameCenterModel?)?.gameType ?: 0

    fun getCharacter(): Int = character

    fun getSex(): Int = gender

    /**
     * Stored only through setMyLover; reset and the packet handlers leave it alone.
     */
    fun getMyLover(): Long = myLover

    fun setMyLover(uid: Long) {
        myLover = uid
    }

    fun getMyNickname(): String = getNickname2(myUid)

    /**
     * Gives null when the user info is missing or is not a BaseUserInfo.
     */
    fun getUserBaseInfo(uid: Long): UserInfoService.BaseUserInfo? = getUserInfo(uid) as? UserInfoService.BaseUserInfo

    fun getMyUserInfo(): UserInfoService.BaseUserInfo? = getUserBaseInfo(myUid)

    /** The guest seat of this uid, as the protocol's GuestSeatInfo (the same message on the wire). */
    fun findGuestByUid(uid: Long): Yyfriend.GuestSeatInfo? =
        findGuestSeatByUid(uid)?.let { Yyfriend.GuestSeatInfo.parseFrom(MessageNano.toByteArray(it)) }

    fun getFullGodUrl(imageUrl: String, width: Int, height: Int, quality: Int): String =
        buildIconUrl(imageUrl, width, height, quality)

    fun isInActivity(uid: Long): Boolean = isSeatedUid(uid)

    fun isInCandidate(uid: Long): Boolean = isCandidate(uid)

    fun isMeOnSeat(): Boolean = isOnSeat

    /**
     * These requests go through the native map, not sendMSProtocol. Each callback posts its own
     * callback event, with the result code's value first.
     */
    fun sendSelectLove(uid: Long, select: Boolean) {
        NativeMapModel.sendSelectLove(uid, select) { code, loveId, quick ->
            eventBus.post(IYYLoveCallback_onSendSelectLoveAck_EventArgs(code.value, loveId, quick))
        }
    }

    fun sendPickupFreePropsReq(propId: Int, count: Int) {
        // The ids and counts widen to Long for the native call, and the four Long results narrow
        // back to Int for the event.
        NativeMapModel.sendPickupFreeProps(propId.toLong(), count.toLong()) { code, a, b, c, d ->
            eventBus.post(IYYLoveCallback_onPickUpFreePropsAck_EventArgs(code.value, a.toInt(), b.toInt(), c.toInt(), d.toInt()))
        }
    }

    fun sendStartNextActivityReq() {
        NativeMapModel.sendStartNextActivityReq { code -> eventBus.post(IYYLoveCallback_onStartNextActivityAck_EventArgs(code.value)) }
    }

    fun sendStartSelectLoverReq() {
        NativeMapModel.sendStartSelectLoverReq { code -> eventBus.post(IYYLoveCallback_onStartSelectLoverAck_EventArgs(code.value)) }
    }

    fun sendPublishLoverReq(uid: Long) {
        NativeMapModel.sendPublishLoverReq(uid) { code -> eventBus.post(IYYLoveCallback_onPublishSelectedLoverAck_EventArgs(code.value)) }
    }

    fun sendCollectLoverReq() {
        NativeMapModel.sendCollectLoverReq { code -> eventBus.post(IYYLoveCallback_onCollectSelectedLoverAck_EventArgs(code.value)) }
    }
}
