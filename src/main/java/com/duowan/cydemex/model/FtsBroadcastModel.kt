package com.duowan.cydemex.model

import app.event.args.PropsBroadcastEvent
import app.plugin2.ChannelModel
import app.proto.PropsAppServiceBroadcast
import app.proto.ServiceAck
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.gift.GiftLog
import io.reactivex.disposables.CompositeDisposable

/**
 * Subclasses handle the broadcasts in diffHandleBroadcastProtocol (or handleAck) and say in
 * needHandleMp4 (or isEnabled) whether props effects play. Acks with uri 1037 are turned into a
 * PropsBroadcastEvent here and never reach handleAck.
 */
abstract class FtsBroadcastModel : ChannelModel() {
    protected val TAG = "FtsBroadcastModel"

    protected val mDisposables = CompositeDisposable()

    protected open fun isEnabled(): Boolean = needHandleMp4()

    protected open fun handleAck(ack: ServiceAck) = diffHandleBroadcastProtocol(ack)

    /** Whether the props broadcasts (uri 1037) this model posts play their mp4 effects. */
    protected open fun needHandleMp4(): Boolean = true

    /** Handles every broadcast but the props one (uri 1037). */
    protected open fun diffHandleBroadcastProtocol(serviceAck: ServiceAck) {
    }

    protected fun tag(): String = TAG

    protected fun compositeDisposable(): CompositeDisposable = mDisposables

    private fun handleAppServiceBroadcast(broadcast: PropsAppServiceBroadcast) {
        LogInjectManager.info("Inject_FtsBroadcastModel", "handleAppServiceBroadcast", broadcast)
        GiftLog.logInfo(TAG, "#receiveGift# handleAppServiceBroadcast")
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(PropsBroadcastEvent(broadcast, isEnabled()))
    }

    private fun onBroadcastProtocol(bs: ByteArray) {
        LogInjectManager.info("Inject_FtsBroadcastModel", "onBroadcastProtocol", bs)
        // Any Throwable from parsing, handleAck or the event post is logged and swallowed here, so
        // it never propagates out of onReceive.
        try {
            val ack = ServiceAck.parseFrom(bs)
            Logger.info(TAG, "onBroadcastProtocol, uri: %d", ack.uri)
            // app service broadcast
            if (ack.uri == 1037) {
                val broadcast = ack.propsAppServiceBroadcast
                handleAppServiceBroadcast(broadcast)
            } else {
                handleAck(ack)
            }

        } catch (e: Throwable) {
            Logger.error(TAG, "onBroadcastProtocol error.", e)
        }


    }

    override fun onReceive(i: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_FtsBroadcastModel", "onReceive", i, bs)
        // Only the Broadcast appid with a non-null payload is handled. Everything else is silently
        // ignored.
        if (i == SvcApp.Broadcast.appid && bs != null) {
            onBroadcastProtocol(unpackData2(bs))
        }
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_FtsBroadcastModel", "onDestroy")
        super.onDestroy()
        // Pending subscriptions are disposed after the base class has torn down.
        mDisposables.dispose()
    }
}
