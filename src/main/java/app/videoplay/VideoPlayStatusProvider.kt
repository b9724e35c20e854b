package app.videoplay

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus

/**
 * The play state of one anchor's video, by uid.
 */
interface VideoPlayStatusProvider {
    fun getVideoPlayStatus(uid: Long): VideoPlayStatus
}
