package com.duowan.cydemex.yysdkpackage.media

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bratevik.outlet.IProtoMgr
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.AppCommonInfo
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStart_EventArgs
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamStop_EventArgs
import com.norletix.video.MediaVideoMsg
import com.yy.IMediaVideo
import com.yy.IMediaVideoSDK
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus
import com.yy.mobile.YYHandlerMgr

/**
 * 频道音视频
 * The media session of the channel the user is in: the channel whose media is watched, the
 * microphone and the volume displays, carried by the media SDK (IMediaVideoSDK's MediaVideoImp),
 * which follows the channel session's join through the protocol SDK's events. The mic state is the
 * one last asked for until the SDK reports the device's own (message 203); the SDK's stream and
 * volume messages fill the stream list and reach the volume observers.
 */
object MediaWatchApi {
    private const val TAG = "MediaWatchApi"

    enum class MicState { Open, Close }

    var sid: Long = 0
        private set
    var ssid: Long = 0
        private set
    var micState = MicState.Close
        private set
    /** The broadcast group whose video is watched, and the code rate asked for it. */
    var videoBroadcastGroup: Long = 0
        private set
    var videoCodeRate = 0
        private set
    /** Whether the volume of the own microphone is reported. */
    var captureVolumeDisplay = false
        private set
    /** Whether the volumes of the others are reported. */
    var renderVolumeDisplay = false
        private set
    /** The video streams of the channel that the media SDK reports; emptied on leave. */
    private val streamList = ArrayList<MediaVideoStreamInfo>()

    fun getStreamList(): ArrayList<MediaVideoStreamInfo> = streamList

    /** Whether the channel's video is being watched. */
    enum class MediaWatchState { Start, Stop }

    var mediaWatchState = MediaWatchState.Stop
        private set

    /** True while the media of a channel is joined. */
    val isMediaSdkReady: Boolean
        get() = sid != 0L

    /** The room's video views, in screen order, that the streams are bound to. */
    private val videoList = ArrayList<MediaVideoView>()

    /** Binds the streams to the views; true when it has placed them itself. */
    private var streamsBindViewsLogic: ((List<MediaVideoView>, List<MediaVideoStreamInfo>) -> Boolean)? = null

    fun getVideoList(): List<MediaVideoView> = videoList

    fun hasMoreVideo(): Boolean = streamList.size > 1

    /** Video is shown on its own when the media is ready and a stream is there. */
    fun needShowVideo(): Boolean = isMediaSdkReady && streamList.isNotEmpty()

    /** The views that show the channel's video, replacing those given before. */
    fun subscribeViews(views: Array<MediaVideoView?>) {
        videoList.forEach { it.unbind() }
        videoList.clear()
        views.filterNotNullTo(videoList)
    }

    /** Subscribes the views and binds the streams that are there to them. */
    fun videoAutoSubscrib(views: Array<MediaVideoView?>) {
        subscribeViews(views)
        bindVideoInNeed()
    }

    fun startVideo() {
        MLog.info(TAG, "startVideo")
        mediaWatchState = MediaWatchState.Start
        bindVideoInNeed()
    }

    fun stopVideo() {
        MLog.info(TAG, "stopVideo")
        mediaWatchState = MediaWatchState.Stop
        videoList.forEach { it.unbind() }
    }

    fun setStreamsBindViewsLogic(logic: (List<MediaVideoView>, List<MediaVideoStreamInfo>) -> Boolean) {
        streamsBindViewsLogic = logic
    }

    fun bindVideoWithStream(view: MediaVideoView, streamInfo: MediaVideoStreamInfo) {
        view.bind(streamInfo)
    }

    fun unbindViewWithStream(view: MediaVideoView) {
        view.unbind()
    }

    /**
     * Places the streams on the views: the installed logic first; when there is none or it leaves
     * them, each stream not yet shown goes to the next free view.
     */
    fun bindVideoInNeed() {
        if (streamsBindViewsLogic?.invoke(videoList, streamList) == true) {
            return
        }
        val shown = videoList.mapNotNull { it.streamInfo?.streamId }
        val free = videoList.filter { !it.isBinded }.iterator()
        streamList.filter { it.streamId !in shown }.forEach {
            if (free.hasNext()) {
                free.next().bind(it)
            }
        }
    }

    /** Whether the channel carries a video stream. */
    fun hasVideo(): Boolean = streamList.isNotEmpty()

    private var media: IMediaVideo? = null
    private var handlerMgr: YYHandlerMgr? = null

