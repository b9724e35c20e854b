package com.duowan.cydemex.playmodel.allador

import app.plugin2.ChannelModel
import app.proto.AgreeSoundSetResult
import app.proto.BundleMessage
import app.proto.CancelAllaDorMatchReq
import app.proto.DisconnectAllaDorReq
import app.proto.InviteYYComperePlayResp
import app.proto.Status
import app.proto.StopAllaDorReq
import app.proto.TaggedCounter
import app.proto.TaggedLimit
import app.proto.TransSettingResult
import app.proto.UInt32Payload
import app.proto.UInt64Payload
import app.proto.UInt64UInt32Payload
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.bean.RecvInviteStatus
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import proto.GetRecvInviteStatusReq
import proto.emitter.SingleEmitterManager

/**
 * The cross-channel fight's matching: random matching, inviting a host by YY number, stopping or
 * disconnecting a match, the host's receive-invites switch and the opposite room's audio switch.
 * Each request goes out in the fight service's envelope at its uri and is answered at its own
 * answer uri; the matching state follows the answers and the match broadcast (319).
 */
class AllaDorMatchModel : ChannelModel() {
    private val tag = "AllaDorMatchModel"
    private val emitterManager = SingleEmitterManager(logger)

    /** The matching state, replayed to each new subscriber. */
    val rfMatchingStatusSubject: BehaviorSubject<RFMatchingStatus> =
            BehaviorSubject.createDefault(RFMatchingStatus.NONE)

    /** Set from successful get and set answers whose status is 0 or 1. */
    var recvInviteStatus = RecvInviteStatus.none
        private set

    private val appId: Int
        get() = SvcApp.AllaDor.appid

    /**
     * True while matched: the state is MATCHED or the fight's key info holds a matched host. With
     * toast set, a match also shows a hint.
     */
    fun isInMatchState(toast: Boolean): Boolean {
        val matchedUid = LoveModelManager.getModel2(AllaDorModel2::class.java)?.matchedUidThird ?: 0L
        val matched = rfMatchingStatusSubject.value == RFMatchingStatus.MATCHED || matchedUid > 0
        if (matched && toast) {
            ToastUtil.show("当前正在乱斗匹配中")
        }
        return matched
    }

    fun requestStartAllaDorMatch(): Single<TaggedLimit> =
            request(START_MATCH, { it.startMatchReq = UInt32Payload() }) { it.startMatchResp }
                    .doOnSuccess { if (it.nested?.code == 0) updateStatus(RFMatchingStatus.MATCHING) }

    fun requestCancelAllaDorMatch(): Single<BundleMessage.ResultResp> =
            request(CANCEL_MATCH, { it.cancelMatchReq = CancelAllaDorMatchReq() }) { it.stopAllaDorMatchResp }
                    .doOnSuccess { if (it.response?.code == 0) updateStatus(RFMatchingStatus.NONE) }

    fun requestStopAllaDor(): Single<BundleMessage.ResultResp> =
            request(STOP, { it.stopAllaDorReq = StopAllaDorReq() }) { it.stopAllaDorResp }
                    .doOnSuccess { if (it.response?.code == 0) updateStatus(RFMatchingStatus.NONE) }

    fun requestDisconnectAllaDor(): Single<BundleMessage.ResultResp> =
            request(DISCONNECT, { it.disconnectReq = DisconnectAllaDorReq() }) { it.disconnectResp }
                    .doOnSuccess { if (it.response?.code == 0) updateStatus(RFMatchingStatus.NONE) }

    /** Invites the host whose YY number is given to fight this room. */
    fun requestInviteYyComperePlay(yyNum: Long): Single<InviteYYComperePlayResp> =
            request(INVITE, { it.inviteYYComperePlayReq = UInt64Payload().apply { value = yyNum } }) {
                it.inviteYYComperePlayResp
            }

    fun queryRecvInviteStatus(): Single<Status> =
            request(GET_RECV_INVITE, { it.recvInviteStatusReq = GetRecvInviteStatusReq() }) { it.recvInviteStatusResp }
                    .doOnSuccess { setRecvInviteStatus(it.code) }

