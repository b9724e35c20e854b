// Stand-in for the live host's room config (com.yy.mobile.plugin.fennero.core.config), which the host hands in
// through Darts: the identity of the signed-in user in the room it shows. The host here never broadcasts
// (HostMelveTecCore: never live), so the user is an audience member of every room.
package com.yy.mobile.plugin.fennero.core.config

interface QuadeLioGuide {
    val curInRoomIdentity: InRoomIdentity

    /** The host's own config. */
    class Host : QuadeLioGuide {
        override val curInRoomIdentity: InRoomIdentity = InRoomIdentity(Identity(Role.AUDIENCE))
    }
}

/** The user's role in a room, with the number the host's servers take for it. */
enum class Role(val value: Int) {
    AUDIENCE(0),
    ANCHOR(1)
}

class Identity(private val role: Role) {
    fun role(): Role = role
}

class InRoomIdentity(private val identity: Identity) {
    fun identity(): Identity = identity
}
