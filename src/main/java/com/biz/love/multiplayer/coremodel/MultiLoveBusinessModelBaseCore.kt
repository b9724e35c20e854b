/*
 * Keeps the latest multi-user video dating key info snapshot for a room, updates it from incoming
 * protocol envelopes and spreads each change to the other room components. Raw bytes from
 * onReceive are parsed in onVideoProtocol; commands 500 and 502 convert the proto key info into a
 * BaseVideoDatingKeyInfo, store it, and pass the previous and new snapshots to
 * onDispatcherKeyInfo. The dispatcher may drop an update through the checker filter. Otherwise it
 * injects guests, tracks the crown holder, posts events, and runs the game-status, live
 * start/stop, participant-count and seat checks in a fixed order. Lifecycle calls are forwarded to
 * four sub-cores supplied through setters, and onResume is throttled to once per second and
 * requests fresh key info. Switching between audio and video publishing is delegated to a
 * SyleVelVideoPublishSwitcher.
 */
package com.biz.love.multiplayer.coremodel

import com.cydemex.mobile.model.uid2
import android.widget.Toast
import video.dating.candidate.VideoDatingService
import app.channel.events.SeatApiImpl
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.biz.love.multiplayer.sylevel.model.SyleVelVideoPublishSwitcher
import com.biz.love.multiplayer.sylevel.model.LiveConfigParser
import com.biz.love.multiplayer.sylevel.model.MultiUserCounter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.cydemex.gameapi.SvcApp
import com.cydemex.gameapi.inner.SeatController
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate
import com.cydemex.mobile.util.MainHandler
import app.video.contributor.ContributorRankService
import video.dating.model.BaseVideoDatingKeyInfo
import video.dating.model.VideoCapInfo
import video.dating.model.VideoDatingGuestInfo
import events.InfoHolderArgs
import app.gameapi.GameApi
import guest.GuestSeatService
import io.reactivex.disposables.CompositeDisposable
import app.keyinfo.BaseKeyInfoRegistry
import app.live.LiveConfig
import app.live.PluginLiveServiceProxy
import app.log.LogFacade
import app.message.IntValueEventArgs
import app.model.ValueHolder
import app.plugin.event.PluginEventPoster
import proto.CapInfoProto
import app.proto.KeyInfo2
import app.proto.KeyInfoRequest
import app.proto.ProtoEnvelope
import app.live.event.LoadState
import app.live.event.ToggleState
import app.dreamer.live.LiveTeamController
import app.ui.ToastHelper
import app.video.wire.OutgoingPacket

/**
 * requestSender is used only by sendGetVideoKeyInfo. The four sub-cores stay null until their
 * setters run, and every use goes through a getter with a safe call, so a missing core simply
 * skips its share of the work.
 */
