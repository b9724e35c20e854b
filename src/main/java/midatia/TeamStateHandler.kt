/*
 * Base for handlers fed each team group; reset clears their remembered state, and silent may
 * suppress callbacks.
 */
package midatia

abstract class TeamStateHandler(val listener: MidaTiaCallback) {
    abstract fun reset()
    abstract fun update(teamGroup: TeamGroup, silent: Boolean)
}
