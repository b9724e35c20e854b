package seatdata

import com.biz.love.multiplayer.sylevel.model.SyleVelConfig
import seat.GuestInfo

/**
 * The seat grid adapter's data: the guest on each seat as the seat config gives it, read once per
 * key info (until [reset]).
 */
class GuestInfoDataAdapterFacade {
    private var guests: List<GuestInfo>? = null

    fun reset() {
        guests = null
    }

    fun getGuestInfo(position: Int): GuestInfo? {
        val all = guests ?: SyleVelConfig.getInstance().getGuests().also { if (it.isNotEmpty()) guests = it }
        if (all.isEmpty()) return null
        return all.firstOrNull { it.position == position } ?: GuestInfo.empty(position)
    }
}
