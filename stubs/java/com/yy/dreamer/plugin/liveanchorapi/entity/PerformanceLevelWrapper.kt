// Stand-in for the live anchor SDK's phone performance levels (com.yy.dreamer.plugin.liveanchorapi),
// from the weakest phone (Level_0) to the strongest.
package com.yy.dreamer.plugin.liveanchorapi.entity

enum class PerformanceLevelWrapper {
    Level_0,
    Level_1,
    Level_2,
}
