/*
 * Listens for FtsBroadcast service packets and turns them into native notifications. Each packet
 * is parsed into FtsBroadcastMsg, and its uri selects a handler. That handler copies the payload
 * into a Types struct and publishes it to the matching NativeMapModelCallback observer through
 * NotificationCenter. The class only receives and keeps no state.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FtsBroadcast
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

class FtsBroadcastLogic : BaseChannelModel() {

    companion object {
        public const val TAG = "FtsBroadcastLogic";

        @JvmStatic
        fun getInstance(): FtsBroadcastLogic? {
            return LoveModelManager.getModelNullable(FtsBroadcastLogic::class.java);
        }
    }

    /**
     * Packets with another app id or with null data are ignored. Exceptions while parsing or
     * dispatching are caught and logged, not rethrown.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        try {
            if (svcApp == SvcApp.FtsBroadcast.appid && rawData != null) {
                val broadcastMsg = FtsBroadcast.FtsBroadcastMsg.parseFrom(unpackData(rawData))
                MLog.info(TAG, "onReceive uri = %d", broadcastMsg.uri)
                // The when has no else branch, so any uri other than 1002 or 1008 is only logged.
                when (broadcastMsg.uri) {
                    1002 -> onHandleAppSeatAnimationBroadcast(broadcastMsg)
                    1008 -> onHandleAppToWebBroadcast(broadcastMsg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MLog.error(TAG, " onSvcData exception :" + e.message)
        }
    }

    private fun onHandleAppSeatAnimationBroadcast(broadcastMsg: FtsBroadcast.FtsBroadcastMsg) {
        val resp = broadcastMsg.appSeatAnimationBroadcast
        // If the message lacks a seat animation payload, nothing is published.
        resp?.let {
            var info = Types.SAppSeatAnimationInfo()
            // The uid, sid and ssid are copied unchanged from the broadcast.
            info.uid = it.uid
            info.sid = it.sid
            info.ssid = it.ssid
            MLog.info(TAG, "onAppSeatAnimationNotification Notify");
            NotificationCenter.getObserver(NativeMapModelCallback.AppSeatAnimationNotification::class.java)
                .onAppSeatAnimationNotification(info);
        }

    }

    private fun onHandleAppToWebBroadcast(broadcastMsg: FtsBroadcast.FtsBroadcastMsg) {
        val resp = broadcastMsg.appToWebBroadcast
        // If the message lacks an app-to-web payload, nothing is published; otherwise callbackInfo
        // is passed through as is.
        resp?.let {
            var info = Types.SAppToWebBroadcastInfo();
            info.callbackInfo = it.callbackInfo
            MLog.info(TAG, "onAppToWebNotification Notify");
            NotificationCenter.getObserver(NativeMapModelCallback.AppToWebNotification::class.java)
                .onAppToWebNotification(info);
        }
    }


}
