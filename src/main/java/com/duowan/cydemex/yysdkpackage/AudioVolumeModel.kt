/*
 * Turns media volume callbacks into OnVolumeChangeEvent posts on the default RxBus, so subscribers
 * get one event type for both remote and local audio. Callers switch render and capture volume
 * reporting on or off through MediaWatchApi; render events carry the reported uid.
 */
package com.duowan.cydemex.yysdkpackage

import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApiCallback
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

class AudioVolumeModel private constructor() : MediaWatchApiCallback.AudioCaptureVolumeInfo, MediaWatchApiCallback.AudioRenderVolumeInfo{
    init {
        NotificationCenter.addObserver(this)
    }

    companion object {

        /**
         * Lazy creation means the NotificationCenter registration in init runs on the first
         * getInstance call, and only once.
         */
        private val singleton: AudioVolumeModel by lazy {
            AudioVolumeModel()
        }

        @JvmStatic
        fun getInstance(): AudioVolumeModel {
            return singleton
        }
    }

    fun setListenOthers(able: Boolean) {
        MediaWatchApi.enableRenderVolumeDisplay(able)
    }
    fun setListenSelf(able: Boolean) {
        MediaWatchApi.enableCaptureVolumeDisplay(able)
    }

    override fun onAudioRenderVolumeInfo(uid: Long, volume: Int) {
        RxBus.getDefault().post(OnVolumeChangeEvent(uid, volume))
    }

    override fun onAudioCaptureVolumeInfo( volume: Int) {
        // Capture volume comes without a uid, so LoginApi.uid is read anew at each callback.
        RxBus.getDefault().post(OnVolumeChangeEvent(LoginApi.uid, volume))
    }
}
