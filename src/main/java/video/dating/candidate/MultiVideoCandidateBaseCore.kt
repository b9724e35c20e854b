/*
 * Keeps the local waiting-candidate queue for multi-person video dating and sends join and quit
 * requests to the server. Outgoing requests are built as ProtoEnvelope packets and handed to the
 * injected sender. Incoming bytes enter through onReceive, are parsed in onProtocol and routed by
 * uri to private handlers. Both the candidate broadcast and the get-candidates reply end in
 * onCandidateDispatcher. It replaces the shared candidates list, posts it on the plugin bus, and
 * tells the line-status listener when the current user enters or leaves the list. A join stores a
 * pending context whose timestamp the reply must echo; only a matching reply fires the caller's
 * callback and clears that context.
 */
package video.dating.candidate

import android.text.TextUtils
import app.log.Log2
import app.message.SyleVelCandidateListEventArgs
import app.message.MessageInfo
import app.message.QuitVideoDatingEventArgs
import app.plugin.event.PluginEventPoster
import app.proto.EnumValue
import app.proto.GetCandidatesReq
import app.proto.JoinVideoDatingReq
import app.proto.ProtoEnvelope
import app.proto.VideoDatingCandidate
import app.ui.ToastHelper
import app.video.wire.OutgoingPacket
import candidate.info.CandidateInfo
import com.biz.love.multiplayer.coremodel.VideoDatingCore
import com.yy.love.gameapi.PluginBus
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.model.GamePluginModel
import com.cydemex.mobile.util.MainHandler
import events.CandidateStateChangedEvent

class MultiVideoCandidateBaseCore(requestSender: VideoDatingCore.Sender) : VideoDatingService {

    /**
     * Pending join request: context is the timestamp sent in the envelope and compared with the
     * reply's context, and callback receives the reply's code and text.
     */
    private data class JoinVideoDatingContext(val context: Long, val callback: (Int, String) -> Unit)

    private val mRequestSender: VideoDatingCore.Sender = requestSender
    /**
     * Replaced wholesale on each dispatch and kept in server order, so a user's wait position is
     * their index plus one. getCandidates hands out this same list object, so callers see later
     * replacements.
     */
    private val candidates = mutableListOf<CandidateInfo>()
    override fun getCandidates(): List<CandidateInfo> = candidates
    private var mOnCallback: VideoDatingService.LineStatusListener? = null
    /**
     * Set when a join is sent and cleared by its matching reply or by onDestroy;
     * isJoiningCandidate reports whether it is set.
     */
    private var mJoiningContext: JoinVideoDatingContext? = null

    /**
     * Only written and read through setLeaveCandidate and isLeaveCandidate; nothing else here
     * changes it.
     */
    private var leaveCandidate = false

    override fun joinVideoDating(imgUrl: String, team: Int, isVideoMode: Boolean, resultCallback: (Int, String) -> Unit) {
        sendJoinVideoDatingReq(imgUrl, team, isVideoMode, resultCallback)
    }

    override fun quitVideoDating(role: Int) {
        sendQuitVideoDatingReq(role)
    }

    override fun onResume() {
        Log2.i(TAG, "onResume")
    }

    override fun onPause() {
        Log2.i(TAG, "onPause")
    }

    override fun onCreate() {
        Log2.i(TAG, "onCreate")
    }

    override fun onDestroy() {
        Log2.i(TAG, "onDestroy")
        candidates.clear()
        // Dropping the pending join means a late join reply no longer matches, so its callback
        // never runs.
        mJoiningContext = null
    }

    override fun onReceive(type: Int, rawData: ByteArray) {
        onProtocol(rawData)
    }

    override fun setLineStatusListener(candidateLineStatusListener: VideoDatingService.LineStatusListener) {
        mOnCallback = candidateLineStatusListener
    }

    override fun onCandidateDispatcher(candidateInfos: MutableList<CandidateInfo>) {
        Log2.i(TAG, "onCandidateDispatcher")
        // Membership is sampled before and after the replacement. If the user is absent before and
        // present after, onLine fires; if present before and absent after, onOffline fires; if
        // unchanged, neither fires.
        val origin = meOnCandidate()
        this.candidates.clear()
        this.candidates.addAll(candidateInfos)

        // The event carries this list object itself, which the next dispatch clears and refills.
        PluginBus.INSTANCE.get().post(SyleVelCandidateListEventArgs(this.candidates))

        val newOne = meOnCandidate()
        if (!origin && newOne) {
            mOnCallback?.onLine()
        } else if (origin && !newOne) {
            mOnCallback?.onOffline()
        }
    }

