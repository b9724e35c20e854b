/*
 * Captures a Boolean and, when invoked, sends it as the enabled field of a LockedFlag inside an
 * AllaDorMsg through allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.LockedFlag
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred request. Each invoke dispatches a new AllaDorMsg of type 371, and construction
 * sends nothing.
 */
internal class ConfirmDisconnectAllaDorReqFunc(
    private val confirm: Boolean,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    /**
     * Invoking twice sends two identical messages; nothing records that one was already sent.
     */
    override fun invoke() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$confirmDisconnectAllaDorReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info(
            "Inject_AllaDorModel\$confirmDisconnectAllaDorReq\$func\$1",
            arrayOf<Any>("invoke")
        )
        Logger.info("AllaDorModel", "confirmDisconnectAllaDorReq called")
        val msg = AllaDorMsg()
        msg.type = 371
        val req = LockedFlag()
        // The confirm value is stored directly, so false still sends a message, with enabled set
        // to false.
        req.enabled = confirm
        msg.lockedFlag = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
