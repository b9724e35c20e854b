/*
 * Drives the local user's attempt to become host. becomeAHost records the caller's callbacks and
 * the intent flag, then either joins the mic queue or runs micQueueChange. micQueueChange, which
 * is also meant for later queue updates, first makes sure the user is at the head of the queue.
 * When the user is at the head and both activity and video live are allowed, it sends a
 * compere-online request or a start-activity request, depending on whether the activity is paused.
 * Responses go to every registered callback. reset clears the intent and the callbacks on destroy,
 * after a successful compere leave, or when the channel is quit.
 */
package com.duowan.cydemex.engagement

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.event.OnQuitChannelEvent
import com.duowan.yylove.live.LiveModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import nativemap.java.Types
import nativemap.java.Types.TResponseCode
import nativemap.java.callback.NativeMapModelCallback
import nativemap.java.callback.NativeMapModelCallback.SendNewCompereOnlineReqCallback
import nativemap.java.callback.NativeMapModelCallback.SendStartActivityReqCallback
import com.ixrozo.model.NewMakeFriendsModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

private const val TAG = "CompereHelper"

class CompereHelper : com.duowan.yylove.bizmodel.basemodel.ChannelModel() {
    /**
     * Gates micQueueChange. Only becomeAHost sets it to true, and only reset clears it.
     */
    private var wantToBecomeAHost = false

    /**
     * These lists never hold duplicates, because add and remove check contains first. Entries stay
     * until they are removed or reset runs.
     */
    private var callbackOnlines: MutableList<SendNewCompereOnlineReqCallback> = ArrayList<SendNewCompereOnlineReqCallback>()
    private var callbackStarts: MutableList<SendStartActivityReqCallback> = ArrayList<SendStartActivityReqCallback>()

    /**
     * Created lazily in onEventBind and reused across later bind/unbind cycles.
     */
    private var mCompereHelperSniperEventBinder: `CompereHelper$$EventBinder`? = null

    override fun onDestroy() {
        super.onDestroy()
        reset()
    }

    /**
     * Raw service data is ignored by this helper.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
    }

    fun reset() {
        MLog.info(TAG, "reset")
        wantToBecomeAHost = false
        callbackOnlines.clear()
        callbackStarts.clear()
    }

    @BusEvent
    fun onCompereLeaveEvent(event: com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs) {
        MLog.info(TAG, "onCompereLeaveEvent called isSuccess: %s", event.isSuccess)
        // A failed leave keeps the pending host intent and the callbacks.
        if (event.isSuccess) {
            reset()
        }
    }

    /**
     * Removing a callback that was never added does nothing.
     */
    fun removeCallbackOnline(callback_online: SendNewCompereOnlineReqCallback) {
        if (callbackOnlines.contains(callback_online)) {
            callbackOnlines.remove(callback_online)
        }
    }

    fun removeCallbackStarts(callback_start: SendStartActivityReqCallback) {
        if (callbackStarts.contains(callback_start)) {
            callbackStarts.remove(callback_start)
        }
    }

    /**
     * Example: if the user is not yet in the queue, this only sends a join request for the top
     * sid. No compere request goes out until micQueueChange is called again, and the flag stays
     * true until then.
     */
    fun becomeAHost(callback_online: SendNewCompereOnlineReqCallback, callback_start: SendStartActivityReqCallback) {
        MLog.info(TAG, "becomeAHost")

        if (!callbackOnlines.contains(callback_online)) {
            callbackOnlines.add(callback_online)
        }

        if (!callbackStarts.contains(callback_start)) {
            callbackStarts.add(callback_start)
        }

        wantToBecomeAHost = true

        if (!isInMicQueue()) {
            autoJoinMicQueue()
        } else {
            micQueueChange()
        }
    }

    fun micQueueChange() {
        MLog.info(TAG, "micQueueChange: " + wantToBecomeAHost)
        if (!wantToBecomeAHost) {
            return
        }
        // && short-circuits here. When ensureInFirstMicQueue has just sent a kick or move request,
        // it returns false, so the other checks are skipped and nothing is sent. A later call
        // after the queue updates retries.
        if (ensureInFirstMicQueue() && canStartActivity() && canStartVideoLive()) {
            if (isActivityPaused()) {
                // With no NewMakeFriendsModel instance, no request is sent and no callback fires.
                // The response is fanned out to whatever is in the list when it arrives, so
                // callbacks removed earlier are not told.
                NewMakeFriendsModel.getInstance()?.sendNewCompereOnlineReq(object : NativeMapModelCallback.SendNewCompereOnlineReqCallback {
                    override fun sendNewCompereOnlineReq(response: TResponseCode) {
                        for (callback in callbackOnlines) {
                            callback.sendNewCompereOnlineReq(response)
                        }
                    }
                })
            } else {
                NewMakeFriendsModel.getInstance()?.sendStartActivityReq(object : NativeMapModelCallback.SendStartActivityReqCallback {
                    override fun sendStartActivityReq(response: TResponseCode) {
                        for (callback in callbackStarts) {
                            callback.sendStartActivityReq(response)
                        }
                    }
                })
            }
        }
    }

