package com.duowan.cydemex.playmodel.newteamfight.state.game

/** Stage of a team fight (key info 0 / 1 / 2). */
enum class GameState {
    IDLE,
    PROCESSING,
    SETTLEMENT
}
