// Stand-in for the host's game-center dispatcher (com.duowan.mobile.dispatcher): keeps the
// registered features and hands each room state the host delivers to every one of them.
package com.duowan.mobile.dispatcher

import com.duowan.mobile.dispatcher.model.GameInfoResp
import com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast
import java.util.concurrent.CopyOnWriteArraySet

object GameCenterDispatcher {
    private val features = CopyOnWriteArraySet<GameCenterFeature>()

    /** The game type of the last room state delivered (0 until one is). */
    private var gameType = 0

    @JvmStatic
    fun getInstance(): GameCenterDispatcher = this

    fun getGameType(): Int = gameType

    @JvmStatic
    fun register(feature: GameCenterFeature) {
        features.add(feature)
    }

    @JvmStatic
    fun unregister(feature: GameCenterFeature) {
        features.remove(feature)
    }

    suspend fun dispatch(cast: RoomInfoUpdateCast) {
        gameType = cast.gameType
        for (feature in features) {
            feature.onReceiveGameInfo(cast)
        }
    }

    suspend fun dispatch(resp: GameInfoResp?) {
        resp?.let { gameType = it.gameType }
        for (feature in features) {
            feature.onReceiveGameInfo(resp)
        }
    }
}
