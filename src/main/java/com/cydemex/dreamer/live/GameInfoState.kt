/*
 * Stores a game type and name for a LiveInfoCallback: invokeInitState sends type 0 with a fixed
 * name, and realInvoke sends the pair last given to setGameInfo.
 */
package com.cydemex.dreamer.live

class GameInfoState : LiveInfoListener() {

    override fun invokeInitState(instance: LiveInfoCallback) {
        instance.onGetGameInfo(0, "相亲直播")
    }

    override fun realInvoke(instance: LiveInfoCallback) {
        instance.onGetGameInfo(gameType, gameName)
    }


    private var gameType = 0
    private var gameName = ""

    fun setGameInfo(type: Int, gameName: String) {
        markInitialized()
        this.gameType = type
        this.gameName = gameName
    }



}
