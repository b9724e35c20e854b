/*
 * Base for models that send svc requests over the current channel and receive replies. sendData
 * packs the payload through the subclass's packData2 and sends it, and onDataRecv unwraps each
 * SvcDataResponse into onReceive. Events are bound after super.onCreate and unbound after
 * super.onDestroy.
 */
package app.svc

import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.DataListenerModel
import datachannel.DataResponse

/**
 * 通过频道发送 svc 数据，并分发收到的 SvcDataResponse
 */
abstract class SvcModel : DataListenerModel(),EventCompat {


    companion object {
        private val TAG="SvcModel"
    }

    protected fun sendData(appid:Int,uri: Int,data: Any?){
        // packData2 runs on every send. The channel's id fills requestId and its sub-channel id
        // fills sessionId.
        val request = SvcDataRequest(appid,uri,data, packData2(data),
                channel.channelId,channel.subChannelId)
        logger.warn(TAG,"channelServiceSid:${channel.channelId}")
        // The key is this instance's hash code as text, so every request from one model shares it.
        sendRequest(hashCode().toString(),request)
    }

    abstract fun packData2(obj:Any?):ByteArray

    override fun onCreate() {
        logger.warn(TAG,"onCreate ${this.javaClass.simpleName}, $this")
        super.onCreate()
        onEventBind()
    }


    override fun onDataRecv(resp: DataResponse?) {

        if (resp == null) {
            return
        }
        val error = resp.error
        // An error response is logged and its payload ignored; a response with a null payload is
        // dropped silently.
        if (error != null) {
            logger.error(TAG,"onDataRecv error:",error)
        } else if (resp.payload != null) {
            // The payload must be a SvcDataResponse, or the cast throws.
            val svcResp = resp.payload as SvcDataResponse
            onReceive(svcResp.appid,svcResp.data)
        }

    }

    abstract fun onReceive(appid:Int,data: ByteArray?)

    override fun onDestroy() {
        logger.warn(TAG,"onDestroy ${this.javaClass.simpleName}, $this")
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventBind() {
        logger.debug(TAG, "onEventBind")
    }

    override fun onEventUnBind() {
        logger.debug(TAG, "onEventUnBind")
    }

}
