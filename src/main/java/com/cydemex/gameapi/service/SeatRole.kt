package com.cydemex.gameapi.service

/** Where a seat avatar sits in the room; the user card is shown per role. */
enum class SeatRole {
    NONE,
    COMPARE,
    MATCH_CHANNEL_COMPARE,
    GUEST,
    RICH_GUEST,
    MATCH_CHANNEL_GUEST
}
