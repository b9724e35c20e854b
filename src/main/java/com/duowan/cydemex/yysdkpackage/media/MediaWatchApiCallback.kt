/*
 * Observer interfaces that MediaWatchApi looks up through NotificationCenter and calls when the
 * mic state changes, a volume report arrives or the media SDK reports itself ready.
 */
package com.duowan.cydemex.yysdkpackage.media

/**
 * What MediaWatchApi tells its observers (registered with NotificationCenter).
 */
interface MediaWatchApiCallback {
    interface MediaMicState {
        fun onMicState(micState: MediaWatchApi.MicState)
    }

    interface AudioCaptureVolumeInfo {
        fun onAudioCaptureVolumeInfo(volume: Int)
    }

    interface AudioRenderVolumeInfo {
        fun onAudioRenderVolumeInfo(uid: Long, volume: Int)
    }

    interface MediaSdkReady {
        fun onMediaSdkReady()
    }
}
