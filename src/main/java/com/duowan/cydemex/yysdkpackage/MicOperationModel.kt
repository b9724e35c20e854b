/*
 * Opens and closes the microphone through MediaWatchApi and keeps self-volume reporting in step
 * with it. Closing turns capture volume display off at once, before the mic is closed. Opening
 * does not turn it back on; that only happens when the mic-state callback later reports Open.
 */
package com.duowan.cydemex.yysdkpackage

import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApiCallback
import com.yy.androidlib.util.notification.NotificationCenter

class MicOperationModel private constructor() :MediaWatchApiCallback.MediaMicState {

    companion object {
        private val singleton: MicOperationModel by lazy {
            MicOperationModel()
        }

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
        if(micState == MediaWatchApi.MicState.Open) {
            // 打开mic默认啥都听到听到自己的声音
            AudioVolumeModel.getInstance().setListenSelf(true)
        }

    }

}
