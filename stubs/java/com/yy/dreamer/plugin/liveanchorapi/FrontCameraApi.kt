// Stand-in for the live anchor SDK's front camera control (com.yy.dreamer.plugin.liveanchorapi),
// handed in through Darts by whoever owns the camera; no device is behind it here.
package com.yy.dreamer.plugin.liveanchorapi

interface FrontCameraApi {
    /** Switches the published camera back to the front one. */
    fun resetFrontCamera()
}
