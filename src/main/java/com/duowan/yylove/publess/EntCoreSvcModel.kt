/*
 * Sends config requests to the EntCore svc app and turns its replies into RxBus events. sendReq
 * checks the network, wraps the request in a MobPacket, and sends it with the current top and sub
 * channel ids. Replies come back only after toInit has bound the event binder. onReceive then
 * decodes packets for the EntCore appid and posts IEntCoreProtocol_Ok_EventArg for config
 * responses. Going offline posts a NETWORK_FAIL event. A failed send or a failed decode is only
 * logged.
 */
package com.duowan.yylove.publess


import com.duowan.cydemex.publess.ConfigProtocol
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.publess.protos.IEntProtocol
import com.duowan.cydemex.publess.protos.PMobcli
import com.duowan.cydemex.publess.yyprotocol.core.ByteString
import com.duowan.cydemex.publess.yyprotocol.core.Uint16
import com.duowan.cydemex.util.NetworkUtils
import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.yylove.yysdkpackage.svc.SvcApi
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.duowan.yylove.yysdkpackage.svc.eventargs.OnSvcDataReceive_EventArgs
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus
import com.bratevik.outlet.SvcRequest

import java.util.Locale

object EntCoreSvcModel : EventCompat {
    private var mEntCoreSvcModelSniperEventBinder: EventBinder? = null

    private var TAG = "EntCoreSvcModel"

    fun sendReq(req: ConfigProtocol.MobConfigRequestMsg) {
        if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application.applicationContext)) {
            MLog.error(TAG, "EntCore send message,network not available!")
            RxBus.getDefault().post(IEntCoreProtocol_Not_Ok_EventArg(EntCoreRespCodeEnum.NETWORK_FAIL))
            // The early return means nothing is sent, and listeners learn of the failure only
            // through this event.
            return
        }
        val max: Int = ConfigProtocol.MsgMaxType.MOB_CONFIG.intValue()
        val min: Int = ConfigProtocol.MsgMinType.MOB_CONFIG_REQUEST.intValue()
        // The head is the two type numbers joined by a bar. If max were 3 and min were 5, it would
        // be "3|5".
        val head = String.format(Locale.CHINA, "%d|%d", max, min)
        val protoBuff = ByteString()
        val sid = ChannelApi.topSid
        val subsid = ChannelApi.subSid
        // The packet carries no header extension and no echo tag, and it is written into
        // protoBuff.
        wrapMobPacket(req, protoBuff, null, subsid, false)
        // Passes an empty url and a hashKey of 0, and sends the "max|min" head as the business
        // uri.
        val state = sendData(protoBuff.bytes, SvcApp.EntCore.appid, sid, subsid, "".toByteArray(), 0, head.toByteArray())
        // A state of -1 here means the send failed or threw.
        MLog.info(TAG, "EntReq send max.min=%d.%d, sid=%d, ssid=%d, state=%d", max, min, sid, subsid, state)
    }

    /**
     * Fills the header, serializes the request into its own buffer as packet.data, then writes the
     * whole packet into returnByteString, which acts as the output.
     */
    private fun wrapMobPacket(entProtocol: IEntProtocol, returnByteString: ByteString, headerExtend: Map<Uint16, String>?, subCid: Long, enableEcho: Boolean) {
        val packet = PMobcli.MobPacket()
        // The header types come from the request object itself, not from the MOB_CONFIG constants
        // used for the head string.
        packet.head.maxType = Uint16(entProtocol.getMaxType().intValue())
        packet.head.minType = Uint16(entProtocol.getMinType().intValue())
        packet.head.setSubCid(subCid)
        packet.head.setPlatformAndroid()
        packet.head.setDevicesId()
        packet.head.setVersion()
        packet.head.setChannel()
        packet.head.setHdid()
        packet.head.setAppId()
        // Extension entries are merged only when the map is present and non-empty.
        if (headerExtend != null && !headerExtend.isEmpty()) {
            packet.head.extend.putAll(headerExtend)
        }
        if (enableEcho) {
            // With echo enabled, the header is tagged with a test environment group.
            packet.head.setTestEnvNameGroup("mobEchoApp", 1)
        }
        val protoBuff = ByteString()
        entProtocol.toString(protoBuff)
        packet.data = protoBuff.bytes
        packet.toString(returnByteString)
    }

    private fun sendData(data: ByteArray, svcType: Int, topSid: Long, ssid: Long, url: ByteArray, hashKey: Long, businessUri: ByteArray): Int {
        // Every state from SvcApi, including -1, is returned as given, and an exception is logged
        // and also gives -1.
        try {
            val req = SvcRequest.SvcDataReq(svcType, topSid, ssid, data, url, hashKey, businessUri)
            val state = SvcApi.sendProtoReqWithRespCode(req)
            if (state != -1) {
                return state
            }
        } catch (ex: Exception) {
            MLog.error(TAG, "SendData error", ex)
        }
        return -1
    }

    @BusEvent
    @Suppress("UNUSED")
    fun onReceive(eventArgs: OnSvcDataReceive_EventArgs) {
        val appid = eventArgs.appid
        val data = eventArgs.data
        // Data for other svc apps is ignored.
        if (appid == SvcApp.EntCore.appid) {
            try {
                val packet = PMobcli.MobPacket()
                packet.unString(ByteString(data))
                // The payload is decoded separately from the packet, after the header has been
                // read.
                val contentByteString = ByteString(packet.data)
                val maxType = packet.head.maxType.intValue()
                val minType = packet.head.minType.intValue()
                // Only the config response type pair is handled, and any other type is dropped
                // without logging.
                if (maxType == ConfigProtocol.MsgMaxType.MOB_CONFIG.intValue() && minType == ConfigProtocol.MsgMinType.MOB_CONFIG_RESPONSE.intValue()) {
                    ConfigProtocol.MobConfigResponseMsg().run {
                        unString(contentByteString)
                        RxBus.getDefault().post(IEntCoreProtocol_Ok_EventArg(this))
                    }
                }
            } catch (e: Exception) {
                // A decode error posts no event, so listeners get neither the Ok nor the Not_Ok
                // event.
                MLog.error(TAG, "->onReceive error" + e.toString())
            }
        }
    }

    override fun onEventBind() {
        // The binder is created once and reused for every later bind and unbind.
        if (mEntCoreSvcModelSniperEventBinder == null) {
            mEntCoreSvcModelSniperEventBinder = `EntCoreSvcModel$$EventBinder`()
        }
        mEntCoreSvcModelSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (mEntCoreSvcModelSniperEventBinder != null) {
            // Unbinding does nothing if no bind ever created the binder.
            mEntCoreSvcModelSniperEventBinder!!.unBindEvent()
        }
    }

    fun toInit() {
        // This must run before responses can reach onReceive.
        onEventBind()
    }
}
