// Stand-in for the live host's new multi-video seats (com.duowan.mobile.dispatcher.newmultivideo):
// the role of the seat a user sits on.
package com.duowan.mobile.dispatcher.newmultivideo

enum class SeatRole {
    NONE,
    COMPARE,
    GUEST,
    RICH_GUEST,
    MATCH_CHANNEL_GUEST,
    MATCH_CHANNEL_COMPARE
}
