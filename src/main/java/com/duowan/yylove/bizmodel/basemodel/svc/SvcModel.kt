/*
 * Request model that packs business data into bytes, wraps it with the current top and sub channel
 * ids into a SvcDataRequest and sends it. It hands each received response's appid and raw bytes to
 * onReceive. onCreate and onDestroy log, call super, then bind or unbind events; the bind hooks
 * here only log, so subclasses override them.
 */
package com.duowan.yylove.bizmodel.basemodel.svc

import android.support.annotation.CallSuper
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.RequestModel
import com.yy.android.yyloveplaysdk.modelbase.datachannel.DataResponse

/**
 * 描述 在SvcModel 打包发送数据，并把收到的数据交给业务层
 */
abstract class SvcModel<T> : RequestModel<SvcDataRequest<T>, SvcDataResponse>(), EventCompat {

    companion object {
        private var TAG = "SvcModel"
    }

    abstract fun packData(data: T): ByteArray

    abstract fun unpackData(data: ByteArray): ByteArray

    abstract fun onReceive(svcApp: Int, rawData: ByteArray?)

    override fun onDataRecv(response: DataResponse<SvcDataResponse>?) {
        if (response == null) return
        // An error response is logged and its result is not delivered.
        if (response.error != null) {
            logger.error(TAG, "onDataRecv error:", response.error)
        } else if (response.result != null) {
            with(response.result) {
                onReceive(appid, this.data)
            }
        }
    }

    @CallSuper
    public override fun onCreate() {
        logger.info(TAG, "onCreate $this")
        super.onCreate()
        onEventBind()
    }

    @CallSuper
    public override fun onDestroy() {
        logger.info(TAG, "onDestroy $this")
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventBind() {
        logger.debug(TAG, "onEventBind")
    }

    override fun onEventUnBind() {
        logger.debug(TAG, "onEventUnBind")
    }

    protected fun send(svcApp: Int, data: T) {
        val packedData = packData(data)
        val sid = channelService.topSid
        val ssid = channelService.subSid
        // The model's hashCode string is passed as the first sendData argument.
        sendData(this.hashCode().toString(), SvcDataRequest(svcApp, data, packedData, sid, ssid))
    }

}
