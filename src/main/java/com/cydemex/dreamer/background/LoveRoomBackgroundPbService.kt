/*
 * Process-wide receiver that turns room background change broadcasts into callbacks carrying the
 * new background's app URL. Creating the object always subscribes to PbServiceAdapter and also
 * subscribes to ServiceSpi when the adapter reports no support for this appid and uri 4066. Both
 * routes unpack the bytes, parse them as a Msg and notify every registered listener when the uri
 * is 4066.
 */
package com.cydemex.dreamer.background

import com.yy.dreamer.h5protocolservice.adapter.PbServiceAdapter
import com.yy.dreamer.h5protocolservice.impl.PbService
import com.yy.mobile.nano.PluginGameEngineCoreWraKey
import com.yy.mobile.plugin.fennero.ui.components.utils.SvcApp
import com.yy.mobile.sdkwrapper.servicespi.DataReceiveListener
import com.yy.mobile.sdkwrapper.servicespi.ServiceSpi
import com.yy.mobile.util.log.Logger

object LoveRoomBackgroundPbService : DataReceiveListener {

    /**
     * Listeners are called in registration order; adding the same listener twice means it is
     * called twice.
     */
    private val listeners = mutableListOf<BackgroundChangeListener>()

    init {
        PbServiceAdapter.addListener { appid, data ->
            handleDataReceive(appid, data)
        }
        // The ServiceSpi subscription is only a fallback, so when the adapter supports uri 4066
        // broadcasts come only through the adapter route.
        if (!PbServiceAdapter.isSupported(SvcApp.VipChange.getAppid(), 4066)) {
            ServiceSpi.instance().addOnDataReceiveListener(this)
        }
    }

    /**
     * 收到房间背景变更广播
     */
    private fun handleDataReceive(appid: Int, bytes: ByteArray) {
        // Any exception from unpacking or parsing on the adapter route is logged here and not
        // rethrown.
        try {
            if (appid == SvcApp.VipChange.getAppid()) {
                Logger.info("LoveRoomBackgroundPbListener", "handleDataReceive appid=$appid")
                handleLoveRoomBackgroundBroadcast(bytes)
            }
        } catch (e: Exception) {
            Logger.error("LoveRoomBackgroundPbListener", "onDateReceive error", e)
        }
    }

    private fun handleLoveRoomBackgroundBroadcast(bytes: ByteArray) {
        val unpack = PbService().unpack(bytes)
        val msg = PluginGameEngineCoreWraKey.Msg.parseFrom(unpack)
        val uri = msg.uri
        // Messages for this appid with any other uri are dropped without logging.
        if (uri == 4066) {
            Logger.info(
                "LoveRoomBackgroundPbListener",
                "onDateReceive SvcApp.VipChange.appid  uri=$uri"
            )
            listeners.forEach {
                // Only the app URL of the broadcast background reaches listeners; other background
                // fields are not forwarded.
                it.onBackgroundChangeBroadcast(msg.backgroundChangeBroadcast.bg.appUrl)
            }
        }
    }

    override fun onChannelState(state: Int) {
    }

    override fun onDateReceive(appid: Int, msg: ByteArray?, traceId: ByteArray?) {
        Logger.info(
            "LoveRoomBackgroundPbListener",
            "onDateReceive appId:$appid traceId:" + traceId?.let { String(it) }
        )
        if (appid == SvcApp.VipChange.getAppid()) {
            // This route has no try/catch, so a null payload or a parse failure throws back into
            // the ServiceSpi caller.
            handleLoveRoomBackgroundBroadcast(msg!!)
        }
    }

    override fun onServiceApIp(ip: String?) {
    }

    /**
     * 注册房间背景变更监听
     */
    fun registerBackgroundListener(listener: BackgroundChangeListener) {
        listeners.add(listener)
    }

    /**
     * 注销房间背景变更监听
     */
    fun unregisterBackgroundListener(listener: BackgroundChangeListener) {
        // remove drops only the first matching entry, so a listener registered twice stays
        // registered once.
        listeners.remove(listener)
    }
}
