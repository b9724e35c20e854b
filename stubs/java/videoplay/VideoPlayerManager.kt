// Stand-in for the live host's video player manager (videoplay.VideoPlayerManager, with its play
// info and listener), which no registry serves: it keeps each watched user's play state as the
// host reports it (onPlayStatusChanged) and tells the listeners, and keeps the publish and chorus
// state it is given. No stream is played or published here.
package videoplay

import com.cydemex.gameapi.media.VideoPlayStatus
import matchinfo.PositionInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A watched user's video stream. */
class VideoPlayInfo(@JvmField val uid: Long) {
    override fun toString() = "VideoPlayInfo(uid=$uid)"
}

interface VideoPlayStatusListener {
    fun onPlayStatusChanged(videoPlayInfo: VideoPlayInfo, videoPlayStatus: VideoPlayStatus)
}

object VideoPlayerManager {
    @JvmField
    val instance: VideoPlayerManager = this

    private val listeners = CopyOnWriteArrayList<VideoPlayStatusListener>()
    private val statuses = ConcurrentHashMap<Long, VideoPlayStatus>()
    private val chorus: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    private var publishing = false
    private var publishVideo = false
    private var forwardTarget: PositionInfo? = null

    fun addVideoPlayStatusListener(listener: VideoPlayStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeVideoPlayStatusListener(listener: VideoPlayStatusListener) {
        listeners.remove(listener)
    }

    /** The host reports a stream's state. */
    fun onPlayStatusChanged(info: VideoPlayInfo, status: VideoPlayStatus) {
        statuses[info.uid] = status
        listeners.forEach { it.onPlayStatusChanged(info, status) }
    }

    fun getVideoPlayStatus(uid: Long): VideoPlayStatus = statuses[uid] ?: VideoPlayStatus.STOP

    fun setUserInChorus(uid: Long, inChorus: Boolean) {
        if (inChorus) chorus.add(uid) else chorus.remove(uid)
    }

    fun isUserInChorus(uid: Long): Boolean = uid in chorus

    fun isPublishVideoEnableVideo(): Boolean = publishVideo

    fun startPublishVideo(enableVideo: Boolean, forward: Boolean) {
        publishing = true
        publishVideo = enableVideo
    }

    fun isPublishing(): Boolean = publishing

    /** Stops forwarding the user's audio to the matched channel. */
    fun stopForwardTargetChannelByAudio(target: PositionInfo?) {
        forwardTarget = null
    }
}
