/*
 * Tracks which team leads and tells the listener only when that changes. Each update computes a
 * state from the group's two teams and compares it with the stored one. In debug mode it also logs
 * the outranks check. The silent flag is ignored here, and reset returns to no leader so the next
 * lead is reported again.
 */
package midatia

import com.yy.android.yyloveplaysdk.modelbase.globalEventBus
import com.yy.android.yyloveplaysdk.modelbase.globalLogger

internal class LeadingStateHandler(listener: MidaTiaCallback) : TeamStateHandler(listener) {
    private var leadingState: LeadingState = LeadingNone

    override fun reset() {
        leadingState = LeadingNone
    }

    override fun update(teamGroup: TeamGroup, silent: Boolean) {
        val newState = computeLeadingState(teamGroup.leftTeam, teamGroup.rightTeam)
        if (globalEventBus.isDebugMode) {
            globalLogger?.debug("TeamState", "left lead:${teamGroup.leftTeam outranks teamGroup.rightTeam}")
        }
        // Data class equality means the same side at the same level is not re-reported.
        if (newState != leadingState) {
            listener.onLeadingStateChanged(newState)
        }
        leadingState = newState
    }

    private fun computeLeadingState(left: Team, right: Team) = when {
        // Charm only decides the lead at equal weapon levels, e.g. levels 2 and 3 give no leader
        // whatever the charm.
        left.weapon.level != right.weapon.level -> LeadingNone
        left.charm > right.charm -> LeadingLeft(left.weapon.level)
        left.charm < right.charm -> LeadingRight(right.weapon.level)
        else -> LeadingNone
    }
}
