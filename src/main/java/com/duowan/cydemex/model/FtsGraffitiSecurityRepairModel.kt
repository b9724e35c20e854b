/*
 * Sends SVGA2 parameter uploads to the Graffiti service and completes the caller's Single when the
 * matching reply arrives. uploadSvga2Paramas registers a wrapper under the key "1952" in
 * requestManager, then builds a FtsSecurityRepairPacket with uri 1951 and dispatches it. Incoming
 * bytes reach onReceive, are unpacked and parsed in handleProtocol, and a packet with uri 1952
 * goes to handleResponse. handleResponse looks up the same key and calls onSuccess on its emitter.
 * requestManager is the state that links these paths, and onDestroy disposes whatever it still
 * holds.
 */
package com.duowan.cydemex.model

import base.CydeMexBaseModel
import app.proto.FtsSecurityRepairPacket
import app.proto.Metrics
import app.proto.SpriteData
import app.proto.Svga2ParamsRequest
import app.proto.Svga2ParamsResponse
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import io.reactivex.Single
import proto.emitter.SingleEmitterManager

class FtsGraffitiSecurityRepairModel : CydeMexBaseModel() {

    companion object {
        fun getInstance(): FtsGraffitiSecurityRepairModel {
            LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel\$Companion", "getInstance")
            // Returns the instance held by LoveModelManager; the cast to a non-null type throws if
            // that lookup yields null or another class.
            return LoveModelManager.getModel2(FtsGraffitiSecurityRepairModel::class.java) as FtsGraffitiSecurityRepairModel
        }
    }

    private val requestManager = SingleEmitterManager(logger)

    override fun onCreate() {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "onCreate")
        super.onCreate()
        Logger.info("FtsGraffitiSecurityRepairModel", "FtsGraffitiSecurityRepairModel onCreate called")
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "onDestroy")
        super.onDestroy()
        // Disposes every request still held by requestManager, after the base teardown has run.
        requestManager.disposeAll()
        Logger.info("FtsGraffitiSecurityRepairModel", "FtsGraffitiSecurityRepairModel onDestroy called")
    }

    override fun onReceive(appId: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "onReceive", appId, bs)
        // Packets for other service ids and null payloads are ignored, so only Graffiti traffic
        // reaches the parser.
        if (appId == SvcApp.Graffiti.appid && bs != null) {
            handleProtocol(bs)
        }
    }


    private fun handleProtocol(bs: ByteArray) {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "onRecProtocol", bs)
        Logger.info("FtsGraffitiSecurityRepairModel", "onRecProtocol called")
        try {
            // Any failure in unpacking or parsing is logged and dropped, including Errors, since
            // Throwable is caught. Such a packet never completes a pending Single.
            val msg = FtsSecurityRepairPacket.parseFrom(unpackData(bs))
            Logger.infof("FtsGraffitiSecurityRepairModel", "FtsSecurityRepair, uri: %d", msg.uri)
            // Only uri 1952, the reply to the 1951 request sent by uploadSvga2Paramas, is handled;
            // every other uri is logged and ignored.
            when (msg.uri) {
                1952 -> {
                    handleResponse(msg.resp)
                }
            }
        } catch (e: Throwable) {
            Logger.error("FtsGraffitiSecurityRepairModel", "FtsSecurityRepair error.", e)
        }
    }

    /**
     * 上传Svga2参数
     */
    fun uploadSvga2Paramas(version: String, params: Metrics, sprites: Array<SpriteData>, propId: Long, seqId: Long):
            Single<Svga2ParamsResponse> {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "uploadSvga2Paramas", version, params, sprites, propId, seqId)
        // The key is the response uri, not the request uri 1951, because handleResponse looks the
        // wrapper up by "1952".
        val manager = requestManager.getOrCreate("1952")

        return requestManager.createTypedSingle<Svga2ParamsResponse>(manager) {
            LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel\$uploadSvga2Paramas\$func\$1", "invoke")
            val req = Svga2ParamsRequest()
            req.version = version
            req.params = params
            req.sprites = sprites
            req.propId = propId
            req.seqId = seqId
            val msg = FtsSecurityRepairPacket()
            msg.type = 1
            msg.uri = 1951
            // Falls back to 0 when the plugin model or its current ssid is unavailable.
            msg.ssid = CydeMexPluginModel.getInstance()?.currentSsid ?: 0L
            msg.uid = ClientInfo.getInstance().uid
            msg.body = req
            dispatchSend(SvcApp.Graffiti.appid, msg.uri, msg)
            Logger.info("FtsGraffitiSecurityRepairModel", "uploadSvga2Paramas -> send called")
        }
    }

    private fun handleResponse(msg: Svga2ParamsResponse?) {
        LogInjectManager.info("Inject_FtsGraffitiSecurityRepairModel", "handlerResp", msg)
        val manager = requestManager.peekWrapper("1952")
        val emitter = manager?.emitter
        // A null response body or a missing emitter leaves the Single untouched; this path never
        // signals an error to the subscriber.
        if (msg != null && emitter != null) {
            emitter.onSuccess(msg)
        }
    }

}
