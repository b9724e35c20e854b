package com.cydemex.dreamer.rank

import android.view.View
import app.event.args.RoomHeadlinesEvent
import app.proto.RoomHeadlines
import com.cydemex.mobile.rank.VerticalMarqueeLayout2

/** The hour rank's marquee callback: the rank view interface under the name its component and the delegate use. */
typealias HoursRankCallback = RankAnimatedView

/** The view the marquee shows now. */
internal val VerticalMarqueeLayout2.curView: View?
    get() = getCurView()

internal val RoomHeadlinesEvent.headlines: RoomHeadlines?
    get() = getHeadlines()

/** The room headline's fields under the names the headlines component reads. */
internal val RoomHeadlines.senderId: Long
    get() = sendUid

internal val RoomHeadlines.nickExt: String?
    get() = sendNick

internal val RoomHeadlines.nickUid: Long
    get() = sendUid

internal val RoomHeadlines.giftId: Long
    get() = propsId

/** The side the gift went to: its receiver. */
internal val RoomHeadlines.teamId: Long
    get() = recvUid

internal val RoomHeadlines.giftCount: Long
    get() = propsCount

internal val RoomHeadlines.groupId: Long
    get() = propsCombo

internal val RoomHeadlines.comboCount: Long
    get() = combo

/** How long the headline stays, in seconds. */
internal val RoomHeadlines.durationSeconds: Long
    get() = countdown
