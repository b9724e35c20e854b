/*
 * Captures a Boolean and, when invoked, wraps it as the enabled field of a MutedFlag in an
 * AllaDorMsg handed to allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.MutedFlag
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred request. Each invoke dispatches a new AllaDorMsg of type 323.
 */
internal class ConfirmOnceMoreFunc(
    private val confirm: Boolean,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    /**
     * Can be invoked any number of times; each call builds its message from scratch.
     */
    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmOnceMore\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmOnceMore\$func\$1", arrayOf<Any>("invoke"))
        Logger.info("AllaDorModel", "confirmOnceMore called")
        val msg = AllaDorMsg()
        msg.type = 323
        val req = MutedFlag()
        // True and false both send a message; only the enabled field differs.
        req.enabled = confirm
        msg.mutedFlag = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
