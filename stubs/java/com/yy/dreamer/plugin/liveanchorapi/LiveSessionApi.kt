// Stand-in for the live anchor SDK's session (com.yy.dreamer.plugin.liveanchorapi, registered by
// the live plugin): the preview start, the phone's performance level and the session's release.
// No media engine here; nothing registers it.
package com.yy.dreamer.plugin.liveanchorapi

import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper

interface LiveSessionApi {
    fun onStartPreview()

    fun setPhonePerformanceLevel(level: PerformanceLevelWrapper)

    fun release()
}
