package com.yy.love.multi.allador.punish

import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import com.yy.love.multi.allador.view.EvdaNexBusinessSeatViewHolder
import fight.PunishmentResource
import team.PunishMedia

/** Members the video fight's (play type 19) punishment setting names on the model and the seats. */

/** The punishment setting's way to the model (`LovePluginEvdaNexModel.holder.instance`). */
val LovePluginEvdaNexModel.Companion.holder: LovePluginEvdaNexModel.Companion
    get() = this

val LovePluginEvdaNexModel.Companion.instance: LovePluginEvdaNexModel
    get() = getInstance()

/** Seconds passed since the server time the model last parsed (the punishment's time already used); 0 before any. */
val LovePluginEvdaNexModel.punishmentTime: Long
    get() = if (getServerTime() == 0L) 0L else (System.currentTimeMillis() / 1000 - getServerTime()).coerceAtLeast(0L)

/** Shows the punishment on the seat: its animation when it has one. */
fun EvdaNexBusinessSeatViewHolder.startPunishment(media: PunishMedia) =
    startPunishmentOnSeat(PunishmentResource(media.videoMimeType, ""))
