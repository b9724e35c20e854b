/*
 * Listens for VideoHeart service packets and turns two kinds of stream-auth messages into events
 * on the "plugin_cydemex" plugin bus. onReceive filters by app id, unpacks the bytes and hands
 * them on to be parsed into a StreamAuthMsg. onMakeFriendsProtocol then routes uri 3712 to the
 * heartbeat handler and uri 3713 to the cut-off handler. The heartbeat handler posts a
 * VideoHeartBeatEvent carrying the server's interval only when the result code is 0. The cut-off
 * handler posts its tip text as a Tips event every time.
 */
package com.duowan.cydemex.model

import app.live.event.Tips
import app.live.event.VideoHeartBeatEvent
import base.CydeMexBaseModel
import app.proto.StreamAuthMsg
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.env.SvcApp

class LovePluginHeartbeatModel : CydeMexBaseModel() {

    companion object {
        /**
         * Resolved on first access only; the !! throws if LoveModelManager returns no model of
         * this class.
         */
        private val INSTANCE by lazy {
            LogInjectManager.info("Inject_LovePluginHeartbeatModel\$Companion\$INSTANCE\$2", "invoke")
            LoveModelManager.getModel2(LovePluginHeartbeatModel::class.java)!!
        }
    }

    private val TAG = "LovePluginHeartbeatModel"

    override fun onReceive(appId: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_LovePluginHeartbeatModel", "onReceive", appId, bs)
        SvcApp.VideoHeart.let { svcApp ->
            if (svcApp.appid == appId && bs != null) {
                try {
                    onMakeFriendsProtocol(unpackData(bs))
                } catch (e: Exception) {
                    Logger.error(TAG, "onReceive handler error", e)
                }
            }
        }
    }

    private fun onMakeFriendsProtocol(bs: ByteArray){
        LogInjectManager.info("Inject_LovePluginHeartbeatModel", "onMakeFriendsProtocol", bs)
        val msg: StreamAuthMsg = StreamAuthMsg.parseFrom(bs)
        if (Logger.isDebugEnabled()) {
            Logger.debugf(TAG, "onMakeFriendsProtocol, uri: %d", msg.uri)
        }
        // Any other uri is parsed but produces no event.
        when (msg.uri) {
            3712 -> onVideoHeartBeatResp(msg)
            3713 -> onStreamCutOffNotice(msg)
        }

    }

    private fun onStreamCutOffNotice(msg: StreamAuthMsg) {
        LogInjectManager.info("Inject_LovePluginHeartbeatModel", "onStreamCutOffNotice", msg)
        val tip = msg.streamCutOffNotice.tips
        Logger.info(TAG, "onStreamCutOffNotice:$tip")
        val event = EventApi.getPluginBus("plugin_cydemex") as EventBus
        event.post(Tips(tip))
    }

    private fun onVideoHeartBeatResp(msg: StreamAuthMsg) {
        LogInjectManager.info("Inject_LovePluginHeartbeatModel", "onVideoHeartBeatResp", msg)
        val resp = msg.videoHeartBeatResp
        val result = resp.result

        Logger.infof(TAG, "onVideoHeartBeatResp code:%d interval:%d", result.code, resp.interval)

        // A non-zero code is only logged above, so listeners never receive an interval from a
        // failed response.
        if (result.code == 0) {
            val event = EventApi.getPluginBus("plugin_cydemex") as EventBus
            event.post(VideoHeartBeatEvent(resp.interval))
        }
    }


}
