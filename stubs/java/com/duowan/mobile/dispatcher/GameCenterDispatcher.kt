// Stand-in for the host's game-center dispatcher (com.duowan.mobile.dispatcher): keeps the
// registered features and hands each room state the host delivers to every one of them.
package com.duowan.mobile.dispatcher

import com.duowan.mobile.dispatcher.model.GameInfoResp
import com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast
import java.util.concurrent.CopyOnWriteArraySet

object GameCenterDispatcher {
    private val features = CopyOnWriteArraySet<RevenueConsumeFeature>()

    @JvmStatic
    fun register(feature: RevenueConsumeFeature) {
        features.add(feature)
    }

    @JvmStatic
    fun unregister(feature: RevenueConsumeFeature) {
        features.remove(feature)
    }

    suspend fun dispatch(cast: RoomInfoUpdateCast) {
        for (feature in features) {
            feature.onReceiveGameInfo(cast)
        }
    }

    suspend fun dispatch(resp: GameInfoResp?) {
        for (feature in features) {
            feature.onReceiveGameInfo(resp)
        }
    }
}
