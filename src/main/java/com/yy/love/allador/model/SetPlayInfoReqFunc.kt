/*
 * Holds a templateId and a gameType and, when invoked, nests them in a PlayInfo inside a
 * GameCenterMsg passed to allaDorModel.dispatchGameCenterMsg0.
 */
package com.yy.love.allador.model

import proto.GameCenterMsg
import app.proto.GameTypeInfo
import app.proto.PlayInfo
import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * Deferred request. It goes out as a GameCenterMsg of type 106 through the game-center dispatch
 * path, not as a AllaDorMsg.
 */
internal class SetPlayInfoReqFunc(
    private val templateId: Int,
    private val allaDorModel: AllaDorModel,
    private val gameType: Int,
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$setPlayInfoReq\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$setPlayInfoReq\$func\$1", arrayOf<Any>("invoke"))
        val msg = GameCenterMsg()
        msg.type = 106
        val playInfo = PlayInfo()
        // gameType goes in its own GameTypeInfo object attached to the PlayInfo, while templateId
        // is set on the PlayInfo directly.
        val gameTypeInfo = GameTypeInfo()
        gameTypeInfo.gameType = gameType
        playInfo.gameTypeInfo = gameTypeInfo
        playInfo.templateId = templateId
        msg.playInfo = playInfo
        allaDorModel.dispatchGameCenterMsg0(msg)
    }
}
