/*
 * Mirrors the channel's mic queue and multi-mic list from session mic events, and forwards each
 * event to its ChannelApiCallback observer through NotificationCenter. onUpdateMaixu first
 * dispatches the event by subtype and then replaces the cached lists that the event flags as
 * changed. The send methods pass SessRequest objects to ChannelApi.mSession. The query methods
 * read only the cached lists.
 */
package com.duowan.cydemex.yysdkpackage.channel

import com.duowan.yylove.yysdkpackage.channel.ChannelApi

import android.util.SparseArray

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.androidlib.util.notification.NotificationCenter
import com.bratevik.outlet.SessMicEvent
import com.bratevik.outlet.SessRequest

class SyriRelQueue {
    private val TAG = "SyriRelQueue"

    /**
     * Holds the mic queue uids in the order the latest flagged event listed them. isInMicQueue and
     * getUidOfMicQueueByPosition read it.
     */
    val micList = ArrayList<Long>()

    /**
     * Holds the multi-mic uids, which serve as the baseline that onMicPush2MutiMic diffs each push
     * against.
     */
    val mutiMicList = ArrayList<Long>()

    fun onUpdateMaixu(evt: SessMicEvent.ETSessMic) {
        when (evt) {
            is SessMicEvent.ETSessMicPush2MutiMic ->
                onMicPush2MutiMic(evt)
            is SessMicEvent.ETSessMicAddBatch ->
                onMicAddBatch(evt)
            is SessMicEvent.ETSessMicLeave ->
                onMicLeave(evt)
            is SessMicEvent.ETSessMicKick ->
                onMicKick(evt)
            is SessMicEvent.ETSessMicKickAll ->
                onMicKickAll(evt)
            is SessMicEvent.ETSessMicTimeout ->
                onMicTimeout(evt)
        }

        // The event's lists are copied into the fields, and observers receive the fields
        // themselves.
        if (evt.isMicListChanged) {
            micList.clear()
            micList.addAll(evt.micList)
            NotificationCenter.getObserver(ChannelApiCallback.MicListChanged::class.java).onMicListChanged(micList)
        }

        // This must run after the when block, because onMicPush2MutiMic needs the old list.
        // Replacing it first would leave both the add and the remove diffs empty.
        if (evt.isMutiMicListChanged) {
            mutiMicList.clear()
            mutiMicList.addAll(evt.mutiMicList)
            NotificationCenter.getObserver(ChannelApiCallback.MutiMicListChanged::class.java).onMutiMicListChanged(mutiMicList)
        }

    }

