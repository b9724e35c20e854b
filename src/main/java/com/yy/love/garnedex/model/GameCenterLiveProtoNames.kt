package com.yy.love.garnedex.model

import app.proto.BundleMessage
import app.proto.Event
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.FtsGameCenter
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.google.protobuf.nano.MessageNano

/*
 * The host seat model's messages under the names it uses: the game center envelope
 * (FtsGameCenterMsg), the make-friends template envelope (FriendsTemplate) and the fight envelope
 * (BundleMessage). flag is the version, uid the sub channel, clientId the platform header (the
 * client's Event, carried as the envelope's PlatformInfo: the same fields on the wire).
 */

private fun Event.toPlatformInfo(): FriendCommon.PlatformInfo =
    MessageNano.mergeFrom(FriendCommon.PlatformInfo(), MessageNano.toByteArray(this))

private fun FriendCommon.PlatformInfo.toEvent(): Event = MessageNano.mergeFrom(Event(), MessageNano.toByteArray(this))

var FtsGameCenter.FtsGameCenterMsg.offlineReq: FtsGameCenter.CompereOfflineReq?
    get() = compereOfflineReq
    set(value) { compereOfflineReq = value }

var FtsGameCenter.FtsGameCenterMsg.onlineReq: FtsGameCenter.CompereOnlineReq?
    get() = compereOnlineReq
    set(value) { compereOnlineReq = value }

var FtsGameCenter.FtsGameCenterMsg.flag: Int
    get() = version
    set(value) { version = value }

var FtsGameCenter.FtsGameCenterMsg.uid: Long
    get() = getSubchannel()
    set(value) { setSubchannel(value) }

var FtsGameCenter.FtsGameCenterMsg.clientId: Event?
    get() = from?.toEvent()
    set(value) { from = value?.toPlatformInfo() }

var FtsGameCenter.FtsGameCenterMsg.context: Long
    get() = getContext()
    set(value) { setContext(value) }

val Yyfriend.FriendsTemplate.compereUpdateResp: Yyfriend.CompereUpdateHolingModeResp?
    get() = compereUpdateHolingModeResp

val Yyfriend.FriendsTemplate.kickUserResp: Yyfriend.CompereKickTheUserResp?
    get() = compereKickTheUserResq

var Yyfriend.FriendsTemplate.seatModeReq: Yyfriend.CompereUpdateHolingModeReq?
    get() = compereUpdateHolingModeReq
    set(value) { compereUpdateHolingModeReq = value }

var Yyfriend.FriendsTemplate.kickUserReq: Yyfriend.CompereKickTheUserReq?
    get() = compereKickTheUserReq
    set(value) { compereKickTheUserReq = value }

var Yyfriend.FriendsTemplate.flag: Int
    get() = version
    set(value) { version = value }

var Yyfriend.FriendsTemplate.uid: Long
    get() = subchannel
    set(value) { subchannel = value }

var Yyfriend.FriendsTemplate.clientId: Event?
    get() = from?.toEvent()
    set(value) { from = value?.toPlatformInfo() }

/** The holing mode: 0 automatic, 1 manual. */
var Yyfriend.CompereUpdateHolingModeReq.value: Int
    get() = holingMode
    set(value) { holingMode = value }

/* A kick: the guest's uid, the kick type (2 = by the host) and the guest's sex (1 male, else 0). */
var Yyfriend.CompereKickTheUserReq.count: Long
    get() = uid
    set(value) { uid = value }

var Yyfriend.CompereKickTheUserReq.level: Int
    get() = role
    set(value) { role = value }

var Yyfriend.CompereKickTheUserReq.flag: Int
    get() = sex
    set(value) { sex = value }

var Yyfriend.CompereKickTheUserReq.guestUid: Long
    get() = uid
    set(value) { uid = value }

var Yyfriend.CompereKickTheUserReq.kickType: Int
    get() = role
    set(value) { role = value }

var Yyfriend.CompereKickTheUserReq.guestGender: Int
    get() = sex
    set(value) { sex = value }

var BundleMessage.clientId: Event?
    get() = platformInfo
    set(value) { platformInfo = value }
