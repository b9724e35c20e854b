/*
 * Pairs the two teams; the MVP lookup prefers the left team, and the guest list puts left guests
 * before right ones.
 */
package midatia

import app.seat.GuestSeat

data class TeamGroup(val leftTeam: Team, val rightTeam: Team) {
    fun getMvp() = leftTeam.getMvp() ?: rightTeam.getMvp()

    fun getAllGuests() = mutableListOf<GuestSeat>().apply {
        leftTeam.guestList.let(::addAll)
        rightTeam.guestList.let(::addAll)
    }.toList()
}
