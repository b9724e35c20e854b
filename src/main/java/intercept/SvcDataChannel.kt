/*
 * Connects the abstract svc data channel to the client connection. Outgoing DataRequests with
 * SvcDataRequest payloads go out as raw bytes through ClientInfo. Incoming packets, state changes
 * and SmartRsp broadcasts become notifyDataRecv, notifyChannelState and notifyEntJson calls, and
 * each handler catches and logs its own exceptions. init binds a ChannelEventSubscriber to this
 * object after base setup, and unInit unbinds it after base teardown. registerApps and
 * unregisterApps forward app ids to ServiceUtils.
 */
package intercept

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.communicate.svc.Packet
import com.duowan.lovebase.communicate.svc.StateHolder
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveannotation.ChannelState
import com.yy.common.util.AppContext
import com.yy.core.yyp.smart.SmartRsp
import com.yy.mobile.sdkwrapper.valrelin.utils.ServiceUtils
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import watcher.RequestWatcher
import broadcast.BroadcastArgs
import message.BroMessage
import datachannel.DataRequest
import datachannel.DataResponse
import app.svc.AbstractSvcDataChannel
import app.svc.SvcDataRequest
import app.svc.SvcDataResponse

class SvcDataChannel : AbstractSvcDataChannel(), EventCompat {
    /**
     * Created on the first bind and kept after unbinding, so a later bind reuses the same
     * instance.
     */
    private var eventBinder: EventBinder? = null

    override fun unregisterApps(svcAppIds: List<Int>) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("cancelSubscribeSvcApp", svcAppIds))
        // Copies the list into an IntArray for the vararg call; an empty list passes no ids.
        ServiceUtils.unsubscribe(*IntArray(svcAppIds.size) { svcAppIds[it] })
    }

    override fun registerApps(svcAppIds: List<Int>) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("subscribeSvcApp", svcAppIds))
        ServiceUtils.subscribe(*IntArray(svcAppIds.size) { svcAppIds[it] })
    }

    override fun sendRequest(request: DataRequest?) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("sendRequest", request))
        Logger.debug(TAG2, "sendData")

        // A null request or payload gives null, and then nothing is sent; a non-null payload of
        // another type throws ClassCastException here.
        val data = request?.payload as SvcDataRequest?

        // report the outgoing request to the darts watcher when enabled
        if (AppContext.getInstance().isDartsEnabled) {
            // Absent fields are reported as 0, an empty context or size 0, so the watcher is
            // called even when the request is null.
            DartsApi.getDartsNullable(RequestWatcher::class.java)?.sendRequest(
                (request?.payload as SvcDataRequest?)?.appid ?: 0,
                (request?.payload as SvcDataRequest?)?.uri ?: 0,
                context = request?.context ?: "",
                size = data?.packedData?.size?.toLong() ?: 0L
            )
        }

        data?.let {
            // The app id and the already-packed bytes are passed on unchanged; no packing happens
            // here.
            ClientInfo.getInstance().sendRawData(it.appid, it.packedData)
        }
    }

    fun onSvcReceive(eventArgs: Packet) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("onReceive", eventArgs))
        try {
            Logger.info(TAG2, "onReceive onSvcReceive appid:${eventArgs.type}")
            val response = DataResponse()
            // The packet type becomes the app id of the response, pairing with the appid used when
            // sending.
            response.payload = SvcDataResponse(eventArgs.type, eventArgs.data)
            notifyDataRecv(response)
        } catch (e: Exception) {
            Logger.error(TAG2, "onReceiveSvc error", e)
        }
    }

    fun onChannelStateReceive(eventArgs: StateHolder) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("onReceive", eventArgs))
        try {
            Logger.info(TAG2, "onReceive ChannelState:${eventArgs.state}")
            // Converts the raw state value into a ChannelState before listeners see it.
            notifyChannelState(ChannelState.make(eventArgs.state))
        } catch (e: Exception) {
            Logger.error(TAG2, "OnSvcConnState error", e)
        }
    }

    fun onSmartReceive(args: BroadcastArgs) {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("onReceive", args))
        try {
            val protocol: BroMessage? = args.message
            Logger.debug(TAG2, "onReceive max.min:" + protocol?.getMaxType() + ':' + protocol?.getMinType())
            // Only SmartRsp messages are forwarded; any other message, or a null one, is logged
            // and dropped.
            if (protocol is SmartRsp) {
                // The first argument is fixed at 0, and max and min are narrowed with toInt.
                notifyEntJson(0, protocol.max.toInt(), protocol.min.toInt(), protocol.json)
            }
        } catch (e: Exception) {
            Logger.error(TAG2, "OnSvcConnState error", e)
        }
    }

    override fun getConnectState(): ChannelState {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("getConnectState"))
        // Reads the connection state on every call instead of caching it.
        return ChannelState.make(ClientInfo.getInstance().svcConnectState)
    }

    override fun init() {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("init"))
        Logger.info(TAG2, "init")
        // Base setup runs before events are bound; unInit reverses the pairing, with base teardown
        // first and then unbinding.
        super.init()
        onEventBind()
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("onEventBind"))
        if (eventBinder == null) {
            eventBinder = ChannelEventSubscriber()
        }

        // Non-null because of the branch above; a second call binds again on the same binder.
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("onEventUnBind"))
        // Does nothing if no binder was ever created.
        eventBinder?.unBindEvent()
    }


    override fun unInit() {
        LogInjectManager.info("Inject_SvcDataChannel", arrayOf("unInit"))
        Logger.info(TAG2, "unInit")
        super.unInit()
        onEventUnBind()
    }

    companion object {
        private val TAG2 = "SvcDataChannel"
    }
}
