package com.duowan.yylove.yysdkpackage.svc

import com.bratevik.outlet.IProtoMgr
import com.bratevik.outlet.SvcRequest
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcConnState_EventArgs
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

/**
 * 服务通道
 * The service channel of the protocol SDK: subscribes the svc appids whose data this client
 * receives and sends the requests of the app's services.
 */
object SvcApi {

    /** The state of the service channel as last reported; 2 is connected, 0 before init. */
    var connectState = 0
        private set

    /** The service channel is there once the protocol SDK is initialised. */
    fun init() {
        onConnState(if (IProtoMgr.instance().getSvc() != null) 2 else 0)
    }

    /** Posts the state on the bus; on 2 (connected) the SvcReady observers are told. */
    fun onConnState(state: Int) {
        connectState = state
        RxBus.getDefault().post(OnSvcConnState_EventArgs(state))
        if (state == 2) {
            NotificationCenter.getObserver(SvcApiCallback.SvcReady::class.java).onSvcReady()
        }
    }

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

    /** Sends the request and gives the SDK's answer code; -1 when the protocol SDK is not initialised. */
    fun sendProtoReqWithRespCode(req: SvcRequest.SvcBaseReq): Int = sendProtoReq(req)

    /** Points every SvcApp id at the environment type. */
    fun changeEnv(type: SvcApp.SvcEnvType) {
        SvcApp.values().forEach { it.changeEnv(type) }
        com.duowan.yylove.yysdkpackage.svc.SvcApp.values().forEach { it.changeEnv(type) }
    }

    /** Moves the subscriptions of every SvcApp id to the ids of the environment type. */
    fun changeEnvAndReSubscribe(type: SvcApp.SvcEnvType) {
        unsubscribe(allAppIds())
        changeEnv(type)
        subscribe(allAppIds())
    }

    private fun allAppIds(): IntArray =
        (SvcApp.values().map { it.appid } + com.duowan.yylove.yysdkpackage.svc.SvcApp.values().map { it.appid }).toIntArray()
}
