/*
 * Holds one process-wide record of the current channel (sid, subSid, asid), the join type and
 * transmit-channel readiness, and turns join, quit, kick and login events into ChannelApi calls
 * and NotificationCenter callbacks. joinChannel and joinChannelByKickMulti first quit any stored
 * channel, then store the new ids, then ask ChannelApi to join. onJoinChannelSucceeded later
 * overwrites the ids with the server's values and starts the enter timer. A zero sid together with
 * a zero subSid means no channel is stored, which is what lets quitChannel be called repeatedly.
 * initialize registers with NotificationCenter and release removes it, and both clear the stored
 * channel state.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.util.StringUtils
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.channel.ChannelStyle
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.yylove.yysdkpackage.svc.SvcApiCallback
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.duowan.cydemex.yysdkpackage.MicOperationModel
import com.duowan.cydemex.yysdkpackage.NativeParams
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

object GameLogic : LoginApiCallback.LoginSuccess, SvcApiCallback.SvcReady, EventCompat {

    /**
     * Set to EUser by assignmentValues and to null by resetValues.
     */
    private var mRole: Types.TRoler? = null
    private var mJoinType = Types.EJoinRoomType.EJoinRoomNone
    private var mSid = 0L
    private var mSubSid = 0L
    private var mASid = 0L
    /**
     * Becomes true only in onSvcReady. initialize, release and login3rdParty clear it, and
     * isServerReady also requires a logged-in user.
     */
    private var mTransmitChannelReady = false
    private val TAG = "GameLogic"

    private var handsFree = false

    private var engagementModel: LoveEngagementModel? = null
    /**
     * Wall-clock milliseconds recorded at the latest onJoinChannelSucceeded. setMStartEnterTime
     * can overwrite it, and resetValues leaves it unchanged.
     */
    private var mStartEnterTime = 0L
    /**
     * This is a one-shot value, because reading statisticsJoinType clears it.
     */
    private var mStatisticsJoinType: String? = null

    @JvmStatic
    val isHandsFree: Boolean
        get() = handsFree

    @JvmStatic
    fun setHandsFree(handsFree: Boolean) {
        this.handsFree = handsFree
    }

    fun initialize() {
        MLog.info(TAG, "initialize called")
        // Clearing readiness here keeps isServerReady false until onSvcReady fires again.
        mTransmitChannelReady = false
        NotificationCenter.addObserver(this)
        resetValues()
        onEventBind()
    }

    fun release() {
        MLog.info(TAG, "release called")
        mTransmitChannelReady = false
        NotificationCenter.removeObserver(this)
        onEventUnBind()
        resetValues()
    }

    /**
     * Zeroing sid and subSid is the state hasQuitChannel checks, so quitChannel returns early
     * after this runs. mASid and mStartEnterTime are kept.
     */
    private fun resetValues() {
        MLog.info(TAG, "resetValues called")
        mSid = 0L
        mSubSid = 0L
        mASid = 0L
        mRole = null
        mJoinType = Types.EJoinRoomType.EJoinRoomNone
    }

    fun joinChannel(sid: Long, subSid: Long, pwd: String, joinType: Types.EJoinRoomType) {
        MLog.info(TAG, "joinChannel called sid: %d  subSid: %d  joinType:%d", sid, subSid, joinType.value)
        // A real rejoin happens only when sid or subSid changes. Rejoining the stored pair
        // re-sends the success notification with the new joinType without storing it. For example,
        // while at sid 100 / subSid 200, joinChannel(100, 200, ...) makes no ChannelApi call.
        if (sid != mSid || subSid != mSubSid) {
            MLog.info(TAG, "join different channel")
            // This must run before assignmentValues: quitChannel reports using the old join type
            // and then resets the ids, so the reverse order would report the wrong channel and
            // erase the new ids.
            quitChannel()
            assignmentValues(sid, subSid, joinType)
            joinChannelWithPwd(sid, subSid, pwd)
        } else {
            MLog.info(TAG, "join same channel")
            MLog.info(TAG, "joinChannel called -> send onJoinChannelSuccessNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.JoinChannelSuccessNotification::class.java)
                .onJoinChannelSuccessNotification(joinType)
        }
    }


    /**
     * Always quits and rejoins, even for the stored channel, and records the join as
     * EJoinRoomDefault.
     */
    fun joinChannelByKickMulti(sid: Long, ssid: Long, mMultiKickContext: ByteArray) {
        MLog.info(TAG, "joinChannelByKickMulti called")
        quitChannel()
        assignmentValues(sid, ssid, Types.EJoinRoomType.EJoinRoomDefault)
        // Passes the fields just stored, which equal sid and ssid.
        ChannelApi.joinChannelByKickMulti(mSid, mSubSid, mMultiKickContext)
        MediaWatchApi.changeVideoBroadCastGroup(NativeParams.mediaAppId, NativeParams.mediaAppId.toLong())
    }

    private fun assignmentValues(sid: Long, subSid: Long, joinType: Types.EJoinRoomType) {
        MLog.info(TAG, "assignmentValues called sid:%d, subSid:%d, joinType:%d", sid, subSid, joinType.value)
        mRole = Types.TRoler.EUser
        mSid = sid
        mSubSid = subSid
        mJoinType = joinType
    }


    private fun joinChannelWithPwd(sid: Long, ssid: Long, pwd: String) {
        var pwd = pwd
        if (StringUtils.isNullOrEmpty(pwd)) {
            pwd = ""
        }
        ChannelApi.joinChannel(sid, ssid, pwd)
        MediaWatchApi.changeVideoBroadCastGroup(NativeParams.mediaAppId, NativeParams.mediaAppId.toLong())
    }

    fun quitChannel() {
        // Returns at once when no channel is stored, so the report, quit notification,
        // leaveChannel and mic close happen once per channel.
        if (hasQuitChannel()) {
            return
        }
        MLog.info(TAG, "quitChannel called")
        // Reporting has to come before resetValues because it reads mSubSid and mJoinType.
        reportIfNeed()
        resetValues()
        MLog.info(TAG, "quitChannel called -> send onQuitChannelNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.QuitChannelNotificationCallback::class.java).onQuitChannelNotification()
        ChannelApi.leaveChannel()
        openMic(false)
    }

    private fun reportIfNeed() {
        // Only default joins with a positive subSid are reported. Without an engagement model, the
        // compere uid falls back to 0.
        if (mSubSid > 0 && mJoinType === Types.EJoinRoomType.EJoinRoomDefault) {
            obtainLoveEngagementModel()
            StatisticReport.statReportChannelDetail(engagementModel?.compereUid ?: 0L)
        }
    }

    /**
     * Unlike quitChannel, this leaves without reporting, sending the quit notification or closing
     * the mic, and it calls leaveChannel before the ids are cleared.
     */
    fun onJoinChannelMultiKick() {
        MLog.info(TAG, "onJoinChannelMultiKick called")
        ChannelApi.leaveChannel()
        resetValues()
    }

    /**
     * The server's ids replace the ones stored by assignmentValues. mJoinType keeps the value from
     * the join request and is sent with the notification.
     */
    fun onJoinChannelSucceeded(asid: Long, sid: Long, subSid: Long) {
        MLog.info(TAG, "onJoinChannelSucceeded called")
        mASid = asid
        mSid = sid
        mSubSid = subSid
        val now = System.currentTimeMillis()
        mStartEnterTime = now
        MLog.info(TAG, "onJoinChannelSucceeded called -> send onJoinChannelSuccessNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.JoinChannelSuccessNotification::class.java)
            .onJoinChannelSuccessNotification(mJoinType)
    }

    fun onKickedByOtherClient(reason: Types.TKickOffReason) {
        MLog.info(TAG, "onKickedByOtherClient called reason:$reason")
        quitChannel()
        SwitchManager.setUserLoginOut(true)
    }

    val startEnterTime: Long
        get() = mStartEnterTime

    val statisticsJoinType: String?
        get() {
            val joinType = StringBuilder()
            joinType.append(mStatisticsJoinType)
            saveStatisticsJoinType(null)
            return joinType.toString()
        }

    val isMicOpened: Boolean
        get() {
            // Queried live from MediaWatchApi on each read, not cached.
            val micOpen = MediaWatchApi.isMicOpen()
            MLog.info(TAG, "isMicOpened called isMicOpen:$micOpen")
            return micOpen
        }

    fun openMic(isOpen: Boolean) {
        MLog.info(TAG, "openMic called isOpen:$isOpen")
        if (isOpen) {
            MicOperationModel.getInstance().openMic()
        } else {
            MicOperationModel.getInstance().closeMic()
        }
    }

    fun logout() {
        // The quit runs first, so observers get the quit notification before the logout
        // notification.
        quitChannel()
        SwitchManager.setUserLoginOut(true)
        MLog.info(TAG, "logout called -> send onLogoutNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.LogoutNotificationCallback::class.java).onLogoutNotification()
    }

    override fun onSvcReady() {
        MLog.info(TAG, "onSvcReady called")
        mTransmitChannelReady = true
        queryInitInfo()
    }

    override fun onLoginSuccess(uid: Long) {
        queryInitInfo()
        MLog.info(TAG, "onLoginSuccess called -> send onLoginSucceccedNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.LoginNotificationCallback::class.java)
            .onLoginSucceccedNotification()
    }

    private fun queryInitInfo() {
        // Needs both onSvcReady and a logged-in user. Because onSvcReady and onLoginSuccess both
        // call this, whichever of the two arrives second triggers the query.
        if (isServerReady) {
            MLog.info(TAG, "queryInitInfo called")
            FriendTemplateServiceModel.getInstance()?.queryFreezeStatus()
            MLog.info(TAG, "queryInitInfo called -> send onQueryInitInfoNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.QueryInitInfoNotificationCallback::class.java).onQueryInitInfoNotification()
        }
    }

    val isServerReady: Boolean
        get() = mTransmitChannelReady && LoginApi.isUserLogin

    /**
     * Renamed on the JVM so the getter does not clash with getChannelInfo() below, which returns
     * the same value.
     */
    @get:JvmName("channelInfoValue")
    val channelInfo: Types.SChannelInfo
        get() {
            val channelInfo = ChannelApi.getChannelInfoList().getCurrentChannelInfo()

            val info = Types.SChannelInfo()
            // The current channel's ssid fills sid.
            info.sid = channelInfo.ssid
            info.hasPassword = channelInfo.hasPassword
            info.name = channelInfo.name
            info.logoUrl = channelInfo.logo
            // The online count uses ChannelApi.subSid, not the stored mSubSid.
            info.userCount = ChannelApi.channelInfoList.getOnlineCountBySubSid(ChannelApi.subSid).toLong()
            val style = channelInfo.style
            // Admin maps to the chairman style, and any style other than Free, Admin or MicQueue
            // maps to unknown.
            when (style) {
                ChannelStyle.Free -> info.style = Types.TChannelStyle.EChannelStyleFree
                ChannelStyle.Admin -> info.style = Types.TChannelStyle.EChannelStyleChairman
                ChannelStyle.MicQueue -> info.style = Types.TChannelStyle.EChannelStyleMicqueue
                else -> info.style = Types.TChannelStyle.EChannelStyleUnknown
            }
            MLog.info(TAG, "getChannelInfo %s", info.toString())
            return info
        }

    fun subchannelUpdated() {
        MLog.debug(TAG, "subchannelUpdated called: sub channel style changed, go on with join compere")
        NewMakeFriendsModel.getInstance()?.ensureCompereMicqueue()
    }

    fun onSubChannelChanged(isSuccess: Boolean, subSid: Long, errorCode: Int) {
        MLog.info(TAG, "onSubChannelChanged called  isSuccess:" + isSuccess + ",subSid:" + subSid + ", errorCode:" + errorCode)
        if (isSuccess) {
            MLog.info(TAG, "onSubChannelChanged called -> send onSubChannelChangedNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.SubChannelChangedNotificationCallback::class.java)
                .onSubChannelChangedNotification()
            // With a zero subSid, the notification has already gone out, but the stored id is kept
            // and sendUserEnter is skipped.
            if (0L != subSid) {
                mSubSid = subSid
                NewMakeFriendsModel.getInstance()?.sendUserEnter()
            }
        }
    }

    private fun hasQuitChannel(): Boolean {
        return mSid == 0L && mSubSid == 0L
    }

    fun getASid(): Long {
        return mASid
    }

    fun getChannelType(): Types.EJoinRoomType {
        return mJoinType
    }

    fun getMStartEnterTime(): Long {
        return mStartEnterTime
    }

    fun getChannelInfo(): Types.SChannelInfo = channelInfo

    /** The channel ids for the Kotlin callers that read them as properties. */
    val sid: Long
        /**
         * Renamed on the JVM to avoid clashing with getSid() below, and likewise for subSid with
         * getSubSid().
         */
        @JvmName("sidValue") get() = mSid

    val subSid: Long
        @JvmName("subSidValue") get() = mSubSid

    fun getSid(): Long {
        return mSid
    }

    fun getSubSid(): Long {
        return mSubSid
    }

    fun isInChannel(): Boolean {
        // Checks only subSid, so a stored sid with subSid 0 counts as out of the channel here,
        // while hasQuitChannel still treats it as joined.
        return mSubSid > 0
    }

    fun login3rdParty(name: String, password: String, token: String) {
        // Only clears readiness, so isServerReady stays false until the next onSvcReady.
        mTransmitChannelReady = false
    }

    override fun onEventBind() {

    }

    override fun onEventUnBind() {

    }

    fun saveStatisticsJoinType(statisticsJoinType: String?) {
        mStatisticsJoinType = statisticsJoinType
    }

    fun setMStartEnterTime(mStartEnterTime: Long) {
        this.mStartEnterTime = mStartEnterTime
    }

    private fun obtainLoveEngagementModel() {
        engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)
    }

}
