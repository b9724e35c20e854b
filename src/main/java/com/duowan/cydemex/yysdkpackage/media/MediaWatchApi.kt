package com.duowan.cydemex.yysdkpackage.media

import com.duowan.cydemex.common.log.MLog
import com.yy.androidlib.util.notification.NotificationCenter

/**
 * 频道音视频
 * The media session of the channel the user is in: the channel whose media is watched, the
 * microphone and the volume displays. The media SDK that carries the streams and drives the audio
 * device (com.norletix.video.MediaVideoImp) is not in the build yet, so no stream or volume
 * arrives; the mic state is the one last asked for.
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
        val shown = videoList.mapNotNull { it.streamInfo }
        val free = videoList.filter { !it.isBinded }.iterator()
        streamList.filter { it !in shown }.forEach {
            if (free.hasNext()) {
                free.next().bind(it)
            }
        }
    }

    /** Whether the channel carries a video stream. */
    fun hasVideo(): Boolean = streamList.isNotEmpty()

    /** Starts the media session with no channel joined and the mic closed. */
    fun init() {
        MLog.info(TAG, "init")
        leave()
        reset()
    }

    /** Ends the media session: the channel's media is left and the mic closed. */
    fun deInit() {
        MLog.info(TAG, "deInit")
        leave()
        reset()
    }

    fun join(sid: Long, ssid: Long) {
        MLog.info(TAG, "join sid:$sid ssid:$ssid")
        this.sid = sid
        this.ssid = ssid
    }

    fun leave() {
        MLog.info(TAG, "leave sid:$sid ssid:$ssid")
        sid = 0
        ssid = 0
        streamList.clear()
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
    }

    fun closeMic() {
        changeMicState(MicState.Close)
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
    }

    fun enableCaptureVolumeDisplay(enable: Boolean) {
        captureVolumeDisplay = enable
    }

    fun enableRenderVolumeDisplay(enable: Boolean) {
        renderVolumeDisplay = enable
    }
}
