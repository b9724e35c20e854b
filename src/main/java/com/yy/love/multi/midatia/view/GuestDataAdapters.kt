package com.yy.love.multi.midatia.view

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig
import guest.GuestInfo

/** Where the video PK grid takes a seat's guest from when the PK's own data does not apply. */
object GuestDataAdapters {

    /**
     * Outside a running video PK (the room's template is not the PK's) the seats are plain video
     * seats: each shows the room's guest at its position. During the PK it gives none, and the
     * seat comes from the PK model.
     */
    class GuestInfoDataAdapterFacade {
        private var guests: Map<Int, GuestInfo> = emptyMap()

        fun refresh() {
            val config = SyleVelConfig.getInstance()
            guests = if (config.isVideoPkOpen) emptyMap()
            else config.seatGuests.filterNotNull().associateBy { it.pos }
        }

        fun getGuestInfo(position: Int): GuestInfo? = guests[position]
    }
}