    /** Receives the media SDK's messages on the main thread. */
    private val msgHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            onMediaMessage(msg.what, msg.obj)
        }
    }

    /**
     * Starts the media SDK and the media session with no channel joined and the mic closed. The
     * SDK follows the protocol SDK's session and sign-in events, which LoginApi has started.
     */
    fun init() {
        MLog.info(TAG, "init")
        if (media == null) {
            val sdk = IMediaVideoSDK.instance().getMedia()
            sdk.init(GlobalAppManager.application.applicationContext, AppCommonInfo.appInfo)
            val mgr = YYHandlerMgr()
            IProtoMgr.instance().getSess()?.watch(mgr)
            IProtoMgr.instance().getLogin()?.watch(mgr)
            sdk.addYYHandlerMgr(mgr)
            sdk.addMsgHandler(msgHandler)
            handlerMgr = mgr
            media = sdk
        }
        leave()
        reset()
    }

    /** Ends the media session: the channel's media is left, the mic closed and the SDK stopped. */
    fun deInit() {
        MLog.info(TAG, "deInit")
        leave()
        reset()
        media?.let {
            it.removeMsgHandler(msgHandler)
            it.deInit()
        }
        media = null
        handlerMgr = null
    }

    fun join(sid: Long, ssid: Long) {
        MLog.info(TAG, "join sid:$sid ssid:$ssid")
        this.sid = sid
        this.ssid = ssid
        media?.join(sid, ssid)
    }

    fun leave() {
        MLog.info(TAG, "leave sid:$sid ssid:$ssid")
        if (sid != 0L) {
            media?.leave()
        }
        sid = 0
        ssid = 0
        videoList.forEach { it.unbind() }
        streamList.clear()
    }

    /** What the media SDK reports (MediaVideoMsg, by the message numbers MediaVideoImp sends). */
    internal fun onMediaMessage(what: Int, obj: Any?) {
        when (obj) {
            is MediaVideoMsg.MicStateInfo -> {
                val state = if (obj.state == 1) MicState.Open else MicState.Close
                if (state != micState) {
                    changeMicState(state)
                }
            }
            is MediaVideoMsg.AudioCaptureVolumeInfo -> NotificationCenter.getObserver(
                    MediaWatchApiCallback.AudioCaptureVolumeInfo::class.java).onAudioCaptureVolumeInfo(obj.volume)
            is MediaVideoMsg.AudioRenderVolumeInfo -> NotificationCenter.getObserver(
                    MediaWatchApiCallback.AudioRenderVolumeInfo::class.java).onAudioRenderVolumeInfo(obj.uid, obj.volume)
            is MediaVideoMsg.MediaSdkReadyInfo -> if (obj.state == 1 && obj.sid == sid) {
                NotificationCenter.getObserver(MediaWatchApiCallback.MediaSdkReady::class.java).onMediaSdkReady()
            }
            is MediaVideoMsg.VideoStreamInfo -> onVideoStream(obj)
            is MediaVideoMsg.VideoSizeInfo -> updateStream(obj.streamId) {
                MediaVideoStreamInfo(it.streamId, it.streamToUid, obj.width, obj.height, obj.width * obj.height, it.rate, it.frameRate)
            }
            is MediaVideoMsg.FpsInfo -> updateStream(obj.streamId) {
                MediaVideoStreamInfo(it.streamId, it.streamToUid, it.width, it.height, it.videoResolution, obj.bitRate, obj.frameRate)
            }
            is MediaVideoMsg.MediaSdkReadyInfo -> NotificationCenter.getObserver(
                    MediaWatchApiCallback.MediaSdkReady::class.java).onMediaSdkReady()
            else -> MLog.debug(TAG, "media message $what")
        }
    }

    /** A stream arrived (state 1), started (2) or closed (3): the list, the views and the bus follow. */
    private fun onVideoStream(obj: MediaVideoMsg.VideoStreamInfo) {
        val known = streamList.firstOrNull { it.streamId == obj.streamId }
        if (obj.state == 3) {
            streamList.remove(known ?: return)
            videoList.filter { it.streamInfo?.streamId == obj.streamId }.forEach { it.unbind() }
            RxBus.getDefault().post(MediaWatchApi_onVideoStreamStop_EventArgs(known))
            return
        }
        val info = known ?: MediaVideoStreamInfo(obj.streamId, obj.userGroupId, 0, 0, 0, 0, 0).also { streamList.add(it) }
        if (mediaWatchState == MediaWatchState.Start) {
            bindVideoInNeed()
        }
        RxBus.getDefault().post(if (obj.state == 1) MediaWatchApi_onVideoStreamArrived_EventArgs(info)
                else MediaWatchApi_onVideoStreamStart_EventArgs(info))
    }

    private fun updateStream(streamId: Long, update: (MediaVideoStreamInfo) -> MediaVideoStreamInfo) {
        val i = streamList.indexOfFirst { it.streamId == streamId }
        if (i >= 0) {
            streamList[i] = update(streamList[i])
        }
    }

    /** Closes the mic, as the channel's media starts anew. */
    fun reset() {
        MLog.info(TAG, "reset")
        if (micState == MicState.Open) {
            closeMic()
        }
    }

    fun isMicOpen(): Boolean = micState == MicState.Open

    fun openMic() {
        changeMicState(MicState.Open)
        media?.openMic()
    }

    fun closeMic() {
        changeMicState(MicState.Close)
        media?.closeMic()
    }

    private fun changeMicState(state: MicState) {
        MLog.info(TAG, "mic $state")
        micState = state
        NotificationCenter.getObserver(MediaWatchApiCallback.MediaMicState::class.java).onMicState(state)
    }

    fun changeVideoBroadCastGroup(codeRate: Int, broadcastGroup: Long) {
        MLog.info(TAG, "changeVideoBroadCastGroup codeRate:$codeRate group:$broadcastGroup")
        videoCodeRate = codeRate
        videoBroadcastGroup = broadcastGroup
        media?.changeVideoBroadCastGroup(codeRate, broadcastGroup)
    }

    fun enableCaptureVolumeDisplay(enable: Boolean) {
        captureVolumeDisplay = enable
        media?.EnableCaptureVolumeDisplay(enable)
    }

    fun enableRenderVolumeDisplay(enable: Boolean) {
        renderVolumeDisplay = enable
        media?.EnableRenderVolumeDisplay(enable)
    }
}
