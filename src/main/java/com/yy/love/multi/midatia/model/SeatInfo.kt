package com.yy.love.multi.midatia.model

import guest.GuestInfo
import protocol.CapInfo

/**
 * One video PK seat as the seat grid binds it: the guest, its mvp state, charm score, dead
 * status, team (1 orange, 2 green), top contributor, crown, user tag and rank.
 */
class SeatInfo(
    val guest: GuestInfo,
    val state: Int,
    val score: Long,
    val deadStatus: Int,
    val teamType: Int,
    val contributorAvatar: String,
    val contributorUid: Long,
    val capInfo: CapInfo?,
    val userTag: Int,
    val rank: Int
) {
    /** 1 while the seat's punishment is mixed into its video (AR). */
    var mode: Int = 0

    override fun toString() = "SeatInfo(guest=$guest, state=$state, score=$score, team=$teamType)"
}
