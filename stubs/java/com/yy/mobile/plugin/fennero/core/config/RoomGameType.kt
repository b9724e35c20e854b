// Stand-in for the host program's room config (com.yy.mobile.plugin.fennero): a room's play type.
package com.yy.mobile.plugin.fennero.core.config

/** [ready] is true once the type came from the room itself (the tools bar waits for it). */
data class RoomGameType @JvmOverloads constructor(val gameType: Int, val subType: Int, val ready: Boolean = false) {
    companion object {
        /** The type a room has before its play type is known. */
        @JvmStatic
        fun defaultType() = RoomGameType(0, 0)
    }
}
