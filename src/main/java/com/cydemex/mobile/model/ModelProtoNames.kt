package com.cydemex.mobile.model

import app.proto.AvatarFrameData
import app.proto.BaseProtocol
import app.proto.Event
import app.proto.KeyInfo3
import app.proto.SessionReport
import app.proto.StreamAuthMsg
import app.proto.Tick
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import proto.AllaDorKeyInfo
import proto.AvatarFrameBroadcast
import proto.AvatarFrameResponse
import app.proto.VideoHeartBeatReq
import services.Logger
import video.dating.model.VideoDatingGuestInfo

/*
 * The names the game models of this folder read their messages and services by, for the fields
 * and members that other callers know under other names (same field numbers and types).
 */

/** The game plugin's header fields of the shared BaseProtocol: sub channel (3), platform (5), tick (13). */
var BaseProtocol.subSid: Long
    get() = ssid
    set(value) { ssid = value }

var BaseProtocol.platformInfo: Event?
    get() = clientId
    set(value) { clientId = value }

var BaseProtocol.tick: Tick?
    get() = images
    set(value) { images = value }

/** The heartbeat's header of StreamAuthMsg: uri (1), kind (2), sub channel (3), platform (5). */
var StreamAuthMsg.uri: Int
    get() = version
    set(value) { version = value }

var StreamAuthMsg.kind: Int
    get() = flags
    set(value) { flags = value }

var StreamAuthMsg.subSid: Long
    get() = startTime
    set(value) { startTime = value }

var StreamAuthMsg.platformInfo: Event?
    get() = meta
    set(value) { meta = value }

/** Uri 3711 (field 11), 3712 (field 12) and 3713 (field 13) of the video heartbeat. */
var StreamAuthMsg.videoReq: VideoHeartBeatReq?
    get() = header
    set(value) { header = value }

val StreamAuthMsg.videoResp: app.proto.Footer
    get() = footer ?: app.proto.Footer()

val StreamAuthMsg.tips: app.proto.Config3
    get() = config ?: app.proto.Config3()

/** The model logger's formatted and throwable forms. */
fun Logger.errorFormat(tag: String, message: String, vararg args: Any?) = error(tag, message, *args)

fun Logger.errorWithThrowable(tag: String, message: String, throwable: Throwable) =
    error(tag, message, throwable)

/** The engagement model's key info, through its public getter. */
val LoveEngagementModel.keyInfo: KeyInfo3?
    get() = getKeyInfo

/** The guests' seats of the engagement key info (their uids are in timestamp). */
val KeyInfo3.sessions: Array<SessionReport>?
    get() = guestSeats

/** The two sides' guests of the cross-channel fight. */
val AllaDorKeyInfo.guests: Array<app.proto.GuestInfo>?
    get() = leftGuestInfo

val AllaDorKeyInfo.extraGuests: Array<app.proto.GuestInfo>?
    get() = rightGuestInfo

val VideoDatingGuestInfo.uid2: Long
    get() = uid

val AvatarFrameBroadcast.userAvatarFrame: AvatarFrameData?
    get() = status

val AvatarFrameResponse.frames: Array<AvatarFrameData>?
    get() = items

/** The game plugin model under the name the heartbeat model calls it by. */
typealias GamePluginModel = CydeMexGamePluginModel
