package app.seat

import midatia.MidaTiaCallback
import midatia.TeamGroup
import midatia.TeamStateHandler

/**
 * Sends the rich level of the first guest in the team group to the listener on every update. When
 * that guest's position changes, the previous seat is sent first with its level cleared.
 */
class GuestRichLevelObserver(listener: MidaTiaCallback) : TeamStateHandler(listener) {

    private var currentGuest: GuestSeat? = null

    override fun reset() {
        currentGuest = null
    }

    override fun update(teamGroup: TeamGroup, force: Boolean) {
        val guests = teamGroup.getAllGuests()
        val p = guests.firstOrNull()
        // If the first guest moves from seat 2 to seat 5, seat 2 is sent with level 0 and then
        // seat 5 is sent.
        if (positionOf(currentGuest) != positionOf(p)) {
            currentGuest?.run {
                listener.onRichLevelChange(this.withRichLevelCleared())
            }
            p?.run {
                listener.onRichLevelChange(p)
            }
        } else {
            p?.run {
                listener.onRichLevelChange(p)
            }
        }

        currentGuest = p
    }

    fun positionOf(guest: GuestSeat?) = guest?.position ?: -1
}
