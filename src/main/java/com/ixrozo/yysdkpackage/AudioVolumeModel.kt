/*
 * Relays media volume callbacks as OnVolumeChangeEvent posts on the default RxBus. Capture volume
 * is tagged with the logged-in uid, and render volume with the uid the callback supplies. The
 * setListen methods switch each volume display on or off in MediaWatchApi.
 */
package com.ixrozo.yysdkpackage

import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApiCallback
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

/**
 * 用户音量获取.
 */
class AudioVolumeModel private constructor() : MediaWatchApiCallback.AudioCaptureVolumeInfo, MediaWatchApiCallback.AudioRenderVolumeInfo {

    init {
        NotificationCenter.addObserver(this)
    }

    companion object {
        /**
         * Lazy initialization is synchronized by default, so only one instance is built and the
         * observer registration in init runs once.
         */
        private val singleton by lazy { AudioVolumeModel() }

        @JvmStatic
        fun getInstance(): AudioVolumeModel {
            return singleton
        }
    }

    override fun onAudioCaptureVolumeInfo(volume: Int) {
        RxBus.getDefault().post(OnVolumeChangeEvent(LoginApi.uid, volume))
    }

    override fun onAudioRenderVolumeInfo(uid: Long, volume: Int) {
        RxBus.getDefault().post(OnVolumeChangeEvent(uid, volume))
    }

    fun setListenOthers(able: Boolean) {
        MediaWatchApi.enableRenderVolumeDisplay(able)
    }

    fun setListenSelf(able: Boolean) {
        MediaWatchApi.enableCaptureVolumeDisplay(able)
    }
}