    /**
     * A missing EngagementModel or keyInfo yields a null status. That counts as not paused, so
     * micQueueChange takes the start-activity path.
     */
    private fun isActivityPaused(): Boolean {
        val engagementModel = GlobalAppManager.getModel(EngagementModel::class.java)
        val keyInfo = engagementModel?.keyInfo
        val activityStatus = keyInfo?.activityStatus
        val isPaused = activityStatus == Types.TActivityStatus.EActivityPaused
        MLog.info(TAG, "isActivityPaused:" + isPaused)
        return isPaused
    }

    /**
     * Returns false when LoveEngagementModel is not registered, which blocks any request.
     */
    private fun canStartActivity(): Boolean {
        var canStartActivity = false
        val loveEngagementModel = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)
        if (loveEngagementModel != null) {
            canStartActivity = loveEngagementModel.canStartActivity()
        }
        MLog.info(TAG, "canStartActivity:" + canStartActivity)
        return canStartActivity
    }

    /**
     * Returns false when LiveModel is not registered.
     */
    private fun canStartVideoLive(): Boolean {
        var canStartVideoLive = false
        val apiModel = LoveModelManager.getModelNullable(LiveModel::class.java)
        if (apiModel != null) {
            canStartVideoLive = apiModel.canStartVideoLive()
        }
        MLog.info(TAG, "canStartVideoLive:" + canStartVideoLive)
        return canStartVideoLive
    }

    private fun isInMicQueue(): Boolean {
        val inMicQueue = ChannelApi.getMicQueue().isInMicQueue(LoginApi.uid)
        MLog.info(TAG, "isInMicQueue:" + inMicQueue)
        return inMicQueue
    }

    private fun autoJoinMicQueue() {
        MLog.info(TAG, "autoJoinMicQueue")
        ChannelApi.getMicQueue().sendJoinMicQueue(ChannelApi.getTopSid())
    }

    private fun isInFirstMicQueue(): Boolean {
        // Position 0 is the head of the queue.
        val isInMicQueue = ChannelApi.getMicQueue().getUidOfMicQueueByPosition(0) == LoginApi.uid
        MLog.info(TAG, "isInFirstMicQueue:" + isInMicQueue)
        return isInMicQueue
    }

    private fun isInSecondMicQueue(): Boolean {
        val isInMicQueue = ChannelApi.getMicQueue().getUidOfMicQueueByPosition(1) == LoginApi.uid
        MLog.info(TAG, "isInSecondMicQueue:" + isInMicQueue)
        return isInMicQueue
    }

    private fun getFirstMicQueueUid(): Long {
        val uid = ChannelApi.getMicQueue().getUidOfMicQueueByPosition(0)
        MLog.info(TAG, "getFirstMicQueueUid:" + uid)
        return uid
    }

    /**
     * Examples: queue [me, A] returns true. [A, me, B] sends a kick for A and returns false. [A,
     * B, me] sends a move-to-top for me and returns false.
     */
    private fun ensureInFirstMicQueue(): Boolean {
        if (!isInMicQueue()) {
            MLog.info(TAG, "ensureInFirstMicQueue is not in mic queue")
            return false
        }

        // 排第二时踢掉队首，否则把自己移到队首
        var ensureInFirstMicQueue = false
        if (isInFirstMicQueue()) {
            ensureInFirstMicQueue = true
        } else if (isInSecondMicQueue()) {
            ChannelApi.getMicQueue().sendKickOffMicQueue(ChannelApi.getTopSid(), getFirstMicQueueUid())
        } else {
            ChannelApi.getMicQueue().sendMoveTopMicQueue(ChannelApi.getTopSid(), LoginApi.uid)
        }

        MLog.info(TAG, "ensureInFirstMicQueue :" + ensureInFirstMicQueue)
        return ensureInFirstMicQueue
    }

    /**
     * The listener is optional. When it is present, it receives the response code from the native
     * callback.
     */
    fun sendCompereLeaveReq(listener: OnHandlerResultListener?) {
        MLog.info(TAG, "sendCompereLeaveReq called")
        NewMakeFriendsModel.getInstance()?.sendCompereLeaveReq(object : NativeMapModelCallback.SendCompereLeaveReqCallback {
            override fun sendCompereLeaveReq(response: TResponseCode?) {
                listener?.onResult(response!!)
            }
        })
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is built once. Its bindEvent ignores repeat calls until it is unbound, so
        // binding twice does not subscribe twice.
        if (mCompereHelperSniperEventBinder == null) {
            mCompereHelperSniperEventBinder = `CompereHelper$$EventBinder`()
        }
        mCompereHelperSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        if (mCompereHelperSniperEventBinder != null) {
            // The binder is kept after unbinding so a later onEventBind can reuse it.
            mCompereHelperSniperEventBinder!!.unBindEvent()
        }
    }

    @BusEvent
    fun onQuitChannelEvent(event: OnQuitChannelEvent) {
        // Quitting the channel resets the state whether or not the quit succeeded.
        reset()
    }

    /**
     * Receives the result of sendCompereLeaveReq.
     */
    interface OnHandlerResultListener {
        /**
         * 处理结果回调
         * @param response 请求的响应码
         */
        fun onResult(response: Types.TResponseCode)
    }
}
