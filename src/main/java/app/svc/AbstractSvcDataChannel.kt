/*
 * Skeleton for a DataChannel that keeps one listener of each kind (data, connection state, ent
 * json) and lets subclasses push events through the notify methods. init registers the appid of
 * every SvcApp value, and unInit unregisters that same list and then drops all listeners.
 * Subclasses supply the actual registering.
 */
package app.svc

import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.yy.android.yyloveannotation.ChannelState
import datachannel.ChannelStateListener
import datachannel.DataChannel
import datachannel.DataRecvListener
import datachannel.DataResponse
import datachannel.EntJsonListener

/**
 * service 绑定
 */
abstract class AbstractSvcDataChannel : DataChannel {
    companion object {
        private val TAG = "AbstractSvcDataChannel"
    }

    /**
     * Each setter replaces the single stored listener, and passing null to the first two setters
     * clears it.
     */
    private var dataRecvListener: DataRecvListener? = null
    private var connectStateListener: ChannelStateListener? = null
    private var entConnectStateListener: EntJsonListener? = null

    override fun setOnDataRecvListener(listener: DataRecvListener?) {
        this.dataRecvListener = listener
    }

    override fun setOnConnectStateChange(listener: ChannelStateListener?) {
        this.connectStateListener = listener
    }

    override fun setOnEntConnectStateChange(listener: EntJsonListener) {
        this.entConnectStateListener = listener
    }

    override fun init() {
        registerApps(SvcApp.values().map { it.appid })
    }

    override fun unInit() {
        unregisterApps(SvcApp.values().map { it.appid })
        // With the listeners cleared, any notify call after unInit does nothing.
        this.dataRecvListener = null
        this.connectStateListener = null
        this.entConnectStateListener = null
    }

    abstract fun registerApps(appids: List<Int>)

    abstract fun unregisterApps(appids: List<Int>)

    /**
     * Skipped without error when no listener is set.
     */
    protected fun notifyChannelState(state: ChannelState) {
        connectStateListener?.onChannelStateChange(state)
    }

    protected fun notifyDataRecv(response: DataResponse) {
        dataRecvListener?.onDataRecv(response)
    }

    protected fun notifyEntJson(appid: Int, uri: Int, subtype: Int, json: String) {
        entConnectStateListener?.onReceiveEntJson(appid, uri, subtype, json)
    }
}
