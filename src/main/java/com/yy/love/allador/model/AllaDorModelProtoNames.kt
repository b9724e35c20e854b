package com.yy.love.allador.model

import app.proto.AgreeSoundInfo
import app.proto.AgreeSoundSetResult
import app.proto.BundleMessage
import app.proto.ChannelIds
import app.proto.ChildPayload
import app.proto.CloseOppositeAudioStatusResp
import app.proto.Event
import app.proto.GameTypeInfo
import app.proto.InviteYYComperePlayResp
import app.proto.ResultInfo
import app.proto.Status
import app.proto.StreamAuthMsg
import app.proto.TaggedCounter
import app.proto.TransSettingResult
import app.proto.TurnOffAudioReq
import com.cydemex.mobile.dispatch.ClientInfo
import com.google.protobuf.nano.MessageNano
import proto.GameCenterMsg
import proto.PlayInfo

/*
 * The uris, payloads and message fields under the names the fight model (AllaDorModel) and its
 * request classes use, for messages that other callers know under other names (same field
 * numbers and types).
 */

typealias UInt64UInt32Payload = app.proto.UInt64UInt32Payload
typealias UInt64Payload = app.proto.UInt64Payload
typealias GetCloseOppositeAudioStatusReq = ChannelIds
typealias SetCloseOppositeAudioStatusReq = TurnOffAudioReq
typealias SetPlayInfoReq = GameCenterMsg.SetPlayInfoReq

/** The request uris of the fight service; each answer comes back one higher. */
object MsgUri {
    const val confirmStartNewAllaDorReq = 323
    const val confirmAllaDorDurationReq = 336
    const val inviteYYComperePlayReq = 352
    const val acceptYYComperePlayInviteReq = 355
    const val setRecvInviteStatusReq = 362
    const val confirmDisconnectReq = 371
}

/** The opposite-audio requests of the video heartbeat service (answers 3719 and 3721). */
object StreamAuthMsgUri {
    const val SetCloseOppositeAudioStatusReq = 3718
    const val GetCloseOppositeAudioStatusReq = 3720
}

object GameCenterMsgUri {
    const val SetPlayInfoReq = 106
}

/** The opposite-audio switch: open turns the opposite room's audio off, close turns it back on. */
object SetOpt {
    const val close = 0
    const val open = 1
}

/** The fifth header field of the envelopes: the client's platform info (field 5). */
var BundleMessage.uint64Field4: Event?
    get() = platformInfo
    set(value) { platformInfo = value }

var GameCenterMsg.uint64Field4: Event?
    get() = platformInfo
    set(value) { platformInfo = value }

/** StreamAuthMsg's header as the heartbeat model fills it: uri (1), kind (2), sub channel (3), time (4), platform (5). */
var StreamAuthMsg.uint32Field1: Int
    get() = version
    set(value) { version = value }

var StreamAuthMsg.type: Int
    get() = version
    set(value) { version = value }

var StreamAuthMsg.uint32Field0: Int
    get() = flags
    set(value) { flags = value }

var StreamAuthMsg.uint64Field2: Long
    get() = startTime
    set(value) { startTime = value }

var StreamAuthMsg.uint64Field3: Long
    get() = endTime
    set(value) { endTime = value }

var StreamAuthMsg.uint64Field4: Event?
    get() = meta
    set(value) { meta = value }

/** The opposite-audio parts: set request 3718 (18), its answer (19), get request 3720 (20), its answer (21), notice 3722 (22). */
var StreamAuthMsg.closeOppositeAudioReq: TurnOffAudioReq?
    get() = offset
    set(value) { offset = value }

var StreamAuthMsg.turnOffAudioReq: TurnOffAudioReq?
    get() = offset
    set(value) { offset = value }

val StreamAuthMsg.setCloseOppositeResp: AgreeSoundSetResult?
    get() = link

var StreamAuthMsg.getCloseOppositeAudioStatusReq: ChannelIds?
    get() = range
    set(value) { range = value }

var StreamAuthMsg.channelIds: ChannelIds?
    get() = range
    set(value) { range = value }

val StreamAuthMsg.getCloseOppositeAudioStatusResp: AgreeSoundInfo?
    get() = sound

val StreamAuthMsg.closeOppositeAudioStatusNotice: CloseOppositeAudioStatusResp?
    get() = info?.let { MessageNano.mergeFrom(CloseOppositeAudioStatusResp(), MessageNano.toByteArray(it)) }

/** The opposite-audio switch (1 off, 0 on) and the game type it is set for. */
var TurnOffAudioReq.opt: Int
    get() = x
    set(value) { x = value }

var TurnOffAudioReq.off: Int
    get() = x
    set(value) { x = value }

var TurnOffAudioReq.gameType: Int
    get() = y
    set(value) { y = value }

/** The user, channel and sub channel the opposite-audio state is asked for. */
var ChannelIds.sid: Long
    get() = start
    set(value) { start = value }

var ChannelIds.ssid: Long
    get() = end
    set(value) { end = value }

var ChannelIds.uid: Long
    get() = interval
    set(value) { interval = value }

var TransSettingResult.result: ResultInfo?
    get() = resultInfo
    set(value) { resultInfo = value }

/** The receive-invites status (0 agree, 1 refuse) of the get answer. */
val Status.status: Int
    get() = code

val TaggedCounter.header: ChildPayload
    get() = nested

val TaggedCounter.status: Int
    get() = count

val InviteYYComperePlayResp.result: ChildPayload?
    get() = item

/** The invited host's uid. */
val InviteYYComperePlayResp.roomId: Long
    get() = size

val BundleMessage.ResultResp.result: BundleMessage.RespHeader?
    get() = response

/** The play type (love type) and the script of the play info. */
var PlayInfo.loveType: Int
    get() = gameTypeInfo?.gameType ?: 0
    set(value) { (gameTypeInfo ?: GameTypeInfo().also { gameTypeInfo = it }).gameType = value }

var PlayInfo.scriptId: Int
    get() = templateId
    set(value) { templateId = value }

/** The send time the fight's confirmations carry. */
fun ClientInfo.currentTimeMillisEx(): Long = System.currentTimeMillis()

