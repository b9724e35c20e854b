package com.duowan.cydemex.playmodel.newteamfight.state.seat

/** Life state of a guest seat in a team fight (key info 0 / 1 / 2). */
enum class DeathState {
    ALIVE,
    DEATH_WARING,
    DEAD
}
