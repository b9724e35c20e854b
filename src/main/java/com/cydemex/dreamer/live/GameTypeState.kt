/*
 * Keeps a game type code and its display name and passes both to onGetGameInfo. invokeInitState
 * sends a fixed default. realInvoke sends the pair last given to updateParams.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * @ClassName GameTypeState
 */
class GameTypeState : LiveInfoListenerBase() {
    private var gameType: Int = 0
    private var gameName: String = ""

    override fun invokeInitState(instance: CompereListener) {
        LogInjectManager.info("Inject_GetGameTypeInfo", arrayOf("invokeInitState", instance))
        // Sends type 0 with a fixed label. The fields themselves start as 0 and "", so a
        // realInvoke before any update would send an empty name instead of this label.
        instance.onGetGameInfo(0, "相亲直播")
    }

    override fun realInvoke(instance: CompereListener) {
        LogInjectManager.info("Inject_GetGameTypeInfo", arrayOf("realInvoke", instance))
        instance.onGetGameInfo(gameType, gameName)
    }

    fun updateParams(gameType: Int, gameName: String) {
        LogInjectManager.info("Inject_GetGameTypeInfo", arrayOf("updateParams", gameType, gameName))
        // The base update runs before both fields are replaced.
        super.updateParams()
        this.gameType = gameType
        this.gameName = gameName
    }
}
