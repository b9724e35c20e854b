/*
 * Keeps the current left and right TeamGroup and passes each new group to a fixed list of handlers
 * that all share one TeamStateBroadcaster. updateFromKeyInfo builds both teams from a KeyInfo and
 * hands them to updateGroup. updateGroup fires onTeamInfo only when the seat-to-uid layout differs
 * or the KeyInfo marks a new team, then calls every handler's update with that flag. onPlayerLeft
 * and reviveSeat edit currentGroup directly and notify listeners themselves, without calling the
 * handlers.
 */
package midatia

import app.proto.KeyInfo
import app.seat.DeathStateObserver
import app.seat.GuestMvpObserver
import app.seat.GuestRichLevelObserver
import app.seat.GuestSeat
import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState
import com.yy.android.yyloveplaysdk.modelbase.globalEventBus
import com.yy.android.yyloveplaysdk.modelbase.globalLogger

internal class TeamStateTracker(
    private val listeners: TeamStateBroadcaster = TeamStateBroadcaster()
) : TeamStateHandler(listeners) {

    /**
     * Each handler gets the same broadcaster, so all their callbacks reach the listeners
     * registered through addListener.
     */
    private val observers = listOf(
            LeadingStateHandler(listeners),
            DeathStateObserver(listeners),
            GuestRichLevelObserver(listeners),
            GuestMvpObserver(listeners),
            WeaponTracker(listeners),
            TeamCharmHandler(listeners)
    )
    private var currentGroup: TeamGroup? = null
    /**
     * Used only to decide whether the next KeyInfo starts a new team; reset does not clear it.
     */
    private var lastKeyInfo: KeyInfo? = null

    /**
     * Clears each handler's own history and the current group, so the next updateGroup compares
     * against null and reports a change for any non-null team.
     */
    override fun reset() {
        observers.forEach(TeamStateHandler::reset)
        currentGroup = null
    }

    /**
     * Returns the first seat whose guest has this uid, or -1 when no seat matches.
     */
    private fun findSeatByUid(uid: Long, team: Team): Int {
        return team.seatMap.entries.find { it.value.uid == uid }?.key ?: -1
    }

    /**
     * Compares only seat numbers and uids, as lists in map iteration order, so a change of weapon,
     * charm or death state alone counts as unchanged. Example: {0 to uid 5, 1 to uid 7} against
     * the same pairs with a different weapon gives false.
     */
    private fun isTeamStateChanged(oldTeam: Team?, newTeam: Team?): Boolean {
        val oldSeats = oldTeam?.seatMap?.map { it.key to it.value.uid }
        val newSeats = newTeam?.seatMap?.map { it.key to it.value.uid }
        return oldSeats != newSeats
    }

    private fun isGroupChanged(oldGroup: TeamGroup?, newGroup: TeamGroup?): Boolean {
        return isTeamStateChanged(oldGroup?.leftTeam, newGroup?.leftTeam) || isTeamStateChanged(oldGroup?.rightTeam, newGroup?.rightTeam)
    }

    /**
     * Builds a new Team with the given seat replaced by GuestSeat.empty and every other field
     * carried over, leaving the input team untouched.
     */
    private fun copyWithSeat(seat: Int, team: Team): Team {
        val newSeatMap =  team.seatMap.toMutableMap().apply {
            put(seat, GuestSeat.empty(seat))
        }.toMap()

        return Team(
                seatMap = newSeatMap,
                weapon = team.weapon,
                charm = team.charm,
                nextLevelCharm = team.nextLevelCharm,
                nextLevelRatio = team.nextLevelRatio
        )
    }

    /**
     * Forwards the group and flag to every handler in list order.
     */
    override fun update(teamGroup: TeamGroup, changed: Boolean) {
        observers.forEach { observer ->
            observer.update(teamGroup, changed)
        }
    }

    private fun updateGroup(left: Team, right: Team, forced: Boolean) {
        val newGroup = TeamGroup(leftTeam = left, rightTeam = right)
        // forced lets a new team be announced even when its seats and uids match the previous
        // group.
        val changed = forced || isGroupChanged(currentGroup, newGroup)
        if (changed) {
            listeners.onTeamInfo(left, right)
        }
        // Handlers run after onTeamInfo has fired and before currentGroup is replaced.
        update(newGroup, changed)
        currentGroup = newGroup
    }

    // public api

    fun addListener(listener: MidaTiaCallback) {
        listeners.addListener(listener)

        // A listener added after data has arrived gets the current teams at once instead of
        // waiting for the next change.
        currentGroup?.run {
            listener.onTeamInfo(leftTeam, rightTeam)
        }
    }

    fun onPlayerLeft(uid: Long) {

        // A uid of 0 is ignored before any seat search.
        if (uid == 0L) {
            return
        }

        currentGroup?.run {
            val oldLeftTeam = leftTeam
            val oldRightTeam = rightTeam

            // The left team is searched first, and once the uid is found there the right team is
            // not checked.
            val leftSeat = oldLeftTeam?.let { findSeatByUid(uid, it) } ?: -1
            if (leftSeat != -1 && oldLeftTeam != null) {
                val newLeftTeam = copyWithSeat(leftSeat, oldLeftTeam)
                val newGroup = TeamGroup(
                        leftTeam = newLeftTeam,
                        rightTeam = oldRightTeam
                )
                // Because currentGroup now lacks this player, the next KeyInfo is compared against
                // the reduced team; the handlers are not told of the removal.
                currentGroup = newGroup
                listeners.onTeamInfo(newGroup.leftTeam, newGroup.rightTeam)
                if (globalEventBus.isDebugMode) {
                    // Logs the seats as they were before the player was removed.
                    oldLeftTeam.seatMap.forEach { entry ->
                        globalLogger?.debug("TeamStateTracker", "left ${entry.key} : ${entry.value.uid}")
                    }
                }
                return@run
            }
            val rightSeat = oldRightTeam?.let { findSeatByUid(uid, it) } ?: -1
            if (rightSeat != -1 && oldRightTeam != null) {
                val newRightTeam = copyWithSeat(rightSeat, oldRightTeam)
                val newGroup = TeamGroup(
                        leftTeam = oldLeftTeam,
                        rightTeam = newRightTeam
                )
                currentGroup = newGroup
                listeners.onTeamInfo(newGroup.leftTeam, newGroup.rightTeam)
                if (globalEventBus.isDebugMode) {
                    oldRightTeam.seatMap.forEach { entry ->
                        globalLogger?.debug("TeamStateTracker", "right ${entry.key} : ${entry.value.uid}")
                    }
                }
            }
        }
    }

    /**
     * Seats 0-3 address the left team. Seats above 3 address the right team, whose seats keep their
     * positions 4-7 (Team.createHighLevelTeam). Listeners receive the seat number as passed in.
     */
    fun reviveSeat(seat: Int) {
        if (seat <= 3) {
            val group = currentGroup ?: return
            val team = group.leftTeam ?: return
            val guestSeat = team.seatMap[seat] ?: return
            val newDeathState = DeathState.ALIVE
            // If withDeathState returns null, the seat is left unchanged and no callback fires.
            val newGuestSeat = guestSeat.withDeathState(newDeathState) ?: return
            val newSeatMap = team.seatMap.toMutableMap().apply {
                put(seat, newGuestSeat)
            }.toMap()
            val newTeam = team.withSeatMap(seatMap = newSeatMap)
            currentGroup = TeamGroup(
                    leftTeam = newTeam,
                    rightTeam = group.rightTeam
            )
            // Only onDeathStateChange fires here; neither onTeamInfo nor the handlers see the
            // revival.
            listeners.onDeathStateChange(seat, newDeathState, newTeam)
        } else if (seat > 3) {
            val group = currentGroup ?: return
            val team = group.rightTeam ?: return
            val guestSeat = team.seatMap[seat] ?: return
            val newDeathState = DeathState.ALIVE
            val newGuestSeat = guestSeat.withDeathState(newDeathState) ?: return
            val newSeatMap = team.seatMap.toMutableMap().apply {
                put(seat, newGuestSeat)
            }.toMap()
            val newTeam = team.withSeatMap(seatMap = newSeatMap)
            currentGroup = TeamGroup(
                    leftTeam = group.leftTeam,
                    rightTeam = newTeam
            )
            listeners.onDeathStateChange(seat, newDeathState, newTeam)
        }
    }

    // 从 invoke keyinfo

    fun updateFromKeyInfo(keyInfo: KeyInfo) {
        val leftTeam = Team.leadingTeam(keyInfo)
        val rightTeam = Team.followTeam(keyInfo)
        // The new-team check needs the previous KeyInfo, so lastKeyInfo is assigned only after
        // updateGroup; on the first call it is null.
        val forced = keyInfo.isNewTeam(lastKeyInfo)

        updateGroup(leftTeam, rightTeam, forced)

        lastKeyInfo = keyInfo
    }

}
