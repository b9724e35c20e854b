/*
 * Turns KeyInfo status codes into a GameState and notifies listeners only when the state changes.
 * A listener added after a state is known receives that state at once. reset clears the state, so
 * the next update always notifies.
 */
package app.state

import app.proto.KeyInfo

import com.duowan.cydemex.playmodel.newteamfight.state.game.GameState

class GameStateNotifier {
    /**
     * 当前游戏状态
     */
    private var state: GameState? = null

    /**
     * 监听者
     */
    private val listeners = mutableSetOf<GameStateListener>()

    fun addListener(listener: GameStateListener) {
        listeners.add(listener)
        // 如果已经有, 就通知
        state?.run {
            listener.onGameStateChanged(this)
        }
    }

    fun reset() {
        state = null
    }

    fun onKeyInfoUpdate(keyInfo: KeyInfo) {
        // Status 1 maps to PROCESSING, status 2 to SETTLEMENT, and any other value to IDLE.
        val newState = when (keyInfo.status) {
            1 -> GameState.PROCESSING
            2 -> GameState.SETTLEMENT
            else -> GameState.IDLE
        }
        if (newState != state) {
            listeners.forEach { it.onGameStateChanged(newState) }
            state = newState
        }
    }
}
