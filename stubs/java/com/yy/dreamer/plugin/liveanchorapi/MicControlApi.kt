// Stand-in for the live SDK's mic control service (media engine): whether the anchor's mic is
// open, the capture volume display and the mic volume. No engine stands behind it; a plain stand-in.
package com.yy.dreamer.plugin.liveanchorapi

interface MicControlApi {
    val isMicOpened: Boolean

    fun enableCaptureVolumeDisplay(enable: Boolean)

    fun setMicVolume(volume: Int)
}
