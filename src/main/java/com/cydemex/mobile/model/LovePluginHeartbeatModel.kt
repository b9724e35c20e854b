/*
 * Runs the video heartbeat exchange on the VideoHeart service channel. Incoming payloads are
 * unpacked, parsed as StreamAuthMsg and dispatched by uri. A 3712 response with result code 0
 * becomes a VideoHeartBeatEvent on the EventBus carrying the server's interval. A 3713 notice
 * shows its tip text as a toast. Outgoing heartbeats are built by sendVideoHeartBeat, and
 * fillAndSend stamps them with session fields from GamePluginModel, so that model must be
 * available when sending.
 */
package com.cydemex.mobile.model

import android.widget.Toast
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.cydemex.gameapi.SvcApp
import com.cydemex.mobile.util.UiThreads
import app.live.event.VideoHeartBeatEvent
import app.log.LogFacade
import app.plugin2.ChannelModel
import app.proto.StreamAuthMsg
import app.proto.TurnOffAudioResult
import app.proto.VideoHeartBeatReq
import app.ui.ToastHelper

class LovePluginHeartbeatModel : ChannelModel() {

    companion object {
        /**
         * The registered model is looked up once under a lock, and every later getInstance call
         * returns that cached object.
         */
        private val instance: Lazy<LovePluginHeartbeatModel> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                LoveModelManager.getModel2(LovePluginHeartbeatModel::class.java) as LovePluginHeartbeatModel
            }

        @JvmStatic
        fun getInstance() = instance.value
    }

    private val TAG = "LovePluginHeartbeatModel"

    override fun onReceive(appId: Int, bs: ByteArray?) {
        if (SvcApp.VideoHeart.appid == appId && bs != null) {
            // Parsing happens inside handleMakeFriendsProtocol, so its exceptions are caught and
            // logged here rather than thrown to the caller.
            try {
                val unpackData2 = unpackData2(bs)
                handleMakeFriendsProtocol(unpackData2)
            } catch (e: java.lang.Exception) {
                LogFacade.errorWithThrowable(
                    TAG,
                    "onReceive handler error",
                    e
                )
            }
        }
    }

    private fun handleMakeFriendsProtocol(
        bs: ByteArray
    ) {
        val ack = StreamAuthMsg.parseFrom(bs)
        LogFacade.debugFormat(TAG, "onMakeFriendsProtocol, uri: %d", ack.uri)

        // Any uri other than 3712 or 3713 is only logged.
        when (ack.uri) {
            3712 -> {
                // 视频同步 - 心跳
                handleVideoHeartBeatResp(ack)
            }

            3713 -> {
                handleStreamCutOffNotice(ack)
            }
        }
    }


    private fun handleStreamCutOffNotice(ack: StreamAuthMsg) {
        val streamAuthMsg = ack.tips
        val text = streamAuthMsg.text
        LogFacade.info(TAG, "onStreamCutOffNotice:$text")

        // Toasts must be shown on the main thread, so the display is posted there.
        UiThreads.runOnUiThread {
            // 显示toast提示
            ToastHelper.showToastFor(streamAuthMsg.text, Toast.LENGTH_SHORT)
        }
    }

    /**
     * 视频同步 - 心跳
     */
    private fun handleVideoHeartBeatResp(ack: StreamAuthMsg) {
        val videoResp = ack.videoResp
        val result: TurnOffAudioResult = videoResp.result
        LogFacade.infoFormat(
            TAG, "onVideoHeartBeatResp code:%d interval:%d",
            result.code, videoResp.interval
        )
        // A non-zero code is only logged, and subscribers get no event for that heartbeat.
        if (result.code == 0) {
            EventBus.getInstance().post(VideoHeartBeatEvent(videoResp.interval))
        }
    }

    /**
     * Fills in uri, kind 1, subSid and platformInfo on the message, then sends it under that same
     * uri. The !! calls throw if GamePluginModel has no instance.
     */
    private fun fillAndSend(uri: Int, ack: StreamAuthMsg) {
        ack.apply {
            this.uri = uri
            kind = 1
            subSid = GamePluginModel.getInstance()!!.subSid
            platformInfo = GamePluginModel.getInstance()!!.platformInfo
            sendPb(SvcApp.VideoHeart.appid,uri, this)
        }
    }

    /**
     * 视频同步 - 心跳
     */
    fun sendVideoHeartBeat() {
        // Any exception, including a failed null assertion in fillAndSend, is logged and
        // swallowed, so callers never see a send failure.
        try {
            LogFacade.info(TAG, "sendVideoHeartBeatReq")
            val req: VideoHeartBeatReq = VideoHeartBeatReq()
            val ack = StreamAuthMsg().apply{
                videoReq = req
            }
            // The request goes out under uri 3711, while heartbeat responses are dispatched under
            // 3712.
            fillAndSend(3711, ack)
        } catch (e: Exception) {
            LogFacade.errorWithThrowable(
                TAG,
                "sendVideoHeartBeatReq", e)
        }
    }
}
