/*
 * Opens and closes the microphone through MediaWatchApi and ties the self-volume display to the
 * mic. Closing turns the display off first. Opening relies on onMicState to turn it back on once
 * an Open state arrives.
 */
package com.ixrozo.yysdkpackage

import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApiCallback
import com.yy.androidlib.util.notification.NotificationCenter

/**
 * 用来开关麦对应的操作.
 */
class MicOperationModel private constructor() : MediaWatchApiCallback.MediaMicState {

    companion object {
        private val singleton by lazy { MicOperationModel() }

        @JvmStatic
        fun getInstance(): MicOperationModel {
            return singleton
        }
    }

    init {
        NotificationCenter.addObserver(this)
    }

    fun openMic() {
        MediaWatchApi.openMic()
    }

    fun closeMic() {
        AudioVolumeModel.getInstance().setListenSelf(false)
        MediaWatchApi.closeMic()
    }

    override fun onMicState(micState: MediaWatchApi.MicState) {
        // Only the Open state changes anything here; any other state leaves the display setting as
        // it was.
        if (micState == MediaWatchApi.MicState.Open) {
            AudioVolumeModel.getInstance().setListenSelf(true)
        }
    }
}
