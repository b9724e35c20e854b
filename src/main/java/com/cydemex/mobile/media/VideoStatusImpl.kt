/*
 * Implements VideoPlayStatusApi by logging each lookup through LogInjectManager and then
 * delegating to the shared VideoPlayStatusManager instance, which returns the play status for the
 * given uid unchanged.
 */
package com.cydemex.mobile.media

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import app.video.VideoPlayStatusApi

class VideoStatusImpl : VideoPlayStatusApi {
    override fun getVideoPlayStatus(uid: Long): VideoPlayStatus {
        LogInjectManager.info("Inject_VideoStatusImpl", arrayOf<Any?>("getVideoPlayStatus", uid))
        return VideoPlayStatusManager.getInstance().getVideoPlayStatus(uid)
    }
}
