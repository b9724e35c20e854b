package videoplay

import com.cydemex.gameapi.media.VideoPlayStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A seated user's stream. */
class VideoPlayInfo(@JvmField val uid: Long)

interface VideoPlayStatusListener {
    fun onPlayStatusChanged(videoPlayInfo: VideoPlayInfo, videoPlayStatus: VideoPlayStatus)
}

/**
 * The seats' video streams: each user's play status as the media side reports it, handed to the
 * seat grids that listen; users singing together (chorus) keep their mic.
 */
class VideoPlayerManager private constructor() {
    private val listeners = CopyOnWriteArrayList<VideoPlayStatusListener>()
    private val statuses = ConcurrentHashMap<Long, VideoPlayStatus>()
    private val chorus = ConcurrentHashMap.newKeySet<Long>()

    fun addVideoPlayStatusListener(listener: VideoPlayStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeVideoPlayStatusListener(listener: VideoPlayStatusListener) {
        listeners.remove(listener)
    }

    fun onPlayStatus(uid: Long, status: VideoPlayStatus) {
        statuses[uid] = status
        listeners.forEach { it.onPlayStatusChanged(VideoPlayInfo(uid), status) }
    }

    /** null until the user's stream reported. */
    fun getVideoPlayStatus(uid: Long): VideoPlayStatus? = statuses[uid]

    fun setUserInChorus(uid: Long, inChorus: Boolean) {
        if (inChorus) chorus.add(uid) else chorus.remove(uid)
    }

    fun isUserInChorus(uid: Long): Boolean = chorus.contains(uid)

    companion object {
        @JvmField
        val instance = VideoPlayerManager()

        @JvmField
        val INSTANCE = instance
    }
}
