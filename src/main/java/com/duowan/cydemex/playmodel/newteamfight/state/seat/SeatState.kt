package com.duowan.cydemex.playmodel.newteamfight.state.seat

/** Which side of a team fight a user sits on. */
enum class SeatState {
    None,
    LeftSeat,
    RightSeat
}
