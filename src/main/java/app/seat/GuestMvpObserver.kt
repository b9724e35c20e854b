package app.seat

import midatia.MidaTiaCallback
import midatia.TeamGroup
import midatia.TeamStateHandler

/**
 * Tracks the MVP seat across TeamGroup updates and calls onGuestMvpChanged with the old and new
 * positions when they differ, using -1 for no MVP. A copy of the seat is kept between updates, and
 * reset forgets it.
 */
class GuestMvpObserver(listener: MidaTiaCallback) : TeamStateHandler(listener) {

    private var currentGuest: GuestSeat? = null

    override fun reset() {
        currentGuest = null
    }

    override fun update(teamGroup: TeamGroup, force: Boolean) {
        val p = teamGroup.getMvp()
        if (positionOf(currentGuest) != positionOf(p)) {
            listener.onGuestMvpChanged(positionOf(currentGuest), positionOf(p))
        }

        currentGuest = p?.run(GuestSeat.GuestSeatFactory::copy)
    }

    fun positionOf(guest: GuestSeat?) = guest?.position ?: -1
}
