// Stand-in for the host's game-center dispatcher (com.duowan.mobile.dispatcher): a plug-in feature
// that receives the room state the host pushes or answers with.
package com.duowan.mobile.dispatcher

import com.duowan.mobile.dispatcher.model.GameInfoResp
import com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast

interface GameCenterFeature {
    fun clearData() {
    }

    fun isIgnoreExpiredData(): Boolean = false

    suspend fun onReceiveGameInfo(cast: RoomInfoUpdateCast)

    suspend fun onReceiveGameInfo(resp: GameInfoResp?)
}
