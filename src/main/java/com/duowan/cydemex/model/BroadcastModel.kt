/*
 * Filters incoming channel data to the Broadcast service app id, parses it as a ContainerMessage,
 * and routes it by uri: uri 1037 goes to the plugin RxBus as a BroadcastHolder, and every other
 * uri goes to the subclass's onBroadcastAck. Subclasses supply the forwarding flag and may add
 * subscriptions to the shared disposables, which are cleared in onDestroy.
 */
package com.duowan.cydemex.model

import app.callback.events.BroadcastHolder
import app.model.ChannelModel
import app.wire.Broadcast
import app.wire.ContainerMessage
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.gift.GiftLogger
import io.reactivex.disposables.CompositeDisposable

abstract class BroadcastModel : ChannelModel() {
    private val tag = "FtsBroadcastModel"
    private val disposables = CompositeDisposable()

    override fun onReceive(appId: Int, data: ByteArray?) {
        // Null data and other app ids are dropped without logging.
        if (appId == SvcApp.Broadcast.appid && data != null) {
            onBroadcastProtocol(selectMatchedSvrData(data))
        }
    }

    protected abstract fun shouldForward(): Boolean

    /**
     * shouldForward is read again for each broadcast.
     */
    private fun postBroadcast(broadcast: Broadcast) {
        GiftLogger.log(tag, "#receiveGift# handleAppServiceBroadcast")
        (EventApi.getPluginBus("plugin_cydemex") as RxBus).post(BroadcastHolder(broadcast, shouldForward()))
    }

    private fun onBroadcastProtocol(body: ByteArray) {
        // Catching Throwable means parse errors and exceptions thrown from posting or
        // onBroadcastAck are only logged.
        try {
            val h5msg = ContainerMessage.parseFrom(body)
            Logger.w(tag, "onBroadcastProtocol, uri: %d", h5msg.uint32Field2)
            if (h5msg.uint32Field2 == 1037) {
                val broadcast = h5msg.propsAppServiceBroadcast
                postBroadcast(broadcast)
            } else {
                onBroadcastAck(h5msg)
            }
        } catch (t: Throwable) {
            Logger.e(tag, "onBroadcastProtocol error.", t)
        }
    }

    protected abstract fun onBroadcastAck(h5msg: ContainerMessage)

    /**
     * Once onDestroy runs, RxJava disposes anything later added here immediately.
     */
    protected fun getDisposables() = disposables

    protected fun getTag() = tag

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
