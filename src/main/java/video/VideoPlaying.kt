package video

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus

/** Whether the video of the user with this uid is playing. */
fun Long.isPlayingVideo(): Boolean =
    VideoPlayStatusManager.getInstance().getVideoPlayStatus(this) == VideoPlayStatus.PLAYING