open class MultiLoveBusinessModelBaseCore(
    private val requestSender: VideoDatingCore.Sender
) : VideoDatingCore {
    private var mMultiLoveBusinessGuestCore: GuestSeatService? = null
    private var mLoveContributorCore: ContributorRankService? = null
    private var mLoveLiveCore: LiveTeamController? = null
    private var mLoveCandidateCore: VideoDatingService? = null
    /**
     * Holds the latest snapshot. It is replaced only when an envelope carries key info, cleared in
     * onCreate and onDestroy, and kept across onPause.
     */
    private var mVideoDatingKeyInfo: BaseVideoDatingKeyInfo? = null
    private var cameraTipOpenTag = false
    /**
     * A value of 0, the default, makes isVideoPlayerTag true. Any other value makes it false.
     */
    private var playModelTag = 0
    /**
     * Holds the seat state last seen by checkMePushOrLeaveSeat. Pause and destroy set it back to
     * false, so the next snapshot that puts me on a seat fires the push event again.
     */
    private var mMeOnSeatOld = false

    /**
     * 用于检查换头
     */
    private var mOldCrownUid: Long = 0
    /**
     * Each checkCrownUid shifts the new pair into the old pair before recomputing, so the old
     * values always trail by one snapshot. resetState sets all four to zero.
     */
    private var mNewCrownUid: Long = 0
    private var mOldLevel = 0
    private var mNewLevel = 0

    companion object

    /**
     * Records the time in milliseconds of the last onResume that did its work. onDestroy zeroes it
     * so the next resume is never throttled.
     */
    private var lastResumeTime: Long = 0

    // 离开候场后若既未主动离开也不在座位上，提示连线申请已被取消
    private val leaveCandidateTask = Runnable {
        val candidateCore = getMLoveCandidateCore()
        if ((candidateCore == null || !candidateCore.isLeaveCandidate()) && !isMeOnSeat) {
            ToastHelper.showToastFor("主持已取消您的连线申请", Toast.LENGTH_SHORT)
        }
        // The flag is cleared whether or not the toast was shown, so the next offline check starts
        // fresh. The task runs 500 ms after onOffline and is cancelled by onPause and onDestroy.
        val candidateCore2 = getMLoveCandidateCore()
        candidateCore2?.setLeaveCandidate(false)
    }

    /**
     * Set only on the start-live path and compared in checkKeyInfoForLiveStateChange. Because
     * getPlayType returns a fixed 8 here, the two values match after the first start.
     */
    private var lastPlayType: Int = 0

    private var disposables = CompositeDisposable()

    /**
     * Receives the current play type. A result of true turns on the key info filter in
     * onDispatcherKeyInfo, and null means the filter is off.
     */
    private var keyInfoChecker: ((Int) -> Boolean)? = null

    private val mOnMePushSeatEventRelay: BehaviorRelay<ToggleState> = BehaviorRelay.create()
    /**
     * Emits LoadState(uid, true) only when a different non-zero crown holder appears.
     */
    private val mCapShowRelay: BehaviorRelay<LoadState> = BehaviorRelay.create()

    /**
     * A value of -1 means no recorded seat. The start-live callback stores my position here, and
     * the stop-live callback that follows a play type change resets it to -1.
     */
    private var lastSeatPosition = -1
    private var mPublishModel: SyleVelVideoPublishSwitcher? = null


    init {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "init")
        // This is the only assignment of mPublishModel, so the fallback defaults in isVideoPublish
        // and isNoVideoPublish apply only if it were null.
        mPublishModel = SyleVelVideoPublishSwitcher()
    }

    /**
     * 使用 videoCapInfo 检查是否换头了
     */
    private fun checkCrownUid(keyInfo: BaseVideoDatingKeyInfo) {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "checkCrownUid mOldCrownUid:$mOldCrownUid ; mOldLevel:$mOldLevel ")
        // Shifts the pair and then recomputes it. Example: the previous new holder was 1001 at
        // level 2, and the new snapshot has a guest with userTag 1, uid 2002 and capLevel 3. The
        // old pair becomes 1001/2 and the new pair 2002/3, and because the uid differs, the relay
        // emits LoadState(2002, true).
        mOldCrownUid = mNewCrownUid
        mOldLevel = mNewLevel
        val guests = keyInfo.guests
        var guest: VideoDatingGuestInfo? = null
        /**
         * 找到换头的人
         */
        if (guests != null) {
            // The first guest in array order with userTag 1 and a positive uid wins. If none
            // matches, the new uid and level fall back to 0.
            for (i in guests.indices) {
                val g = guests[i]
                if (1 == g.userTag && g.uid2 > 0) {
                    guest = g
                    break
                }
            }
        }
        mNewCrownUid = guest?.uid2 ?: 0
        mNewLevel = guest?.videoCapInfo?.capLevel?.toInt() ?: 0
        LogFacade.info("MultiLoveBusinessModelBaseCore", "checkCrownUid mNewCrownUid:$mNewCrownUid ; mNewLevel:$mNewLevel ")
        // Nothing is emitted when the holder stays the same or drops to 0. After resetState,
        // though, the current holder emits again because the old uid is 0.
        if (mNewCrownUid > 0 && mOldCrownUid != mNewCrownUid) {
            mCapShowRelay.accept(LoadState(mNewCrownUid, true))
        }
    }

    /**
     * 检查多人连麦中的变化，需要停止重连的，停止重连，需要开始播放的，开始播放
     *
     * @param oldKeyInfo 旧的数据
     * @param newKeyInfo 新的数据
     */
    private fun checkKeyInfoForLiveStateChange(
            oldKeyInfo: BaseVideoDatingKeyInfo?,
            newKeyInfo: BaseVideoDatingKeyInfo?) {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "checkKeyInfoForLiveStateChange OK")
        // Looks up the logged-in user in both snapshots through the guest core. If that core is
        // null, both lookups return null and the stop-live branch runs. The !! operator throws if
        // the plugin model instance is null.
        val oldGuestInfo = findGuest(CydeMexGamePluginModel.instance!!.myUidIfLoggedIn, oldKeyInfo)
        val newGuestInfo = findGuest(CydeMexGamePluginModel.instance!!.myUidIfLoggedIn, newKeyInfo)
        if (playType != lastPlayType) {
            if (lastSeatPosition != myPosition) {
                // 类型去变化时需要停主播
                LogFacade.info("MultiLoveBusinessModelBaseCore", "stopLive~")
                getMLoveLiveCore()?.stopLive {
                    val meOnCandidate = getMLoveCandidateCore()?.meOnCandidate() ?: false
                    setLastSeatPosition(-1)
                    meOnCandidate
                }
            }

        }
        if (null != newGuestInfo && null == oldGuestInfo) {
            getMLoveLiveCore()?.startLive {
                LogFacade.info("MultiLoveBusinessModelBaseCore", "startLive")
                val pos = myPosition
                LogFacade.info("MultiLoveBusinessModelBaseCore", "startLive pos:$pos")
                setLastSeatPosition(pos)
                pos
            }
            // Updated right after startLive is called, not inside its callback.
            lastPlayType = playType
        } else if (null == newGuestInfo) {
            getMLoveLiveCore()?.stopLive {
                val meOnCandidate = getMLoveCandidateCore()?.meOnCandidate() ?: false
                LogFacade.info("MultiLoveBusinessModelBaseCore", "stopLive meOnCandidate:$meOnCandidate")
                meOnCandidate
            }
            LogFacade.info("MultiLoveBusinessModelBaseCore", "stopLive because newGuestInfo == null")
        }
    }

    private fun checkMePushOrLeaveSeat() {
        val meOnSeat = isMeOnSeat
        LogFacade.debugFormat("MultiLoveBusinessModelBaseCore", "checkMePushOrLeaveSeat meOnSeat:%b, mMeOnSeatOld:%b", meOnSeat, mMeOnSeatOld)
        // Acts only on a change of state. Example: a move from false to true calls onMePushOnSeat
        // once, and later snapshots that stay true do nothing until a false arrives.
        if (mMeOnSeatOld != meOnSeat) {
            if (meOnSeat) {
                this.onMePushOnSeat()
            } else {
                this.onMeLeaveSeat()
            }
            mMeOnSeatOld = meOnSeat
        }
    }

    private fun checkOpenLiveUserChange(
            oldKeyInfo: BaseVideoDatingKeyInfo?,
            newKeyInfo: BaseVideoDatingKeyInfo?) {
        // 如果不在开播中，不做处理
        if (SyleVelLiveBusinessModel.getInstance().myPosition <= 0) {
            LogFacade.info("MultiLoveBusinessModelBaseCore", "no living: no update config")
            return
        }
        val oldCount: Int = MultiUserCounter.countParticipants(oldKeyInfo)
        val newCount: Int = MultiUserCounter.countParticipants(newKeyInfo)
        // Only the participant counts are compared, so swapping one participant for another keeps
        // the count and skips the rebuild. The returned config is discarded here.
        if (oldCount != newCount) {
            LogFacade.info("MultiLoveBusinessModelBaseCore", "checkOpenLiveUserChange CurrentLiveUser changed, check config")
            buildLianmaiConfig()
        } else {
            LogFacade.info("MultiLoveBusinessModelBaseCore", "checkOpenLiveUserChange: no update config")
        }
    }

    private fun checkGameStatusChange(oldKeyInfo: BaseVideoDatingKeyInfo?, newKeyInfo: BaseVideoDatingKeyInfo?) {
        // A null snapshot counts as status 0. A move from 1 to 0 disables swipe-next, and other
        // transitions change nothing.
        val oldStatus = oldKeyInfo?.gameStatus ?: 0
        val newStatus = newKeyInfo?.gameStatus ?: 0
        if (newStatus == 1 && oldStatus == 0) {
        } else if (newStatus == 0 && oldStatus == 1) {
            CydeMexGamePluginModel.instance!!.isSwipeNextEnabled = false
        }
    }

    private fun findGuest(uid: Long, keyInfo: BaseVideoDatingKeyInfo?): VideoDatingGuestInfo? {
        return getMMultiLoveBusinessGuestCore()?.findGuestById(uid, keyInfo?.guests)
    }

    private fun notifyVideoDatingGuestInfoRelay(keyInfo: BaseVideoDatingKeyInfo) {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "notifyVideoDatingGuestInfoRelay：")
        // Notifies the registry first, then the default EventBus, and then logs each guest's uid
        // and seat.
        BaseKeyInfoRegistry.dispatchBaseKeyInfoChanged(keyInfo)
        EventBus.getDefault().post(keyInfo)
        keyInfo.guests?.let {
            var keyInfoStr = ""
            for (guest in it) {
                keyInfoStr = "$keyInfoStr[uid:${guest.uid2},seat:${guest.position}],"
            }
            LogFacade.info("MultiLoveBusinessModelBaseCore", "notifyVideoDatingGuestInfoRelay videoDatingKeyInfo:$keyInfoStr")
        }
    }

    private fun onMePushOnSeat() {
        LogFacade.debug("MultiLoveBusinessModelBaseCore", "onMeBePushOnSeat before")
        this.mOnMePushSeatEventRelay.accept(ToggleState(true))
    }

    private fun onMeLeaveSeat() {
        if (PluginLiveServiceProxy.isMeInChorus) {
            PluginLiveServiceProxy.leaveChorus()
        }
        this.mOnMePushSeatEventRelay.accept(ToggleState(false))
    }

    /**
     * Keeps the guests' order and count. A guest without capInfo gets a default CapInfoProto, so
     * every converted guest has a VideoCapInfo. The current play type is stamped onto the result.
     */
    private fun transformKeyInfo(keyInfo: KeyInfo2): BaseVideoDatingKeyInfo {
        val countdown = keyInfo.countdown
        val gameStatus = keyInfo.gameStatus
        val guests = keyInfo.guests
        val videoDatingGuest = Array(guests.size) { index ->
            val guestProto = guests[index]
            guestProto.let { guest ->
                val guestCapInfo = guest.capInfo ?: CapInfoProto()
                /** 以[VideoDatingGuestInfo]构造方法参数顺寻为准*/
                VideoDatingGuestInfo(
                        guest.uid,
                        guest.sex,
                        guest.amount,
                        guest.avatar,
                        guest.city,
                        guest.province,
                        guest.nick,
                        guest.position,
                        guest.userTag,
                        guest.topContributorAvatar,
                        guest.topContributorUid,
                        VideoCapInfo(guestCapInfo.capAr, guestCapInfo.capLevel, guestCapInfo.capRc)
                )
            }
        }

        return BaseVideoDatingKeyInfo(videoDatingGuest, gameStatus, countdown, this.playType)
    }

    private fun onVideoKeyInfoUpdateBroadcast(envelope: ProtoEnvelope?) {
        val oldKeyInfo = mVideoDatingKeyInfo
        envelope?.keyInfoResult?.keyInfo?.let {

            mVideoDatingKeyInfo = transformKeyInfo(it)
            LogFacade.info("MultiLoveBusinessModelBaseCore", "[set]mVideoDatingKeyInfo=$mVideoDatingKeyInfo")

        }


        mVideoDatingKeyInfo?.let {
            LogFacade.infoFormat("MultiLoveBusinessModelBaseCore", "onVideoKeyInfoUpdateBroadcast onTransformKeyInfo videoDatingGuestInfo: [%s]",
                    keyInfoToString(it))
        }

        onDispatcherKeyInfo(oldKeyInfo, mVideoDatingKeyInfo)
    }

    private fun onVideoKeyInfoUpdateResp(envelope: ProtoEnvelope?) {
        // Works like the broadcast handler but reads key info from keyInfoErrorResult, which is
        // the command 502 reply.
        val oldKeyInfo = mVideoDatingKeyInfo
        envelope?.keyInfoErrorResult?.keyInfo?.let {
            mVideoDatingKeyInfo = transformKeyInfo(it)
            LogFacade.info("MultiLoveBusinessModelBaseCore", "[set]mVideoDatingKeyInfo=$mVideoDatingKeyInfo")

        }
        mVideoDatingKeyInfo?.let {
            LogFacade.infoFormat("MultiLoveBusinessModelBaseCore", "onVideoKeyInfoUpdateResp onTransformKeyInfo videoDatingGuestInfo: [%s]",
                    keyInfoToString(it))
        }

        onDispatcherKeyInfo(oldKeyInfo, mVideoDatingKeyInfo)
    }

    /** 打印log print */
    fun keyInfoToString(videoDatingKeyInfo: BaseVideoDatingKeyInfo): String {
        // Used only for logging. If guests is null, only the game status is written.
        val strb = StringBuilder(128)
        strb.append("VideoDatingInfo :[")

        strb.append("game_status: ")
        strb.append(videoDatingKeyInfo.gameStatus)
        videoDatingKeyInfo.guests?.let { guests ->
            for (guest in guests) {
                strb.append("{")
                strb.append("uid: ")
                strb.append(guest.uid2)

                strb.append(" position: ")
                strb.append(guest.position)

                strb.append(" nickname: ")
                strb.append(guest.nick)

                strb.append(" diamond: ")
                strb.append(guest.uid)

                strb.append(" contributor: ")
                strb.append(guest.topContributorUid)

                strb.append(" user_tag: ")
                strb.append(guest.userTag)

                strb.append(" deadStatus: ")
                strb.append(guest.deadStatus)
                strb.append("}")
            }
        }

        strb.append("]")

        return strb.toString()
    }

    /** 开播连麦用户变化时更新连麦参数 */
    open fun buildLianmaiConfig(): LiveConfig {
        // Fills a new LiveConfig from the proxy's multi-user config on every call. It is open, so
        // subclasses may change the result.
        val config = LiveConfig();
        LiveConfigParser.parseToLiveConfig(config, PluginLiveServiceProxy.getMFMultiUserLianmaiConfig())
        return config
    }

    fun isKeyInfoCheckerOpen(): Boolean {
        val type = playType
        LogFacade.debug("MultiLoveBusinessModelBaseCore", "isOpenKeyInfoChecker type=$type")
        // If no checker is set, this returns false and the filter stays off.
        return keyInfoChecker?.invoke(type) ?: false
    }

    val isMeOnSeat: Boolean
        get() {
            val position = myPosition
            // Returns true for any position except -1, including 0. myPosition is -1 when the
            // guest core is missing.
            return position != -1
        }


    /**
     * Clears only the crown tracking. It is called on pause, resume and destroy.
     */
    fun resetState() {
        mNewCrownUid = 0
        mOldCrownUid = 0
        mOldLevel = 0
        mNewLevel = 0
    }
    fun setLastSeatPosition(position:Int){
        lastSeatPosition = position
    }

    override fun getGameStatus(): Int {
        return mVideoDatingKeyInfo?.gameStatus ?: 0
    }
    override fun getMLoveCandidateCore() = mLoveCandidateCore
    override fun getMLoveContributorCore() = mLoveContributorCore
    override fun getMLoveLiveCore() = mLoveLiveCore
    override fun getMMultiLoveBusinessGuestCore() = mMultiLoveBusinessGuestCore
    override fun getMultiVideoKeyInfoReq(): OutgoingPacket {
        // Builds a new request envelope with command 501, flag 1, the plugin model's sub sid (the
        // !! throws if the model is missing) and its platform info. The packet is addressed to the
        // VideoDating app id with uri 501.
        val request = ProtoEnvelope()
        request.keyInfoRequest = KeyInfoRequest()
        request.cmd = 501
        request.flag = 1
        request.subSid = CydeMexGamePluginModel.instance!!.subSid
        request.platformInfo = CydeMexGamePluginModel.instance?.platformInfo
        return OutgoingPacket(SvcApp.VideoDating.appid, 501, request)
    }
    val myPosition: Int
        get() = getMMultiLoveBusinessGuestCore()?.myPosition ?: -1
    override fun getNewCrownUid() = mNewCrownUid
    override fun getNewLevel() = mNewLevel
    override fun getOldCrownUid() = mOldCrownUid
    override fun getOldLevel() = mOldLevel
    override fun getOnMePushSeatEventRelay(): Relay<ToggleState> = mOnMePushSeatEventRelay
    /**
     * Fixed at 8 here, so the filter branch in onDispatcherKeyInfo is always considered unless a
     * subclass overrides this.
     */
    override fun getPlayType(): Int = 8
    override fun getVideoDatingKeyInfo(): BaseVideoDatingKeyInfo? {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "[get]mVideoDatingKeyInfo=$mVideoDatingKeyInfo")
        return mVideoDatingKeyInfo
    }

    override fun isCameraTipOpenTag(): Boolean {
        return cameraTipOpenTag
    }

    override fun isGamePlaying(): Boolean {
        // Only game status 1 counts as playing, and a missing snapshot gives 0.
        val is1 = 1 == gameStatus
        LogFacade.info("MultiLoveBusinessModelBaseCore", "isGamePlaying:$is1")
        return is1
    }

    override fun isMvp(uid: Long): Boolean {
        return getMMultiLoveBusinessGuestCore()?.isMvp(uid) ?: false
    }

    override fun isNoVideoPublish(): Boolean {
        return mPublishModel?.isNoVideoPublish() ?: false
    }

    override fun isVideoPlayerTag(): Boolean {
        return playModelTag == 0
    }

    override fun isVideoPublish(): Boolean {
        return mPublishModel?.isVideoPublish() ?: true
    }

    override fun onCreate() {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "onCreate")
        LogFacade.info("MultiLoveBusinessModelBaseCore", "mVideoDatingKeyInfo=null")
        // Clears the snapshot, then creates the sub-cores in the order guest, candidate, live,
        // contributor. After that it registers SeatApiImpl and initialises the seat controller;
        // the cast throws if innerApi is not a SeatController.
        mVideoDatingKeyInfo = null
        getMMultiLoveBusinessGuestCore()?.onCreate()
        getMLoveCandidateCore()?.onCreate()
        getMLoveLiveCore()?.onCreate()
        getMLoveContributorCore()?.onCreate()
        (GameApi.innerApi as SeatController).apply {
            register(SeatApiImpl())
            init()
        }
    }

    override fun onDestroy() {
        keyInfoChecker =  null
        lastResumeTime = 0
        LogFacade.info("MultiLoveBusinessModelBaseCore", "onDestroy")
        // Cancels the pending leave-candidate toast. The live stop below reads isMeOnSeat from the
        // guest core, so it runs before that core's onDestroy.
        MainHandler.removeCallbacks(leaveCandidateTask)
        if (isMeOnSeat) {
            LogFacade.info("MultiLoveBusinessModelBaseCore", "#onDestroy meOnSeat")
            getMLoveLiveCore()?.stopLive {
                val meOnCandidate = getMLoveCandidateCore()?.meOnCandidate() ?: false
                LogFacade.info("MultiLoveBusinessModelBaseCore", "#onDestroy stopLive meOnCandidate:$meOnCandidate")
                meOnCandidate
            }
        }
        LogFacade.info("MultiLoveBusinessModelBaseCore", "mVideoDatingKeyInfo=null")
        mVideoDatingKeyInfo = null
        mMeOnSeatOld = false
        // The sub-cores are torn down in the same order they were created. The crown state is then
        // reset and the seat controller uninitialised.
        getMMultiLoveBusinessGuestCore()?.onDestroy()
        getMLoveCandidateCore()?.onDestroy()
        getMLoveLiveCore()?.onDestroy()
        getMLoveContributorCore()?.onDestroy()
        resetState()
        (GameApi.innerApi as SeatController).unInit()
    }

    override fun onDispatcherKeyInfo(oldKeyInfo: BaseVideoDatingKeyInfo?, newKeyInfo: BaseVideoDatingKeyInfo?) {
        // The update is dropped completely when the checker is on and
        // BaseVideoDatingKeyInfoChecker reports a hit: no events are posted and no live or seat
        // checks run. The caller has already stored the new snapshot, so the stored value moves
        // ahead even when the dispatch is dropped.
        if (playType == 8) {
            val openKeyInfoChecker = isKeyInfoCheckerOpen()
            val isKeyInfoChanged = BaseVideoDatingKeyInfoChecker.isKeyInfoChanged(oldKeyInfo, newKeyInfo)

            LogFacade.debug("MultiLoveBusinessModelBaseCore", "【keyInfo 过滤】【多人视频】 开关是否打开=$openKeyInfoChecker 是否命中过滤=$isKeyInfoChanged")
            if (openKeyInfoChecker && isKeyInfoChanged) {
                LogFacade.info("MultiLoveBusinessModelBaseCore", "【keyInfo 过滤】【多人视频】 命中过滤")
                return
            }
        }

        LogFacade.info("MultiLoveBusinessModelBaseCore", "onDispatcherKeyInfo")

        if (newKeyInfo != null) {
            // When a snapshot shows the game in progress (status 1) with no active countdown, the
            // everybody-love and nobody-love uids and animations on the SyleVel model are cleared.
            if (newKeyInfo.gameStatus == 1 && !SyleVelLiveBusinessModel.getInstance().isCountdownActive()) {
                LogFacade.info("MultiLoveBusinessModelBaseCore", "onDispatcherKeyInfo newKey is ongoing and no countdown")
                SyleVelLiveBusinessModel.getInstance().resetEverybodyLoveUid()
                SyleVelLiveBusinessModel.getInstance().resetNobodyLoveUid()
                SyleVelLiveBusinessModel.getInstance().clearNobodyLoveAnim()
                SyleVelLiveBusinessModel.getInstance().clearEverybodyLoveAnim()
            }

            val guests = newKeyInfo.guests
            // Guests are injected before the live and seat checks below read myPosition from the
            // guest core.
            guests?.let {
                getMMultiLoveBusinessGuestCore()?.injectGuest(it)
            }
            checkCrownUid(newKeyInfo)
        }
        // These events are posted even when newKeyInfo is null. The plugin bus receives the plugin
        // model's own keyInfo, not this snapshot.
        PluginEventPoster.postEvent(OnVideoDatingKeyInfoUpdate())

        CydeMexGamePluginModel.instance?.keyInfo?.let {
            (EventApi.getPluginBus("yylovemodel") as EventBus).post(InfoHolderArgs(it))
        }
        // This order matters. Live start/stop updates lastSeatPosition and lastPlayType before the
        // config check runs, the seat event follows, and listeners are notified only after all
        // state has been updated.
        checkGameStatusChange(oldKeyInfo, newKeyInfo)
        checkKeyInfoForLiveStateChange(oldKeyInfo, newKeyInfo)
        checkOpenLiveUserChange(oldKeyInfo, newKeyInfo)
        checkMePushOrLeaveSeat()
        newKeyInfo?.let { videoDatingKeyInfo ->
            notifyVideoDatingGuestInfoRelay(videoDatingKeyInfo)
        }

    }

    override fun onLine() {
        // Stores a plugin data flag, shows the entered-waiting toast, posts the play type on the
        // default bus and posts ValueHolder(1) to the plugin.
        CydeMexGamePluginModel.instance?.setPluginData("0133")
        ToastHelper.showToastFor("您已成功进入候场", Toast.LENGTH_SHORT)
        EventBus.getDefault().post(IntValueEventArgs(this.playType))
        PluginEventPoster.postEvent(ValueHolder(1))
    }

    override fun onOffline() {
        // The check runs 500 ms later, so onPause or onDestroy can still cancel it.
        MainHandler.postDelayed(leaveCandidateTask, 500L)
    }


    override fun onPause() {
        // Cancels the pending toast, resets seat edge tracking and crown state, and forwards
        // onPause to the sub-cores. The snapshot is kept.
        LogFacade.info("MultiLoveBusinessModelBaseCore", "onPause")
        MainHandler.removeCallbacks(leaveCandidateTask)
        mMeOnSeatOld = false
        getMMultiLoveBusinessGuestCore()?.onPause()
        getMLoveCandidateCore()?.onPause()
        getMLoveLiveCore()?.onPause()
        getMLoveContributorCore()?.onPause()
        resetState()
    }

    override fun onReceive(type: Int, rawData: ByteArray) {
        // Parses the data here first, then passes the raw bytes and type to the candidate and
        // contributor cores only.
        onVideoProtocol(rawData)
        getMLoveCandidateCore()?.onReceive(type, rawData)
        getMLoveContributorCore()?.onReceive(type, rawData)
    }

    override fun onResume() {
        val now = System.currentTimeMillis()
        // lastResumeTime starts at 0, so the first call always proceeds. Example: resumes at
        // 10,000 and 10,600 ms leave the second one ignored (600 is not above 1000), while a
        // resume at 11,200 proceeds. A proceeding resume resets crown state, requests fresh key
        // info and then resumes the sub-cores.
        if (now - lastResumeTime > 1000) {
            lastResumeTime = now
            LogFacade.info("MultiLoveBusinessModelBaseCore", "onResume")
            resetState()
            sendGetVideoKeyInfo()
            getMMultiLoveBusinessGuestCore()?.onResume()
            getMLoveCandidateCore()?.onResume()
            getMLoveLiveCore()?.onResume()
            getMLoveContributorCore()?.onResume()
        }

    }

    override fun onVideoProtocol(data: ByteArray) {
        try {
            // Commands other than 500 and 502 are ignored. Any Throwable, whether from parsing or
            // from the dispatch that follows, is logged and swallowed.
            val envelope = parseFrom(data) as ProtoEnvelope
            when (envelope.cmd) {
                500 -> onVideoKeyInfoUpdateBroadcast(envelope)
                502 -> onVideoKeyInfoUpdateResp(envelope)
                else -> {
                }
            }
        } catch (t: Throwable) {
            LogFacade.errorWithThrowable("MultiLoveBusinessModelBaseCore", "onVideoProtocol error.", t)
        }
    }

    override fun parseFrom(data: ByteArray): Any {
        return ProtoEnvelope.parseFrom(data)
    }

    override fun requestKeyInfo() {

    }

    override fun sendGetVideoKeyInfo() {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "sendGetVideoKeyInfo")
        // Property access calls getMultiVideoKeyInfoReq, which builds a new packet each time.
        val reqPkt = multiVideoKeyInfoReq
        LogFacade.info("MultiLoveBusinessModelBaseCore", "sendGetVideoKeyInfo appid :${reqPkt.appId}" +
                " ;uri:${reqPkt.uri} ;msg: ${reqPkt.msg}")
        requestSender.send(reqPkt)
    }

    override fun sendJoinVideoDatingReq(imgUrl: String, seatId: Int, seatIdChanged: Boolean) {
        // The callback reads playModelTag when it runs. On success with a non-zero tag, it resets
        // the tag to 0 and switches to audio publishing. On success with tag 0 it switches to
        // video publishing. On any non-zero code it resets the tag and switches to video
        // publishing.
        getMLoveCandidateCore()?.joinVideoDating(imgUrl, seatId, seatIdChanged) { code, msg ->
            if (code == 0) {
                if (!isVideoPlayerTag) {
                    setPlayModelTag(0)
                    switchAudioPublish()
                } else {
                    switchVideoPublish()
                }
            } else {
                setPlayModelTag(0)
                switchVideoPublish()
            }
        }
    }

    override fun sendQuitVideoDatingReq(position: Int) {
        getMLoveCandidateCore()?.quitVideoDating(position)
    }

    override fun sendVerifyOrBeautify(type: Int) {
        // Two readiness checks run in order, each showing its own toast and returning.
        // handleLiveLink(true, type) is called only when both pass.
        if (!PluginLiveServiceProxy.isMelveTecPluginActived()) {
            ToastHelper.showToastFor("开播业务启动中，请稍后再试", Toast.LENGTH_SHORT)
            return
        } else if (!PluginLiveServiceProxy.isThunderInited()) {
            ToastHelper.showToastFor("音视频业务启动中，请稍后再试", Toast.LENGTH_SHORT)
            return
        }
        SyleVelLiveBusinessModel.getInstance().handleLiveLink(true, type)

    }


    override fun setMLoveCandidateCore(candidateCore: VideoDatingService?) {
        mLoveCandidateCore = candidateCore
    }

    override fun setMLoveContributorCore(contributorCore: ContributorRankService?) {
        mLoveContributorCore = contributorCore
    }

    override fun setMLoveLiveCore(liveCore: LiveTeamController?) {
        mLoveLiveCore = liveCore
    }

    override fun setMMultiLoveBusinessGuestCore(guestCore: GuestSeatService?) {
        mMultiLoveBusinessGuestCore = guestCore
    }

    override fun setOpenCameraTipTag(openCameraTipTag: Boolean) {
        this.cameraTipOpenTag = openCameraTipTag
    }

    override fun setOpenKeyInfoChecker(checker: ((Int) -> Boolean)?) {
        // Passing null turns the key info filter off.
        keyInfoChecker = checker
    }

    override fun setPlayModelTag(tag: Int) {
        this.playModelTag = tag
    }

    override fun getCapShowRelay(): Relay<LoadState> = mCapShowRelay

    override fun switchAudioPublish() {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "switchAudioPublish")
        mPublishModel?.switchNoVideoPublish()
    }

    override fun switchVideoAndAudioPublish() {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "switchVideoAndAudioPublish")
        // Delegates the toggle to the switcher's triggerSwitch.
        mPublishModel?.triggerSwitch()
    }

    override fun switchVideoPublish() {
        LogFacade.info("MultiLoveBusinessModelBaseCore", "switchVideoPublish")
        mPublishModel?.switchVideoPublish()
    }
}
