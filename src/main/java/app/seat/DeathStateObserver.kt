/*
 * Reports per-seat death state changes by comparing each TeamGroup update with the previous one,
 * for the left team and then the right team. update compares the new group with the stored group
 * and then keeps the new one for the next call. reset clears the stored group, so the next update
 * compares against no previous team.
 */
package app.seat

import midatia.Team
import midatia.MidaTiaCallback
import midatia.TeamGroup
import midatia.TeamStateHandler

import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState

class DeathStateObserver(listener: MidaTiaCallback) : TeamStateHandler(listener) {

    private var previousGroup: TeamGroup? = null

    private fun notifyDeathStates(old: Team?, new: Team) {
        val newStates = new.seatMap.map { Pair(it.key, it.value.deathState) }

        val oldStates = mutableMapOf<Int, DeathState?>()
        // With no previous team the map stays empty, so each seat whose new death state is
        // non-null is reported and seats with a null state are not.
        old?.run {
            this.seatMap.map { Pair(it.key, it.value.deathState) }
        }?.forEach {
            oldStates[it.first] = it.second
        }

        newStates.forEach {
            val newState = it.second
            val oldState = oldStates[it.first]
            if (oldState != newState) {
                listener.onDeathStateChange(it.first, it.second, new)
            }
        }
    }

    /**
     * 判断deathState是否有变化
     */
    private fun notifyDeathStateChanges(old: TeamGroup?, new: TeamGroup) {
        notifyDeathStates(old?.leftTeam, new.leftTeam)
        notifyDeathStates(old?.rightTeam, new.rightTeam)
    }

    override fun reset() {
        this.previousGroup = null
    }

    override fun update(teamGroup: TeamGroup, force: Boolean) {
        notifyDeathStateChanges(previousGroup, teamGroup)
        previousGroup = teamGroup
    }
}
