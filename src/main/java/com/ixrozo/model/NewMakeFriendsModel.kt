/*
 * Runs a room activity protocol over one service app: request methods build a FriendsTemplate
 * message tagged with a uri and send it through sendFriendsTemplateProto, and onReceive parses
 * incoming packets for the same app id and routes them by uri to handler methods. A request method
 * keeps the caller's callback as a weak reference in the companion object, and the matching
 * handler calls it with the response code and then clears it. Activity key info passes through
 * convertActivityModel and processActivityKeyInfo, which adjust role, countdowns and
 * notifications, before updateKeyInfo replaces the shared mActivityKeyInfo. A heartbeat timer
 * starts on a user-enter response or when self becomes compere, and is released on compere leave
 * or destroy. Each tick reports the current role and sex.
 */
package com.ixrozo.model

import com.duowan.cydemex.bizmodel.util.HeartbeatManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.channel.ChannelStyle
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import java.lang.ref.WeakReference

/**
 * All protocol state lives in the companion object, so it is shared by every instance and is kept
 * across onDestroy and a later onCreate. Only the heartbeat manager belongs to one instance.
 */
class NewMakeFriendsModel : BaseChannelModel() {

    private val mHeartbeatManager: HeartbeatManager

    init {
        // The lambda captures this instance, so each tick builds its heartbeat from the
        // companion's current mRole and a freshly read mSex. The manager exists from construction,
        // before onCreate runs.
        mHeartbeatManager = HeartbeatManager(logger) { this.sendHeartBeat() }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers this model with NotificationCenter for its whole lifetime. The matching
        // removeObserver call is in onDestroy.
        NotificationCenter.addObserver(this)
        MLog.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the timer here stops further heartbeats from a destroyed model.
        mHeartbeatManager.release()
        NotificationCenter.removeObserver(this)
        MLog.info(TAG, "onDestroy")
    }

    /**
     * Packets for another service app, or with null data, are ignored. Any exception thrown while
     * unpacking, parsing or handling is caught and logged, so one bad packet does not affect later
     * ones. A uri with no branch below is dropped without a log beyond the uri line.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        if (svcApp == SvcApp.MakeFriends.appid && rawData != null) {
            try {
                // unpackData is applied to the raw bytes before they are parsed as a
                // FriendsTemplate.
                val rawTemplate = Yyfriend.FriendsTemplate.parseFrom(unpackData(rawData))
                MLog.info(TAG, "onReceive uri = %d", rawTemplate.uri)

                when (rawTemplate.uri) {
                    802 -> //用户进入房间
                        handlerUserEnterResult(rawTemplate)
                    848 -> //主播上麦
                        handlerNewCompereOnlineResult(rawTemplate)
                    856 -> handlerActInfoBroadcast(rawTemplate)
                    808 -> //开启活动
                        handlerCreateActResult(rawTemplate)
                    857 -> //关键信息广播
                        handlerKeyInfoResult(rawTemplate)
                    850 -> //主播下麦
                        handlerCompereLeaveResult(rawTemplate)
                    822// 霸麦模式的切换
                    -> handlerCompereUpdateResult(rawTemplate)
                    820 -> //踢用户
                        handlerKickUserResult(rawTemplate)
                    824// 候选席
                    -> handlerCandidateSeatResult(rawTemplate)
                    942// 麦位装饰
                    -> handlerDecorationGetSeatBroadcastResult(rawTemplate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MLog.error(TAG, "onReceive error %s", e.message)
            }

        }
    }

    /**
     * Only the thunder-protected group id is forwarded from this broadcast. Other fields of the
     * activity info are not read.
     */
    private fun handlerActInfoBroadcast(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerActInfoBroadcast called")
        rawTemplate ?: return
        val resp = rawTemplate.activityInfoBroadcast ?: return
        // A broadcast tagged with a subchannel other than the one currently joined is dropped.
        if (rawTemplate.subchannel != ChannelApi.getSubSid()) {
            return
        }
        if (resp.newThunderProtectedGroupInfo != null) {
            MLog.info(TAG, "handlerActInfoBroadcast called -> send onThunderProtectUserNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.ThunderProtectUserNotification::class.java).onThunderProtectUserNotification(resp.newThunderProtectedGroupInfo.groupId)
        }
    }

    /**
     * Converts the seat-decoration broadcast with wrap and passes the result to the registered
     * SeatDecorationNotification observer.
     */
    private fun handlerDecorationGetSeatBroadcastResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerDecorationGetSeatBroadcastResult called")
        rawTemplate ?: return
        val resp = rawTemplate.changeDecorationGetSeatBroadcast ?: return
        val newCompereInfo = wrap(resp)
        MLog.info(TAG, "handlerDecorationGetSeatBroadcastResult called -> send onSeatDecorationNotification")
        NotificationCenter.getObserver(NativeMapModelCallback.SeatDecorationNotification::class.java).onSeatDecorationNotification(newCompereInfo)
    }

