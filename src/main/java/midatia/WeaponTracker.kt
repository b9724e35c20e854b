/*
 * Reports left and right weapon changes between successive groups, but only for updates that are
 * not flagged as a team change.
 */
package midatia

class WeaponTracker(listener: MidaTiaCallback): TeamStateHandler(listener) {
    private var previousGroup: TeamGroup? = null

    override fun reset() {
        previousGroup = null
    }

    override fun update(teamGroup: TeamGroup, changed: Boolean) {
        // On a flagged change no weapons are compared, yet previousGroup is still replaced below,
        // so the next comparison starts from the new team.
        if (!changed) {
            val newLeftWeapon = teamGroup.leftTeam.weapon
            val oldLeftWeapon = previousGroup?.leftTeam?.weapon
            if (newLeftWeapon != oldLeftWeapon) {
                listener.onLeftWeaponChanged(newLeftWeapon)
            }
            val newRightWeapon = teamGroup.rightTeam.weapon
            val oldRightWeapon = previousGroup?.rightTeam?.weapon
            if (newRightWeapon != oldRightWeapon) {
                listener.onRightWeaponChanged(newRightWeapon)
            }
        }
        previousGroup = teamGroup
    }
}
