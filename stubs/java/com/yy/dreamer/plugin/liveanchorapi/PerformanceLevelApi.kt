// Stand-in for the live anchor SDK's phone performance setting (com.yy.dreamer.plugin.liveanchorapi),
// handed in through Darts; the encoder it tunes is a media device and not here.
package com.yy.dreamer.plugin.liveanchorapi

import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper

interface PerformanceLevelApi {
    fun setPhonePerformanceLevel(level: PerformanceLevelWrapper)
}