    private fun handlerCandidateSeatResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerCandidateSeatResult called")
        rawTemplate ?: return
        val resp = rawTemplate.compereSetCandidateSeatResp ?: return
        val errcode = resp.response.respCode
        // Reads the position as an unsigned 32-bit value, so a raw -1 becomes 4294967295 instead
        // of a negative long.
        val position = 0xffffffffL and resp.position.toLong()
        // The weak reference yields null if the caller has already been collected, and the result
        // is then dropped. The slot is cleared either way, so a callback hears at most one
        // response.
        val callback = mSendDragCandidateReqCallback?.get()
        callback?.sendDragCandidateReq(Types.TResponseCode.valueOf(errcode), position)
        mSendDragCandidateReqCallback = null
    }

    private fun handlerKickUserResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerKickUserResult called")
        rawTemplate ?: return
        val resp = rawTemplate.compereKickTheUserResq ?: return
        // A missing response object yields code -1, which is then passed to valueOf.
        val errcode = resp.response?.respCode?:-1
        val callback = mSendCompereKickUserReqCallback?.get()
        callback?.sendCompereKickUserReq(Types.TResponseCode.valueOf(errcode))
        mSendCompereKickUserReqCallback = null
    }

    private fun handlerCompereUpdateResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerCompereUpdateResult called")
        rawTemplate ?: return
        val resp = rawTemplate.compereUpdateHolingModeResp ?: return
        val errcode = resp.response.respCode
        val callback = mSendUpdateTakeSeatModeReqCallback?.get()
        callback?.sendUpdateTakeSeatModeReq(Types.TResponseCode.valueOf(errcode))
        mSendUpdateTakeSeatModeReqCallback = null
    }

    /**
     * Stops the heartbeat before anyone is notified, then posts a bus event whose flag is true
     * only when respCode equals kRespOK. After that, the waiting leave callback, if any, is
     * called.
     */
    private fun handlerCompereLeaveResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerCompereLeaveResult called")
        rawTemplate ?: return
        val resp = rawTemplate.compereLeaveResp ?: return
        val errcode = resp.response.respCode
        stopHeartBeat()
        MLog.info(TAG, "handlerCompereLeaveResult send LiveCallback_OnCompereLeave_EventArgs : %d", errcode)
        RxBus.getDefault().post(LiveCallback_OnCompereLeave_EventArgs(Types.TResponseCode.kRespOK.value == errcode))
        val callback = mCompereLevelCallback?.get()
        callback?.sendCompereLeaveReq(Types.TResponseCode.valueOf(errcode))
        mCompereLevelCallback = null
    }

    /**
     * Releases the same manager that onDestroy releases. A later startHeartBeatTimer call, from a
     * user-enter response or from becoming compere, drives it again.
     */
    private fun stopHeartBeat() {
        MLog.info(TAG, "stopHeartBeat called")
        mHeartbeatManager.release()
    }

    /**
     * The code comes from realProcessResult, which returns -1 when the packet or its
     * newCompereOnlineResp is missing. The callback gets that code even when the side effects were
     * skipped.
     */
    private fun handlerNewCompereOnlineResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerNewCompereOnlineResult called")
        val errcode = realProcessResult(rawTemplate);
        val callback = mNewCompereOnlineCallback?.get()
        callback?.sendNewCompereOnlineReq(Types.TResponseCode.valueOf(errcode))
        mNewCompereOnlineCallback = null
    }

    /**
     * Shares realProcessResult with the compere-online handler, so both responses are read from
     * newCompereOnlineResp and go through the same mic-queue check.
     */
    private fun handlerCreateActResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerCreateActResult called")
        val errcode = realProcessResult(rawTemplate);
        val callback = mSendStartCallback?.get()
        callback?.sendStartActivityReq(Types.TResponseCode.valueOf(errcode))
        mSendStartCallback = null
    }

    /**
     * Returns the server code unchanged, or -1 when there is nothing to read. The key info is
     * applied only on success.
     */
    private fun realProcessResult(rawTemplate: Yyfriend.FriendsTemplate?): Int {
        MLog.info(TAG, "realProcessResult called")

        rawTemplate ?: return -1
        val resp = rawTemplate.newCompereOnlineResp ?: return -1

        var errcode = resp.response.respCode
        // If no user holds position 0 of the mic queue, a leave request with no callback is sent
        // instead of applying the key info. This check runs before, and regardless of, the success
        // code.
        if (ChannelApi.getMicQueue().getUidOfMicQueueByPosition(0) <= 0) {
            sendCompereLeaveReq(null)
        } else if (errcode == Types.TResponseCode.kRespOK.value) {
            // The block runs only when the response carries key info. The mic is opened on any
            // success with an occupied mic queue, with or without key info.
            resp.activityKeyInfo?.apply {
                val (curServerTime, newCompereInfo) = convertActivityModel(resp.activityKeyInfo)
                // Passing false marks this as a non-initial packet, so thunder state changes
                // against the stored key info can raise notifications.
                processActivityKeyInfo(curServerTime, mActivityKeyInfo, newCompereInfo, false)
                updateKeyInfo(newCompereInfo)
            }
            GameLogic.openMic(true)
        }

        return errcode
    }

    /**
     * Stores the broadcast key info directly. The server time is discarded, and the serial, role
     * and countdown handling in processActivityKeyInfo is skipped.
     */
    private fun handlerKeyInfoResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        rawTemplate ?: return
        val resp = rawTemplate.keyInfoBroadcast ?: return
        resp.activityKeyInfo?.apply {
            val (_, newKeyInfo) = convertActivityModel(resp.activityKeyInfo)
            updateKeyInfo(newKeyInfo)
        }
    }

    private fun handlerUserEnterResult(rawTemplate: Yyfriend.FriendsTemplate?) {
        MLog.info(TAG, "handlerUserEnterResult called ")
        rawTemplate ?: return
        val resp = rawTemplate.userEnterResp ?: return

        val errcode = resp.response.respCode

        // The heartbeat starts at the server-given interval whatever the response code is.
        startHeartBeatTimer(resp.heartbeatInterval)

        if (errcode == Types.TResponseCode.kRespOK.value) {
            val actInfo = resp.activityKeyInfo

            val (curServerTime, newCompereInfo) = convertActivityModel(actInfo)
            // Passing true marks this as the initial packet, so thunder transitions are recorded
            // but do not fire change notifications.
            processActivityKeyInfo(curServerTime, mActivityKeyInfo, newCompereInfo, true)
            // At this point mActivityKeyInfo still holds the previous key info, because
            // updateKeyInfo runs only afterwards. The compere and status checked here are the ones
            // carried by this packet.
            if (newCompereInfo.compereInfo?.uid == LoginApi.uid) {
                // The mic is opened only when this packet names self as compere and its
                // activityStatus value is 1.
                if (newCompereInfo.activityStatus != null && newCompereInfo.activityStatus.value == 1) {
                    MLog.info(TAG, "sendUserEnter ack, self is compere, open mic")
                    GameLogic.openMic(true)
                }
            }

            // Stored only after processing, so processActivityKeyInfo and the checks above still
            // saw the previous key info as old state.
            updateKeyInfo(newCompereInfo)

            MLog.info(TAG, "handlerUserEnterResult called -> send onEnterGameSuccessNotification ")
            // Sent only on success. A failed enter leaves only the heartbeat running.
            NotificationCenter.getObserver(NativeMapModelCallback.EnterGameSuccessNotificationCallback::class.java).onEnterGameSuccessNotification()
        }
    }

    /**
     * Takes the server time from LoveEngagementModel when that model is registered, and otherwise
     * from the local clock. The same value is given to wrap and returned, so later countdown math
     * uses the instant the packet was converted against.
     */
    private fun convertActivityModel(sourceProto: Yyfriend.ActivityKeyInfo): Pair<Long, Types.SActivityKeyInfo> {
        var curServerTime = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)?.serverTime ?: System.currentTimeMillis()
        MLog.info(TAG, "curServerTime :" + curServerTime)
        val newProto = wrap(sourceProto, curServerTime)
        return Pair(curServerTime, newProto)
    }

    /**
     * Mutates both arguments: oldKeyInfo gets the new serial number, and newKeyInfo gets a
     * converted crystal deadline and grab-love status. It must run before updateKeyInfo so that
     * old and new are still distinct.
     */
    private fun processActivityKeyInfo(curServerTime: Long, oldKeyInfo: Types.SActivityKeyInfo, newKeyInfo: Types.SActivityKeyInfo, isInitPacakge: Boolean) {
        MLog.info(TAG, "processActivityKeyInfo called")
        // A new serial number resets mUserSelected. Copying the serial into the old info means the
        // reset happens once per serial.
        if (newKeyInfo.serialNo != oldKeyInfo.serialNo) {
            mUserSelected = 0
            oldKeyInfo.serialNo = newKeyInfo.serialNo
            MLog.info(TAG, "different serialNo, clear info")
        }

        var hasCompereInfo = newKeyInfo.compereInfo != null
        MLog.info(TAG, "processActivityKeyInfo  newKeyInfo has compere info ? %s", hasCompereInfo)

        // Runs before the guest check, so a role change to compere is already in place when seat
        // membership is tested below.
        processCompereInfo(newKeyInfo, oldKeyInfo)

        // Self counts as seated if its uid appears in either the guest seats or the extra seats.
        var isInGuestInfo = newKeyInfo.guestSeatInfo.any { it.uid == LoginApi.uid }
        var isInExtGuestInfo = newKeyInfo.extSeatInfo.any { it.uid == LoginApi.uid }

        // Only a guest who is in neither seat list drops back to user. Compere and user roles are
        // left as they are here.
        if (mRole == Types.TRoler.EGuest.value) {
            if (!isInGuestInfo && !isInExtGuestInfo) {
                mRole = Types.TRoler.EUser.value
            }
        }

        mLastCrystalSeatTime = 0L
        // This turns the absolute server deadline into a remaining duration, anchored to the local
        // receive time. For example, a deadline of 1000000060 at server time 1000000000 (seconds)
        // is stored as 60000 ms, and mLastCrystalSeatTime records the local clock. A deadline that is already
        // past stores 0. It mutates newKeyInfo in place.
        if (newKeyInfo.crystalSeizeDeadline > curServerTime) {
            mLastCrystalSeatTime = System.currentTimeMillis()
            newKeyInfo.crystalSeizeDeadline = (newKeyInfo.crystalSeizeDeadline - curServerTime) * 1000
        } else {
            mLastCrystalSeatTime = 0L
            newKeyInfo.crystalSeizeDeadline = 0L
        }

        // Missing grab-love info maps to 0, which matches no branch, so neither activity processor
        // runs.
        val grabActivityType = if (newKeyInfo.grabLoveActivityInfo == null) 0 else newKeyInfo.grabLoveActivityInfo.grabLoveType.toInt()
        when (grabActivityType) {

            2 -> processMidaTia(curServerTime, oldKeyInfo, newKeyInfo, isInitPacakge)
            3 -> processThrowThunder(curServerTime, oldKeyInfo, newKeyInfo, isInitPacakge)
        }
    }

    /**
     * 处理扔雷活动的状态变化
     */
    private fun processThrowThunder(curServerTime: Long, oldKeyInfo: Types.SActivityKeyInfo, newKeyInfo: Types.SActivityKeyInfo, isInitPacakge: Boolean) {
        // Returns at once without thunder info, which leaves grabLoveStatus and the stored
        // remaining times unchanged for this packet.
        var newThunderInfo = newKeyInfo.thunderInfo ?: return
        var newGrabLoveStatus = newKeyInfo.grabLoveActivityInfo?.grabLoveStatus?.toInt() ?: 0

        // Stores the status on the new info so that the next packet can compare against it once
        // this info becomes the stored one.
        newKeyInfo.grabLoveStatus = Types.TGrabLoveStatus.valueOf(newGrabLoveStatus)

        // Fires only on a non-initial packet whose status changes to 1. Staying at 1, or changing
        // to any other value, sends nothing.
        if (!isInitPacakge) {
            if (oldKeyInfo.grabLoveStatus.value != newGrabLoveStatus) {
                if (newGrabLoveStatus == 1) {
                    MLog.info(TAG, "processThrowThunder called -> send onThunderMakeCPNotification")
                    NotificationCenter.getObserver(NativeMapModelCallback.ThunderMakeCPNotification::class.java).onThunderMakeCPNotification()
                }
            }
        }

        // Records the times before the notifications below, so observers reading the rest-seconds
        // getters see this packet's values.
        recordTime(newKeyInfo)

        var newResult = newThunderInfo.questionResult.answerType
        var oldResult = if (isInitPacakge) null else oldKeyInfo.thunderInfo.questionResult.answerType
        var newQuestionId = newThunderInfo.questionInfo.id
        // A changed question id on a non-initial packet signals a new question.
        if (!isInitPacakge && oldKeyInfo.thunderInfo.questionInfo.id != newQuestionId) {
            MLog.info(TAG, "processThrowThunder called -> send onThunderPickQuestionNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.ThunderPickQuestionNotification::class.java).onThunderPickQuestionNotification()
        }

        var newGroupId = newThunderInfo.thunderGroupId
        // A new thunder group id counts as a throw only while the status is 1.
        if (!isInitPacakge && oldKeyInfo.thunderInfo.thunderGroupId != newGroupId && newGrabLoveStatus == 1) {
            MLog.info(TAG, "processThrowThunder called -> send onThunderThrowNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.ThunderThrowNotification::class.java).onThunderThrowNotification()
        }

        // Forwarded whenever a result is present, on initial packets too, so each packet that
        // carries the same result notifies again.
        val groupId = newThunderInfo.result
        if (groupId != null) {
            MLog.info(TAG, "processThrowThunder called -> send onThunderMateResultNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.ThunderMateResultNotification::class.java).onThunderMateResultNotification(groupId)
        }
    }

    /**
     * Remaining durations are stored together with the local time they were received. The getters
     * subtract the elapsed local seconds.
     */
    private fun recordTime(newKeyInfo: Types.SActivityKeyInfo) {
        // Both the thunder time and the grab-love time are paired with the local clock at receipt.
        // The getters below derive the seconds left from these pairs.
        currentThunderRemainTime = newKeyInfo.thunderInfo.remainTime
        thunderRemainTimestamp = System.currentTimeMillis()

        remainTimestamp = System.currentTimeMillis()
        grabLoveRemainTime = newKeyInfo.grabLoveActivityInfo.remainDuration
    }

    /**
     * Handles a compere change and a switch of self into the compere role. Nothing happens when
     * the new info has no compere or its uid is not positive.
     */
    private fun processCompereInfo(newKeyInfo: Types.SActivityKeyInfo, oldKeyInfo: Types.SActivityKeyInfo) {
        val newCompereInfo = newKeyInfo.compereInfo
        // The first key info of a fresh model, or one without a compere, leaves no previous compere.
        val oldCompereUid = oldKeyInfo.compereInfo?.uid ?: 0L
        if (newCompereInfo != null) {
            MLog.info(TAG, " newCompereInfo  uid :%d", newCompereInfo.uid)
            if (newCompereInfo.uid > 0) {
                MLog.info(TAG, " oldKeyInfo uid=%d, newKeyInfo uid=%d", oldCompereUid, newCompereInfo.uid)
                if (oldCompereUid != newCompereInfo.uid) {
                    MLog.info(TAG, "old compere uid=%d, new compere uid=%d", oldCompereUid, newCompereInfo.uid)
                    // A statistics report for the previous compere is sent only when one existed.
                    // The enter time is reset on every change of compere.
                    if (oldCompereUid != 0L) {
                        StatisticReport.statReportChannelDetail(oldCompereUid)
                    }
                    GameLogic.setMStartEnterTime(System.currentTimeMillis())
                }

                // The role is set and the heartbeat restarted only on the transition into compere,
                // so repeated packets naming self do not restart the timer.
                if (newKeyInfo.compereInfo.uid == LoginApi.uid) {
                    if (mRole != Types.TRoler.ECompere.value) {
                        mRole = Types.TRoler.ECompere.value
                        startHeartBeatTimer(10000)
                    }
                }
            }
        }
    }

    /**
     * Widens the interval to Long and passes it to the manager unchanged.
     */
    private fun startHeartBeatTimer(interval: Int) {
        MLog.info(TAG, "startHeartBeatTimer called ")
        mHeartbeatManager.startHeartBeatTimer(interval.toLong())
    }


    /**
     * Sends an empty enter request. No callback is kept, and the result arrives only through
     * onReceive.
     */
    fun sendUserEnter() {
        MLog.info(TAG, "sendUserEnter called ")
        val req = Yyfriend.FriendsTemplate()
        req.userEnterReq = Yyfriend.UserEnterReq()
        req.uri = 801
        sendFriendsTemplateProto(req)
    }

    /**
     * When the channel is not in mic-queue style, this only requests the style change and raises
     * no notification. The ready notification is raised only when the style already matches.
     */
    fun ensureCompereMicqueue() {
        if (GameLogic.getChannelInfo().style != Types.TChannelStyle.EChannelStyleMicqueue) {
            MLog.info(TAG, "join compere but not micqueue mode, try to change it")
            ChannelApi.getMicQueue().changeMicQueueStyle(ChannelApi.getTopSid(), ChannelApi.getSubSid(), ChannelStyle.MicQueue)
        } else {
            MLog.info(TAG, "ensureCompereMicqueue called -> send onReadyToJoinCompereNotification")
            NotificationCenter.getObserver(NativeMapModelCallback.ReadyToJoinCompereNotification::class.java).onReadyToJoinCompereNotification()
        }
    }

    /**
     * 开启活动
     */
    fun sendStartActivityReq(callback: NativeMapModelCallback.SendStartActivityReqCallback) {
        // Storing the callback replaces any earlier one still waiting, so only the latest caller
        // hears the response.
        MLog.info(TAG, "sendStartActivityReq called")
        mSendStartCallback = WeakReference(callback)

        if (isSelfInSeat()) {
            sendUserLeaveActivity()
        }
        var req = Yyfriend.FriendsTemplate()
        req.createActivityReq = Yyfriend.CreateActivityReq()
        req.uri = 807
        sendFriendsTemplateProto(req)
    }

    fun sendNewCompereOnlineReq(callback: NativeMapModelCallback.SendNewCompereOnlineReqCallback) {
        MLog.info(TAG, "sendNewCompereOnlineReq called")
        mNewCompereOnlineCallback = WeakReference(callback)

        if (isSelfInSeat()) {
            sendUserLeaveActivity()
        }

        val req = Yyfriend.FriendsTemplate()
        req.newCompereOnlineReq = Yyfriend.NewCompereOnlineReq()
        req.uri = 847
        sendFriendsTemplateProto(req)
    }

    /**
     * A null callback is allowed: the weak reference then yields null and the leave handler skips
     * the call. The mic queue is left and the mic closed before the request goes out.
     */
    fun sendCompereLeaveReq(callback: NativeMapModelCallback.SendCompereLeaveReqCallback?) {
        MLog.info(TAG, "sendCompereLeaveReq called")
        mCompereLevelCallback = WeakReference(callback)
        leaveMicQueue()

        GameLogic.openMic(false)
        val req = Yyfriend.FriendsTemplate()
        req.compereLeaveReq = Yyfriend.CompereLeaveReq()
        req.uri = 849
        sendFriendsTemplateProto(req)
    }

    /**
     * Every handled event ends by re-checking the channel style through ensureCompereMicqueue,
     * except a kick of self while self is compere of a started activity, which sends a leave
     * instead.
     */
    fun onMicQueueEvent(type: Types.TMicqueueEventType, uid: Long) {
        MLog.info(TAG, "onMicQueueEvent called with type\uff1a%d , uid:%d", type.value, uid)
        when (type) {
            Types.TMicqueueEventType.EMicqueueJoin -> {
                MLog.info(TAG, "compere join micqueue success")
                ensureCompereMicqueue()
            }
            Types.TMicqueueEventType.EMicqueueTop -> {
                MLog.info(TAG, "compere drag to top micqueue success")
                ensureCompereMicqueue()
            }
            Types.TMicqueueEventType.EMicqueueKick -> {
                if (uid == LoginApi.uid && mActivityKeyInfo.activityStatus == Types.TActivityStatus.EActivityStarted
                        && mActivityKeyInfo.compereInfo.uid == LoginApi.uid) {
                    MLog.info(TAG, "compere being kicked, stop activity")
                    sendCompereLeaveReq(null)
                } else {
                    MLog.info(TAG, "compere kick other top micqueue success")
                    ensureCompereMicqueue()
                }
            }
            Types.TMicqueueEventType.EMicqueueLeave, Types.TMicqueueEventType.EMicqueueTimeout -> {
                ensureCompereMicqueue()
            }
            Types.TMicqueueEventType.EMicqueueKickAll -> {
                // Self-compere during a started activity sends a leave, and the style check still
                // runs afterwards.
                if (mActivityKeyInfo.compereInfo.uid == LoginApi.uid && mActivityKeyInfo.activityStatus == Types.TActivityStatus.EActivityStarted) {
                    MLog.info(TAG, "clear micqueue event comes, and self is compere, try re-join compere again")
                    sendCompereLeaveReq(null)
                }
                ensureCompereMicqueue()
            }
            // The other mic-queue events need nothing from the compere.
            else -> {
            }
        }
    }

    /**
     * Leaves the mic queue of the top channel id.
     */
    private fun leaveMicQueue() {
        MLog.info(TAG, "leaveMicQueue called")
        ChannelApi.getMicQueue().sendLeaveMicQueue(ChannelApi.getTopSid())
    }

    private fun sendUserLeaveActivity() {
        MLog.info(TAG, "sendUserLeaveActivity called")
    }

    /**
     * Checks the stored key info, not any packet in flight, for self in the guest seats or the
     * extra seats.
     */
    private fun isSelfInSeat(): Boolean {
        var isInGuestSeat = mActivityKeyInfo.guestSeatInfo.any { it.uid == LoginApi.uid }
        if (!isInGuestSeat) {
            isInGuestSeat = mActivityKeyInfo.extSeatInfo.any { it.uid == LoginApi.uid }
            if (isInGuestSeat) {
                MLog.info(TAG, "isSelfInSeat called return inSeat:%s", isInGuestSeat)
                return isInGuestSeat
            }
        }
        MLog.info(TAG, "isSelfInSeat called return inSeat:%s", isInGuestSeat)
        return isInGuestSeat
    }


    /**
     * Returns the seconds left of the thunder countdown, never below 0.
     */
    fun getCurrentThunderRestSeconds(): Long {
        var remainTime = 0L
        if (currentThunderRemainTime > 0) {
            // For example, a stored 30 with 12 s elapsed gives 18. Once the elapsed time
            // reaches the stored value, the result is 0.
            val delta = (System.currentTimeMillis() - thunderRemainTimestamp) / 1000
            if (currentThunderRemainTime > delta) {
                remainTime = currentThunderRemainTime - delta
            }
        }
        MLog.info(TAG, "getCurrentThunderRestSeconds called remainTime = %d", remainTime)
        return remainTime
    }

    /**
     * Uses the same scheme as the thunder getter. Integer division truncates, so 1999 ms elapsed
     * counts as 1 s.
     */
    fun getCurrentActivityRestSeconds(): Long {
        var remainTime = 0L
        if (grabLoveRemainTime > 0) {
            val delta = (System.currentTimeMillis() - remainTimestamp) / 1000
            if (grabLoveRemainTime > delta) {
                remainTime = grabLoveRemainTime - delta
            }
        }
        MLog.info(TAG, "getCurrentActivityRestSeconds called remainTime = %d", remainTime)
        return remainTime
    }

    /**
     * The stored deadline is a remaining duration in ms, and adding the local receive time gives a
     * local expiry. For example, 60000 received at T and read at T+15000 gives 45. Once the expiry
     * has passed, the initial value is returned: 0 when a deadline is flagged and the least
     * crystal count is non-zero, otherwise -1.
     */
    fun getCrystalSeatRestSeconds(): Long {
        var restTime: Long = if (mActivityKeyInfo.hasCrystalSeizeDeadline && mActivityKeyInfo.leastCrystalCount != 0L) 0 else -1
        var nowTime = System.currentTimeMillis()
        if (mActivityKeyInfo.crystalSeizeDeadline + mLastCrystalSeatTime >= nowTime) {
            MLog.info(TAG, "deadline=%u, lastCrystalSeatTime=%u, nowTime=%u", mActivityKeyInfo.crystalSeizeDeadline, mLastCrystalSeatTime, nowTime)
            // Hitting the expiry on the exact millisecond clears the deadline flag and the crystal
            // count in the stored key info.
            if (mActivityKeyInfo.crystalSeizeDeadline + mLastCrystalSeatTime == nowTime) {
                mActivityKeyInfo.hasCrystalSeizeDeadline = false
                mActivityKeyInfo.leastCrystalCount = 0L
            }
            restTime = (mActivityKeyInfo.crystalSeizeDeadline + mLastCrystalSeatTime - nowTime) / 1000
        }
        MLog.info(TAG, "getCrystalSeatRestSeconds called remainTime = %d", restTime)
        return restTime
    }

    /**
     * The mode is sent by its value. The response is routed to handlerCompereUpdateResult.
     */
    fun sendUpdateTakeSeatModeReq(mode: Types.THolingMode, callback: NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback) {
        MLog.info(TAG, "sendUpdateTakeSeatModeReq called")
        mSendUpdateTakeSeatModeReqCallback = WeakReference(callback)
        val req = Yyfriend.FriendsTemplate()
        val holdingModeReq = Yyfriend.CompereUpdateHolingModeReq()
        holdingModeReq.holingMode = mode.value
        req.compereUpdateHolingModeReq = holdingModeReq
        req.uri = 821
        sendFriendsTemplateProto(req)
    }

    private fun kickMicQueue(uId: Long) {
        MLog.info(TAG, "kickMicQueue called uid : %d", uId)
        ChannelApi.getMicQueue().sendKickOffMicQueue(ChannelApi.getTopSid(), uId)
    }

    /**
     * Removes the user from the mic queue locally before the server request is sent. The callback
     * is stored after the mic-queue call but before the send.
     */
    fun sendCompereKickUserReq(uid: Long, role: Types.TRoler, sex: Types.TSex, callback: NativeMapModelCallback.SendCompereKickUserReqCallback) {
        MLog.info(TAG, "sendCompereKickUserReq called")
        kickMicQueue(uid)
        mSendCompereKickUserReqCallback = WeakReference(callback)
        val req = Yyfriend.FriendsTemplate()
        val compereKickReq = Yyfriend.CompereKickTheUserReq()
        compereKickReq.uid = uid
        compereKickReq.role = role.value
        compereKickReq.sex = sex.value
        req.compereKickTheUserReq = compereKickReq
        req.uri = 819
        sendFriendsTemplateProto(req)
    }

    /**
     * Stores the callback, then asks the server to seat the user in a candidate seat.
     */
    fun sendDragCandidateReq(uid: Long, gender: Types.TSex, callback: NativeMapModelCallback.SendDragCandidateReqCallback) {
        MLog.info(TAG, "sendDragCandidateReq called")
        mSendDragCandidateReqCallback = WeakReference(callback)
        val req = Yyfriend.FriendsTemplate()
        val compereKickReq = Yyfriend.CompereSetCandidateSeatReq()
        compereKickReq.uid = uid
        compereKickReq.sex = gender.value
        req.compereSetCandidateSeatReq = compereKickReq
        req.uri = 823
        sendFriendsTemplateProto(req)
    }

    /**
     * A null info leaves mSex unchanged. Otherwise male maps to 1 and any other gender to 0.
     */
    private fun onMyInfo(info: UserInfoService.UserInfo?) {
        info?.apply {
            mSex = if (gender == UserInfoService.UserGender.MALE) 1 else 0
            MLog.info(TAG, "onMyInfo called mSex :%d", mSex)
        }
    }

    /**
     * Refreshes mSex from the user info service on every tick, so a profile change reaches the
     * next heartbeat.
     */
    private fun sendHeartBeat() {
        onMyInfo(getUserInfoService().getUserInfo(LoginApi.uid))
        val req = Yyfriend.FriendsTemplate()
        val heartBeat = Yyfriend.UserHeartBeatReq()
        heartBeat.sex = mSex
        heartBeat.role = mRole
        req.userHeartbeatReq = heartBeat
        req.uri = 831
        MLog.info(TAG, "sendHeartBeat called ")
        sendFriendsTemplateProto(req)
    }

    /**
     * Stamps version, platform info and the current subchannel on every outgoing message. The uri
     * is passed again as the send command.
     */
    private fun sendFriendsTemplateProto(req: Yyfriend.FriendsTemplate) {
        req.setVersion(1)
        req.from = getPlatformInfo()
        val channelService = getChannelService()
        req.subchannel = channelService.subSid
        MLog.info(TAG, "sendFriendsTemplateProto called  uri:%d", req.uri)
        send(SvcApp.MakeFriends.appid, req.uri, req)
    }

    private fun processMidaTia(curServerTime: Long, oldKeyInfo: Types.SActivityKeyInfo, newKeyInfo: Types.SActivityKeyInfo, isInitPacakge: Boolean) {

    }


    /**
     * Replaces the shared reference without copying, so the next processActivityKeyInfo call
     * compares against and mutates this same object.
     */
    private fun updateKeyInfo(newKeyInfo: Types.SActivityKeyInfo) {
        mActivityKeyInfo = newKeyInfo
    }

    /**
     * Static state is shared by all instances and persists across model recreation. Pending
     * callbacks are held only weakly.
     */
    companion object {
        const val TAG = "NewMakeFriendsModel"
        /**
         * Starts as a default key info so the first comparisons have an old value to read.
         */
        private var mActivityKeyInfo = Types.SActivityKeyInfo()
        private var mUserSelected = 0
        private var mSendDragCandidateReqCallback: WeakReference<NativeMapModelCallback.SendDragCandidateReqCallback?>? = null
        private var mSendCompereKickUserReqCallback: WeakReference<NativeMapModelCallback.SendCompereKickUserReqCallback?>? = null
        private var mSendUpdateTakeSeatModeReqCallback: WeakReference<NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback?>? = null
        private var currentThunderRemainTime = 0L
        private var thunderRemainTimestamp = 0L
        private var grabLoveRemainTime = 0L
        private var remainTimestamp = 0L
        private var mSendStartCallback: WeakReference<NativeMapModelCallback.SendStartActivityReqCallback?>? = null
        private var mNewCompereOnlineCallback: WeakReference<NativeMapModelCallback.SendNewCompereOnlineReqCallback?>? = null
        private var mCompereLevelCallback: WeakReference<NativeMapModelCallback.SendCompereLeaveReqCallback?>? = null
        private var mRole: Int = 0
        private var mLastCrystalSeatTime = 0L
        var mSex = 0

        /** The same model for the callers that ask through getInstance(). */
        @JvmStatic
        fun getInstance(): NewMakeFriendsModel? = instance

        /**
         * Looks the model up in LoveModelManager on each access, and is null when none is
         * registered.
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: NewMakeFriendsModel?
            get() = LoveModelManager.getModelNullable(NewMakeFriendsModel::class.java)
    }

}
