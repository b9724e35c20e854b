/*
 * Relays every callback event unchanged to each registered listener. It is itself a callback, so
 * it can stand in as the single listener handed to the handlers. Listeners are kept in an
 * insertion-ordered set, so they hear events in the order they were added.
 */
package midatia

import app.seat.GuestSeat
import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState

class TeamStateBroadcaster : MidaTiaCallback {
    private val listeners = mutableSetOf<MidaTiaCallback>()

    /**
     * Adding the same listener twice registers it once, because the set ignores duplicates.
     */
    fun addListener(listener: MidaTiaCallback) {
        listeners.add(listener)
    }

    override fun onTeamCharmUpdate(left: Team, right: Team) {
        listeners.forEach {
            it.onTeamCharmUpdate(left, right)
        }
    }

    /**
     * A null deathState is passed on as is to each listener.
     */
    override fun onDeathStateChange(position: Int, deathState: DeathState?, belongsTeam: Team) {
        listeners.forEach {
            it.onDeathStateChange(position, deathState, belongsTeam)
        }
    }

    override fun onGuestMvpChanged(oldPosition: Int, newPosition: Int) {
        listeners.forEach {
            it.onGuestMvpChanged(oldPosition, newPosition)
        }
    }

    override fun onRichLevelChange(guest: GuestSeat) {
        listeners.forEach {
            it.onRichLevelChange(guest)
        }
    }

    override fun onTeamInfo(left: Team, right: Team) {
        listeners.forEach {
            it.onTeamInfo(left, right)
        }
    }

    override fun onLeadingStateChanged(state: LeadingState) {
        listeners.forEach {
            it.onLeadingStateChanged(state)
        }
    }

    override fun onLeftWeaponChanged(weapon: Weapon) {
        listeners.forEach {
            it.onLeftWeaponChanged(weapon)
        }
    }

    override fun onRightWeaponChanged(weapon: Weapon) {
        listeners.forEach {
            it.onRightWeaponChanged(weapon)
        }
    }
}