    /** Sends the status to store: 0 to receive invites, 1 to refuse them. */
    fun requestSetRecvInviteStatus(status: Int): Single<TaggedCounter> =
            request(SET_RECV_INVITE, { it.setRecvInviteStatusReq = UInt64UInt32Payload().apply { value = status } }) {
                it.setRecvInviteStatusResp
            }.doOnSuccess { if (it.nested?.code == 0) setRecvInviteStatus(status) }

    /** Asks only with all three ids set; otherwise the Single fails at once. */
    fun queryTurnOffOppositeAudioStatus(ssid: Long, sid: Long, uid: Long): Single<TransSettingResult> {
        if (ssid == 0L || sid == 0L || uid == 0L) {
            return Single.error(IllegalArgumentException("queryTurnOffOppositeAudioStatus: ids not set"))
        }
        return request(GET_CLOSE_AUDIO, {
            it.getCloseOppositeAudioStatusReq = BundleMessage.CloseOppositeAudioStatusReq().apply {
                this.uid = uid
                this.ssid = ssid
                this.sid = sid
            }
        }) { it.getCloseOppositeAudioStatusResp }
    }

    /** Turns the opposite room's audio off (1) or on (0) for this user. */
    fun requestSetTurnOffOppositeAudioStatus(turnOff: Boolean): Single<AgreeSoundSetResult> =
            request(SET_CLOSE_AUDIO, { it.closeOppositeAudioReq = UInt32Payload().apply { value = if (turnOff) 1 else 0 } }) {
                it.setCloseOppositeResp
            }

    private fun setRecvInviteStatus(status: Int) {
        if (status in 0..1) {
            recvInviteStatus = RecvInviteStatus.values()[status]
        }
    }

    private fun updateStatus(status: RFMatchingStatus) {
        logger.info(tag, "matching status ${rfMatchingStatusSubject.value} -> $status")
        rfMatchingStatusSubject.onNext(status)
    }

    /**
     * Sends the envelope that fill builds at uri and answers with the part that read takes from
     * the envelope arriving at uri + 1; an answer without that part fails the Single.
     */
    private fun <T : MessageNano> request(uri: Int, fill: (BundleMessage) -> Unit, read: (BundleMessage) -> T?): Single<T> {
        val wrapper = emitterManager.getOrCreate((uri + 1).toString())
        return emitterManager.createSingle(wrapper) {
            val msg = BundleMessage()
            fill(msg)
            msg.uint32Field0 = 1
            msg.uint32Field1 = uri
            msg.uint64Field2 = channel.subChannelId
            msg.uint64Field3 = System.currentTimeMillis()
            sendPb(appId, uri, msg)
        }.map { answer ->
            @Suppress("UNCHECKED_CAST")
            read(answer as BundleMessage) ?: throw IllegalStateException("answer $uri has no payload")
        }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun onReceive(appid: Int, data: ByteArray?) {
        if (appid != appId || data == null) {
            return
        }
        val msg = try {
            BundleMessage.parseFrom(unpackData2(data))
        } catch (e: Exception) {
            logger.error(tag, "onReceive parse error", e)
            return
        }
        val uri = msg.uint32Field1
        if (uri == MATCH_BROADCAST && msg.envelope != null) {
            updateStatus(RFMatchingStatus.MATCHED)
            return
        }
        emitterManager.peekWrapper(uri.toString())?.emitter?.onSuccess(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        emitterManager.disposeAll()
        rfMatchingStatusSubject.onNext(RFMatchingStatus.NONE)
    }

    companion object {
        const val START_MATCH = 312
        const val CANCEL_MATCH = 317
        const val MATCH_BROADCAST = 319
        const val INVITE = 352
        const val GET_RECV_INVITE = 360
        const val SET_RECV_INVITE = 362
        const val STOP = 366
        const val DISCONNECT = 368
        const val SET_CLOSE_AUDIO = 3718
        const val GET_CLOSE_AUDIO = 3720

        @get:JvmName("instanceValue")
        val instance: AllaDorMatchModel?
            get() = getInstance()

        fun getInstance(): AllaDorMatchModel? = LoveModelManager.getModel2(AllaDorMatchModel::class.java)
    }
}
