package com.duowan.yylove.yysdkpackage.svc

import com.bratevik.outlet.IProtoMgr
import com.bratevik.outlet.SvcRequest
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp

/**
 * 服务通道
 * The service channel of the protocol SDK: subscribes the svc appids whose data this client
 * receives and sends the requests of the app's services.
 */
object SvcApi {

    fun subscribe(appIds: IntArray) {
        IProtoMgr.instance().getSvc()?.subscribe(appIds)
    }

    fun unsubscribe(appIds: IntArray) {
        IProtoMgr.instance().getSvc()?.unsubscribe(appIds)
    }

    /** Sends an app service packet to the channel sid/ssid; -1 when the SDK is not initialised. */
    fun send(appId: Int, sid: Long, ssid: Long, data: ByteArray): Int {
        return sendProtoReq(SvcRequest.SvcDataReq(appId, sid, ssid, data))
    }

    /** -1 when the protocol SDK is not initialised. */
    fun sendProtoReq(req: SvcRequest.SvcBaseReq): Int {
        return IProtoMgr.instance().getSvc()?.sendRequest(req) ?: -1
    }

    /** Points every SvcApp id at the environment type. */
    fun changeEnv(type: SvcApp.SvcEnvType) {
        SvcApp.values().forEach { it.changeEnv(type) }
    }

    /** Moves the subscriptions of every SvcApp id to the ids of the environment type. */
    fun changeEnvAndReSubscribe(type: SvcApp.SvcEnvType) {
        unsubscribe(SvcApp.values().map { it.getAppid() }.toIntArray())
        changeEnv(type)
        subscribe(SvcApp.values().map { it.getAppid() }.toIntArray())
    }
}
