/*
 * Stores a game type and name for a LiveRoomInfoListener. The initial state reports type 0 with a
 * fixed name, and the real call reports whatever updateParams last stored.
 */
package com.cydemex.dreamer.live

internal class GetGameTypeInfoTask: InitStateInvoker() {
    private var gameType: Int = 0
    private var gameName: String = ""

    public fun updateParams(gameType: Int, gameName: String) {
        super.updateParams()
        this.gameType = gameType
        this.gameName = gameName
    }

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        instance.onGetGameInfo(0, "相亲直播")
    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        instance.onGetGameInfo(gameType, gameName)
    }
}
