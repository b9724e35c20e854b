package com.yy.love.allador.model

import com.duowan.cydemex.playmodel.allador.AllaDorModel2

/** The event binder of the fight's seat service. */
typealias BubbleCallback = AllaDorStatusEventProxy

/*
 * The fight's seat as the seat service asks for it: a seat is a place in the fight's guest list,
 * taken by joining the fight's activity and left by leaving it.
 */
fun AllaDorModel2.isOnSeat(): Boolean = isSelfInKeyInfo

fun AllaDorModel2.isOnSeat(uid: Long): Boolean = isUidInGuestList(uid)

fun AllaDorModel2.joinSeat() = joinAllaDorActivity()

fun AllaDorModel2.leaveSeat(role: Int) = leaveAllaDorActivity(role)

/** The seat service's debug log line. */
fun app.logger.AppLogger.debug(tag: String, message: String) = logger.d(tag, message)
