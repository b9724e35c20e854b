/*
 * Answers VideoPlayStatusProvider lookups by passing each uid to the PlayStatusManager singleton.
 */
package com.cydemex.mobile.media

import app.videoplay.VideoPlayStatusProvider
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.PlayStatusManager
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus

class VideoPlayStatusProviderImpl : VideoPlayStatusProvider {

    override fun getVideoPlayStatus(uid: Long): VideoPlayStatus {
        // The singleton is fetched on every call rather than kept in a field, and its status is
        // returned unchanged.
        return PlayStatusManager.getInstance().getVideoPlayStatus(uid)
    }
}
