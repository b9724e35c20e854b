// Stand-in for the host program's room config (com.yy.mobile.plugin.fennero): a room's play type.
package com.yy.mobile.plugin.fennero.core.config

data class RoomGameType(val gameType: Int, val subType: Int) {
    /** True once the type came from the room itself (the tools bar waits for it); not part of the key. */
    var ready: Boolean = false
        private set

    constructor(gameType: Int, subType: Int, ready: Boolean) : this(gameType, subType) {
        this.ready = ready
    }

    companion object {
        /** The type a room has before its play type is known. */
        @JvmStatic
        fun defaultType() = RoomGameType(0, 0)
    }
}
