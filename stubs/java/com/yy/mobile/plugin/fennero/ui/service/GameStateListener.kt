// Stand-in for the platform's open-game service (com.yy.mobile.plugin.fennero.ui.service): told
// when the room's open game (the danmu game) opens or closes.
package com.yy.mobile.plugin.fennero.ui.service

interface GameStateListener {
    fun onGameStateChange(isOpen: Boolean, gameName: String?)
}