    override fun parseFrom(data: ByteArray): Any {
        Log2.i(TAG, "parseFrom")
        return ProtoEnvelope.parseFrom(data)
    }

    override fun onProtocol(data: ByteArray) {
        // Any parse or handler failure is logged and swallowed, and uris other than the four below
        // are ignored.
        try {
            val p = parseFrom(data) as ProtoEnvelope
            Log2.i(TAG, "onProtocol, uri: %d", p.uri)
            when (p.uri) {
                504 -> {
                    onSendJoinVideoResp(p)
                }

                506 -> {
                    onQuitVideoResp(p)
                }

                517 -> {
                    onCandidateBroadcast(p)
                }

                516 -> {
                    onGetCandidatesResp(p)
                }
            }
        } catch (e: Throwable) {
            Log2.e(TAG, "onProtocol error.", e)
        }
    }

    override fun meOnCandidate(): Boolean {
        return getMyWaitPosition() != -1
    }

    override fun getMyWaitPosition(): Int
        {
            val size = candidates.size
            for (i in 0 until size) {
                // If no model instance exists, myUid is null and never matches, so the result is
                // -1.
                if (candidates[i].uid == GamePluginModel.getInstance()?.myUid) {
                    // 返回等待排序
                    return i + 1
                }
            }
            return -1
        }

    override fun sendGetCandidateReq() {
        val p = ProtoEnvelope()
        val getCandidate = GetCandidatesReq()
        p.apply {
            getCandidatesReq = getCandidate
            uri = 515
            version = 1
            // Falls back to 0 when no model instance exists.
            subSid = GamePluginModel.getInstance()?.subSid ?: 0L
            platformInfo = GamePluginModel.getInstance()?.platformInfo
        }
        val outgoingPacket = OutgoingPacket(SvcApp.VideoDating.appid, 515, p)
        mRequestSender.send(outgoingPacket)
    }

    override fun getCandidateUidList(): List<Long> {
        val uids = mutableListOf<Long>()
        for (candidate in candidates) {
            // hasUid was set to uid > 0 in transformCandidates, so for uids 5, 0 and 9 the result
            // is 5 and 9.
            if (candidate.hasUid) {
                uids.add(candidate.uid)
            }
        }
        return uids
    }

    override fun isJoiningCandidate(): Boolean {
        val value = mJoiningContext != null
        Log2.i(TAG, "isJoiningCandidate:$value")
        return value
    }

    override fun isLeaveCandidate() = leaveCandidate

    override fun setLeaveCandidate(leave: Boolean) {
        leaveCandidate = leave
    }

    private fun buildJoinVideoReq(context: Long, imgUrl: String, team: Int, isVideoMode: Boolean): OutgoingPacket {
        val p = ProtoEnvelope().apply {
            this.context = context
            uri = 503
            version = 1
            subSid = GamePluginModel.getInstance()?.subSid ?: 0L
            platformInfo = GamePluginModel.getInstance()?.platformInfo
        }
        val joinReq = JoinVideoDatingReq().apply {
            // audioOnly is the inverse of isVideoMode: true gives 0, false gives 1.
            audioOnly = if (isVideoMode) 0 else 1
            this.imgUrl = imgUrl
            this.team = team
        }
        p.joinVideoReq = joinReq
        return OutgoingPacket(SvcApp.VideoDating.appid, 503, p)
    }

    private fun buildQuitVideoReq(role: Int): OutgoingPacket {
        val p = ProtoEnvelope()
        // The caller's role travels as the mode of an EnumValue in quitVideoReq.
        val quitReq = EnumValue().apply {
            mode = role
        }
        p.apply {
            uri = 505
            version = 1
            subSid = GamePluginModel.getInstance()!!.subSid
            platformInfo = GamePluginModel.getInstance()?.platformInfo
            quitVideoReq = quitReq
        }
        return OutgoingPacket(SvcApp.VideoDating.appid, 505, p)
    }

    private fun onCandidateBroadcast(p: ProtoEnvelope?) {
        val broadcast = p?.videoDatingCandidatesBroadcast
        // A null envelope or a missing broadcast is only logged, and the current list is left as
        // it is.
        if (broadcast == null) {
            Log2.e(TAG, "[onCandidateBroadcast] null ack")
        } else {
            onCandidateUpdate(broadcast.candidates)
        }
    }

    private fun onCandidateUpdate(pys: Array<VideoDatingCandidate>) {
        Log2.i(TAG, "onCandidateUpdate size of uid:%d", pys.size)
        onCandidateDispatcher(transformCandidates(pys))
    }

