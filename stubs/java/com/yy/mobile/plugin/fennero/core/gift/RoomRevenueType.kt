// Stand-in for the host program's gift core (com.yy.mobile.plugin.fennero): the kind of room a
// gift is sent in, with the revenue app id the gift service files it under.
package com.yy.mobile.plugin.fennero.core.gift

enum class RoomRevenueType(val appId: Long) {
    NONE(0L),
    LOVE(34L);

    /** The revenue channel (client kind) the sends of this client come from. */
    val usedChannel: Long
        get() = clientChannel

    companion object {
        /** Set by the host when it knows its client kind; 0 until then. */
        @JvmStatic
        var clientChannel: Long = 0L
    }
}
