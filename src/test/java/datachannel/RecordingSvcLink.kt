package datachannel

import app.svc.SvcDataRequest
import com.yy.android.yyloveannotation.ChannelState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The svc link of the tests (set with LoveModelManager.setDataChannel): always ready, it keeps what the models send
 * (other models' threads send too, hence the copy-on-write lists) and the listener the server's answers go to.
 */
class RecordingSvcLink : DataChannel {
    val sent = CopyOnWriteArrayList<SvcDataRequest>()
    /** Every request as sent: its context is the key of the model that sent it (its hash code). */
    val requests = CopyOnWriteArrayList<DataRequest>()
    var receiver: DataRecvListener? = null

    /** What this model sent: models that other tests left bound send under their own keys. */
    fun sentBy(model: Any): List<SvcDataRequest> =
        requests.filter { it.context == model.hashCode().toString() }.map { it.payload as SvcDataRequest }

    override fun getConnectState() = ChannelState.STATE_READY
    override fun init() {}
    override fun unInit() {}
    override fun sendRequest(req: DataRequest) {
        requests.add(req)
        sent.add(req.payload as SvcDataRequest)
    }
    override fun setOnConnectStateChange(listener: ChannelStateListener?) {}
    override fun setOnDataRecvListener(listener: DataRecvListener?) { receiver = listener }
    override fun setOnEntConnectStateChange(listener: EntJsonListener?) {}
}