    /**
     * Returns the entries of dest that are absent from src, in dest's order. With src [1,2] and
     * dest [2,3] the result is [3]. Each check is a linear contains, so the cost grows with the
     * product of the two sizes.
     */
    private fun mutiMicAdd(src: List<Long>, dest: List<Long>): List<Long> {
        val result = ArrayList<Long>()
        dest.forEach {
            if (!src.contains(it)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Does the reverse of mutiMicAdd and returns the entries of src absent from dest, so src [1,2]
     * and dest [2,3] give [1].
     */
    private fun mutiMicRemove(src: List<Long>, dest: List<Long>): List<Long> {
        val result = ArrayList<Long>()
        src.forEach {
            if (!dest.contains(it)) {
                result.add(it)
            }
        }
        return result
    }

    private fun onMicPush2MutiMic(evt: SessMicEvent.ETSessMicPush2MutiMic) {
        val addMutiMic = mutiMicAdd(mutiMicList, evt.mutiMicList)
        val removeMutiMic = mutiMicRemove(mutiMicList, evt.mutiMicList)
        MLog.info(TAG, "onMicPush2MutiMic add:$addMutiMic :remove$removeMutiMic")
        // Observers hear only non-empty changes, so a push that repeats the current list fires
        // neither callback.
        if (!addMutiMic.isEmpty()) {
            NotificationCenter.getObserver(ChannelApiCallback.MultiMicAdd::class.java).onMultiMicAdd(addMutiMic)
        }
        if (!removeMutiMic.isEmpty()) {
            NotificationCenter.getObserver(ChannelApiCallback.MultiMicRemove::class.java).onMultiMicRemove(removeMutiMic)
        }
    }

    private fun onMicAddBatch(evt: SessMicEvent.ETSessMicAddBatch) {
        MLog.info(TAG, "onMicAddBatch ${evt.uids}")
        NotificationCenter.getObserver(ChannelApiCallback.MicAddBatch::class.java).onMicAddBatch(evt.uids)
    }

    private fun onMicLeave(evt: SessMicEvent.ETSessMicLeave) {
        MLog.info(TAG, "onMicLeave ${evt.uids}")
        NotificationCenter.getObserver(ChannelApiCallback.MicLeave::class.java).onMicLeave(evt.uids)
    }

    private fun onMicKick(evt: SessMicEvent.ETSessMicKick) {
        MLog.info(TAG, "onMicKick ${evt.admin_uid} ${evt.uid}")
        NotificationCenter.getObserver(ChannelApiCallback.MicKick::class.java).onMicKick(evt.admin_uid, evt.uid)
    }

    private fun onMicKickAll(evt: SessMicEvent.ETSessMicKickAll) {
        MLog.info(TAG, "onMicKickAll ${evt.admin_uid}")
        NotificationCenter.getObserver(ChannelApiCallback.MicKickAll::class.java).onMicKickAll(evt.admin_uid)
    }

    private fun onMicTimeout(evt: SessMicEvent.ETSessMicTimeout) {
        MLog.info(TAG, "onMicTimeout ${evt.uid}")
        NotificationCenter.getObserver(ChannelApiCallback.MicTimeOut::class.java).onMicTimeOut(evt.uid)
    }

    fun sendJoinMicQueue(topSid: Long) {
        MLog.info(TAG, "sendJoinMicQueue $topSid")
        val req = SessRequest.SessMicJoinReq(topSid)
        // If there is no session, the safe call skips sending and drops the request without an
        // error. The other SessRequest senders here do the same.
        ChannelApi.mSession?.sendRequest(req)
    }

    fun sendLeaveMicQueue(topSid: Long) {
        MLog.info(TAG, "sendLeaveMicQueue $topSid")
        val req = SessRequest.SessMicLeaveReq(topSid)
        ChannelApi.mSession?.sendRequest(req)
    }

    fun sendKickOffMicQueue(topSid: Long, uid: Long) {

        MLog.info(TAG, "sendKickOffMicQueue topSid:$topSid uid:$uid")

        val req = SessRequest.SessMicKickOffReq(topSid, uid)
        ChannelApi.mSession?.sendRequest(req)
    }

    fun sendMoveTopMicQueue(topSid: Long, uid: Long) {
        MLog.info(TAG, "sendMoveTopMicQueue topSid:$topSid uid:$uid")
        val req = SessRequest.SessMicMoveTopReq(topSid, uid)
        ChannelApi.mSession?.sendRequest(req)
    }

    /**
     * Answers only from the cached micList, so the result reflects the last event that flagged the
     * mic list as changed.
     */
    fun isInMicQueue(uid: Long): Boolean {

        val result = micList.contains(uid)

        MLog.info(TAG, "isInMicQueue uid:%d, %b", uid, result)

        return result
    }

    fun changeMicQueueStyle(sid: Long, ssid: Long, style: ChannelStyle) {
        MLog.info(TAG, "changeMicQueueStyle $sid $ssid $style")

        // The style is sent as its decimal digits in UTF-8, so MicQueue becomes the bytes of "2".
        val keyvalueList = SparseArray<ByteArray>()
        // 275: channel info key for the mic list setting
        keyvalueList.put(275,
                style.style.toString().toByteArray(Charsets.UTF_8))

        // Goes through the channel info update path instead of sending a SessRequest on mSession.
        ChannelApi.channelInfoList.updateChannelInfoReq(sid, ssid, keyvalueList)
    }

    fun sendAdminModChorusMic(sid: Long, _isAdd: Boolean, _invitee: Long, _micFirst: Long) {
        MLog.info(TAG, "sendAdminModChorusMic $sid $_isAdd $_invitee $_micFirst")
        val req = SessRequest.SessAdminModChorusMic(sid)
        // Only sid goes through the constructor. The other fields are filled after construction
        // and before sending.
        req.bAdd = _isAdd
        req.invitee = _invitee
        req.mic_first = _micFirst
        ChannelApi.mSession?.sendRequest(req)
    }

    fun sendMicTuorenReq(sid: Long, uid: Long) {
        MLog.info(TAG, "sendMicTuorenReq sid:$sid uid:$uid")
        val req = SessRequest.SessMicTuorenReq(sid, uid)
        ChannelApi.mSession?.sendRequest(req)
    }

    fun getUidOfMicQueueByPosition(position: Int): Long {
        // Any position past the end yields 0L. With three entries, position 3 returns 0 and
        // position 2 returns the last uid.
        return if (position > micList.size - 1) {
            0L
        } else {
            micList[position]
        }
    }

    fun isMeOnMutiMicList(): Boolean {
        // Compares against LoginApi.uid as it stands at call time.
        return mutiMicList.contains(LoginApi.uid)
    }

    fun isOnMutiMicList(uid: Long): Boolean {
        return mutiMicList.contains(uid)
    }


    /**
     * Both micList and mutiMicList are cleared, so the next push is diffed against an empty list.
     */
    fun reset() {
        micList.clear()
        mutiMicList.clear()
    }


}
