/*
 * Holds an imid and, when invoked, wraps it in an InviteYyComperePlayReq inside an AllaDorMsg
 * dispatched through allaDorModel.dispatchAllaDorMsg0.
 */
package com.yy.love.allador.model

import proto.AllaDorMsg
import app.proto.InviteYyComperePlayReq
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

/**
 * Deferred invite. Each invoke dispatches a new AllaDorMsg of type 352.
 */
internal class InviteYYComperePlayReqFunc(
    private val imid: Long,
    private val allaDorModel: AllaDorModel,
) : () -> Unit {


    override fun invoke() {
        LogInjectManager.info("Inject_AllaDorModel\$inviteYYComperePlayReq\$func\$1", arrayOf<Any>("invoke"))
        sendRequest()
    }

    private fun sendRequest() {
        LogInjectManager.info("Inject_AllaDorModel\$inviteYYComperePlayReq\$func\$1", arrayOf<Any>("invoke"))
        Logger.info("AllaDorModel", "inviteYYComperePlayReq called")
        val msg = AllaDorMsg()
        msg.type = 352
        val req = InviteYyComperePlayReq()
        // The imid is passed through without checks, including zero.
        req.imid = imid
        // flag is always 0 here; the constructor offers no way to send another value.
        req.flag = 0
        msg.inviteYyComperePlayReq = req
        allaDorModel.dispatchAllaDorMsg0(msg)
    }
}
