/*
 * Lets subclasses send a command number with a JSON string: send wraps both in JsonData, and
 * packData turns that into bytes through ProtoPacker.
 */
package com.ixrozo.model

import com.duowan.yylove.bizmodel.basemodel.svc.SvcModel
import com.duowan.cydemex.util.proto.ProtoPacker

abstract class AbsJsonSvcModel : SvcModel<AbsJsonSvcModel.JsonData>() {

    data class JsonData(val cmd: Int, val json: String)

    override fun packData(data: JsonData): ByteArray = ProtoPacker().packGiftData(data.cmd, data.json)

    /**
     * Received bytes are returned unchanged.
     */
    override fun unpackData(data: ByteArray): ByteArray = data

    protected fun send(svcApp: Int, cmd: Int, json: String) {
        send(svcApp, JsonData(cmd, json))
    }

}
