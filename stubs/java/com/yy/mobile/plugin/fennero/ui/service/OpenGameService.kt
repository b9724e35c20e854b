// Stand-in for the platform's open-game service (com.yy.mobile.plugin.fennero.ui.service). The outside
// game plugin is not rebuilt: this keeps the view group that an open game would be shown in.
package com.yy.mobile.plugin.fennero.ui.service

import android.view.ViewGroup

object OpenGameService {

    @JvmField
    val instance = this

    var openGameContainer: ViewGroup? = null

    /** Whether an open game shows in the room now: the room hands over its container while one runs. */
    val openGameVisible: Boolean
        get() = openGameContainer != null

    private val gameStateListeners = java.util.concurrent.CopyOnWriteArrayList<GameStateListener>()

    /** The listener hears each open or close of the open game until it is unregistered. */
    fun registerGameStateChange(listener: GameStateListener) {
        gameStateListeners.addIfAbsent(listener)
    }

    fun unregisterGameStateChange(listener: GameStateListener) {
        gameStateListeners.remove(listener)
    }

    /** The open game started (true) or ended; every registered listener hears it. */
    fun notifyGameStateChange(isOpen: Boolean, extraJson: String?) {
        gameStateListeners.forEach { it.onGameStateChange(isOpen, extraJson) }
    }
}
