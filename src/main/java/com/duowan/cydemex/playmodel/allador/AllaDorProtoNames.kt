package com.duowan.cydemex.playmodel.allador

import app.proto.GuestInfo
import com.duowan.cydemex.playmodel.allador.entity.FightResultData
import proto.AllaDorKeyInfo

/*
 * The fight's messages and result entries under the names the fight model reads them by: a
 * fight guest's seat, charm, death state, rich level, mvp mark and sex ride in GuestInfo's fields
 * 2-7.
 */

val GuestInfo.pos: Int get() = role
val GuestInfo.charm: Int get() = gender
val GuestInfo.deadStatus: Int get() = level
val GuestInfo.richLevel: Int get() = status
val GuestInfo.mvp: Int get() = vip
val GuestInfo.sex: Int get() = score

val AllaDorKeyInfo.allaDorRevivalSeat: Int get() = revivalSeat

var FightResultData.win: Boolean
    get() = isWin
    set(value) { isWin = value }

var FightResultData.woman: Boolean
    get() = isWoman
    set(value) { isWoman = value }

var FightResultData.MVP: Boolean
    get() = isMVP
    set(value) { isMVP = value }

fun com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.getGameType(): Int = gameType

/** The sub channel the fight's requests are stamped with. */
val services.ServerClock.subChannel: Long get() = subChannelId
