/*
 * Reports charm changes, comparing each group with the last one seen. The first update after
 * construction or reset always counts as a change. Silent updates still record the group but do
 * not notify.
 */
package midatia

internal class TeamCharmHandler(listener: MidaTiaCallback) : TeamStateHandler(listener) {
    private var lastTeamGroup: TeamGroup? = null

    private fun isCharmChanged(teamGroup: TeamGroup, lastGroup: TeamGroup?) =
        !(lastGroup?.let { teamGroup.leftTeam.charm == lastGroup.leftTeam.charm && teamGroup.rightTeam.charm == lastGroup.rightTeam.charm } ?: false)

    override fun reset() {
        lastTeamGroup = null
    }

    override fun update(teamGroup: TeamGroup, silent: Boolean) {
        if (!silent && isCharmChanged(teamGroup, lastTeamGroup)) {
            listener.onTeamCharmUpdate(teamGroup.leftTeam, teamGroup.rightTeam)
        }
        lastTeamGroup = teamGroup
    }
}
