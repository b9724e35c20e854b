/*
 * Holds an on/off Boolean and, when invoked, sends it in a TurnOffAudioReq inside a StreamAuthMsg
 * through allaDorModel.dispatchStreamAuthMsg0, tagged with the current game type.
 */
package com.yy.love.allador.model

import app.proto.StreamAuthMsg
import app.proto.TurnOffAudioReq
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

internal class SetTurnOffOppositeAudioStatusReqFunc(
    private val offStatus: Boolean,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$setTurnOffOppositeAudioStatusReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$setTurnOffOppositeAudioStatusReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        Logger.info("AllaDorModel", "getTurnOffOppositeAudioStatusReq called")
        val msg = StreamAuthMsg()
        // This type 3718 message uses the same stream-auth path as the type 3720 status query.
        msg.type = 3718
        val req = TurnOffAudioReq()
        // True is sent as 1 and false as 0.
        req.off = if (offStatus) 1 else 0
        // The game type is read from GameCenterModel at send time, not at construction; if no
        // model is returned, 0 is sent.
        val gameType = (LoveModelManager.getModel2(GameCenterModel::class.java) as GameCenterModel?)?.gameType ?: 0
        req.gameType = gameType
        msg.turnOffAudioReq = req
        allaDorModel.dispatchStreamAuthMsg0(msg)
    }
}