    private fun onGetCandidatesResp(p: ProtoEnvelope?) {
        val resp = p?.getVideoDatingCandidatesResp
        val pt = resp?.nested
        // Both the response and its nested value must be present; nested.number is only logged,
        // and the candidates are applied whatever its value.
        if (resp == null || pt == null) {
            Log2.e(TAG, "[onGetCandidatesResp] null ack")
        } else {
            Log2.i(TAG, "[onGetCandidatesResp] ack: %d", pt.number)
            onCandidateUpdate(resp.candidates)
        }
    }

    private fun onQuitVideoResp(p: ProtoEnvelope?) {
        // ok holds only when the nested number is exactly 0. A null anywhere in the chain makes
        // the comparison false, and then nothing happens.
        val ok = p?.quitVideoAck?.nested?.number == 0
        if (ok) {
            Log2.i(TAG, "onQuitVideoResp OK")
            GamePluginModel.getInstance()!!.swipeNextEnabled = false
            PluginBus.INSTANCE.get().post(QuitVideoDatingEventArgs())
            PluginEventPoster.instance.postEvent(CandidateStateChangedEvent())
        }
    }

    private fun onSendJoinVideoResp(p: ProtoEnvelope?) {
        // 检测返回的上下文和发出去的是否匹配
        val l = p?.context ?: 0L
        // The reply is dropped if its context is 0 or missing, if no join is pending, or if a
        // newer join replaced the one it answers. For example, after sends at 1000 and 1005, a
        // reply carrying 1000 is ignored.
        if (l > 0 && l == mJoiningContext?.context) {
            val joinAck = p?.joinVideoAck
            // A missing ack yields code -1 and an empty message, so the callback receives (-1,
            // "").
            val code = joinAck?.nested?.number ?: -1
            val msg = joinAck?.nested?.text ?: ""
            val team = joinAck?.offset ?: 0
            val onlineType = joinAck?.level ?: 0

            Log2.i(TAG, "[onSendJoinVideoResp] code:$code, msg: $msg, team:$team onlineType:$onlineType")
            // The callback runs before the context is cleared, so isJoiningCandidate still returns
            // true inside it.
            mJoiningContext?.callback?.invoke(code, msg)
            mJoiningContext = null

            // Code 0 enables swipe and posts the team with ack count as position, which defaults
            // to -1. Other codes only show a non-empty message as a toast on the UI thread.
            if (code == 0) {
                GamePluginModel.getInstance()?.swipeNextEnabled = true
                val position = joinAck?.count?:-1
                PluginBus.INSTANCE.get().post(MessageInfo(team, position, code, msg))
                PluginEventPoster.instance.postEvent(CandidateStateChangedEvent())
            } else if (!TextUtils.isEmpty(msg)) {
                MainHandler.runOnUiThread { ToastHelper.showToastFor(msg, 0) }
            }
        }
    }
    private fun transformCandidates(pys: Array<VideoDatingCandidate>?): MutableList<CandidateInfo> {
        Log2.i(TAG, "onTransformData")
        val candidates = mutableListOf<CandidateInfo>()
        // A null array yields an empty list.
        for (py in pys?.toList () ?: ArrayList()) {
            // The last argument becomes hasUid, which is true only for uids above 0.
            val candidate = CandidateInfo(py.uid, py.nick, py.avatar, py.team, py.onlineType, py.uid > 0L)
            candidates.add(candidate)
        }
        return candidates
    }

    /**
     * 请求排麦
     * @param callback(code,msg)
     */
    private fun sendJoinVideoDatingReq(imgUrl: String, team: Int, isVideoMode: Boolean, callback: (code: Int, msg: String) -> Unit) {
        Log2.i(TAG, "sendJoinVideoDatingReq team:$team isVideoMode:$isVideoMode")
        // This overwrites any pending join, so a reply to an earlier request will no longer match.
        val context = JoinVideoDatingContext(System.currentTimeMillis (), callback)
        mJoiningContext = context

        val outgoingPacket = buildJoinVideoReq(context.context, imgUrl, team, isVideoMode)
        mRequestSender.send(outgoingPacket)
    }

    /**
     * 请求离开排麦队列
     * @param role 当前操作人在排麦里的身份
     */
    private fun sendQuitVideoDatingReq(role: Int) {
        Log2.i(TAG, "sendQuitVideoDatingReq role:$role")
        // Quit keeps no pending state; its reply is handled by onQuitVideoResp on the result code
        // alone.
        val outgoingPacket = buildQuitVideoReq(role)
        mRequestSender.send(outgoingPacket)
    }

    companion object {
        private const val TAG = "MultiVideoCandidateBaseCore"
    }

}
