/*
 * Holds an Int status and, when invoked, wraps it in a UInt32Value inside an AllaDorMsg sent
 * through allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.UInt32Value
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred request. Each invoke dispatches a AllaDorMsg of type 362.
 */
internal class SetRecvInviteStatusReqFunc(
    private val status: Int,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    /**
     * Each invoke sends again; calls are not deduplicated.
     */
    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$setRecvInviteStatusReq\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$setRecvInviteStatusReq\$func\$1", arrayOf<Any>("invoke"))
        Logger.info("AllaDorModel", "setRecvInviteStatusReq called")
        val msg = AllaDorMsg()
        msg.type = 362
        val req = UInt32Value()
        // status is passed through as given, with no range check before it goes into the
        // UInt32Value.
        req.value = status
        msg.uint32Value = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
