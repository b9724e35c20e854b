// Stand-in for the live host's room web addresses (com.yy.mobile.plugin.fennero.core.utils), which no registry
// serves: the hour rank page and the room contribution list. Their server can't be had: both are reached at the
// system property room.rank.server (default http://localhost:8087).
package com.yy.mobile.plugin.fennero.core.utils

object ChannelApiProvider {
    private val server: String
        get() = System.getProperty("room.rank.server", "http://localhost:8087")

    /** The hour rank page of the room. */
    val channelUrl: String
        get() = "$server/hourRank/index.html"

    /** The room's hourly contribution list (its rank among the rooms). */
    val URL_BILLBOARD_CONTRIBUTION_ROOM_LIST: String
        get() = "$server/billboard/contribution/roomList"
}
