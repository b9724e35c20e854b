/*
 * Holds a yes/no answer plus sid, ssid and uid until invoked, then packs them into a
 * ConfirmAcceptGameReq and passes the message to allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.ConfirmAcceptGameReq
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred request. Constructing it sends nothing, and each invoke builds and dispatches a new
 * AllaDorMsg of type 355.
 */
internal class ConfirmAcceptGameFunc(
    private val confirm: Boolean,
    private val sid: Long,
    private val ssid: Long,
    private val uid: Long,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmAcceptGame\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$confirmAcceptGame\$func\$1", arrayOf<Any>("invoke"))
        Logger.info("AllaDorModel", "confirmAcceptGame called")
        val msg = AllaDorMsg()
        msg.type = 355
        val req = ConfirmAcceptGameReq()
        // The Boolean is sent as an integer: true becomes 1 and false becomes 0.
        req.confirm = if (confirm) 1 else 0
        // The ids are copied as given, with no check for zero or negative values.
        req.sid = sid
        req.ssid = ssid
        req.uid = uid
        msg.confirmAcceptGameReq = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
