/*
 * Captures a Boolean and, when invoked, sends it as the enabled field of an EnabledFlag in an
 * AllaDorMsg through allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.EnabledFlag
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred request. Each invoke dispatches a new AllaDorMsg of type 336.
 */
internal class ConfirmOverTimeFunc(
    private val confirm: Boolean,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmOverTime\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmOverTime\$func\$1", arrayOf<Any>("invoke"))
        Logger.info("AllaDorModel", "confirmOverTime called")
        // Each call creates a new AllaDorMsg, so repeated invokes never share a message object.
        val msg = AllaDorMsg()
        msg.type = 336
        val req = EnabledFlag()
        // The flag is copied unchanged; false still produces a message, with enabled set to false.
        req.enabled = confirm
        msg.enabledFlag = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
