/*
 * Turns on a voice changer effect and posts a delayed reset that switches it back to 0 on the main
 * handler after the given duration. The reset runnable holds the manager weakly and acts only
 * while it is still the manager's pendingReset, so an earlier timer does nothing once a newer
 * start has replaced it. stopAudioFilter switches the effect off at once but leaves pendingReset
 * as it is, so the posted reset still runs later and sets 0 again.
 */
package com.biz.love.multiplayer

import app.live.PluginLiveServiceProxy
import app.log.Log2
import com.cydemex.mobile.util.MainHandler
import com.duowan.cydemex.common.weak.WeakRunnable

class AudioFilterManager() {

    /**
     * Latest reset posted by startAudioFilter; a reset runnable acts only while it is the very
     * object stored here.
     */
    private var pendingReset: AudioFilterResetRunnable? = null

    /**
     * 开启音频魔法
     */
    fun startAudioFilter(voiceType: Int, duration: Long) {
        Log2.LogFacade.infoFormat(
            TAG,
            "startAudioFilter called mode = %d , duration = %d",
            voiceType,
            duration
        )

        PluginLiveServiceProxy.setVoiceChanger(voiceType)
        val audioFilterResetRunnable = AudioFilterResetRunnable(this)
        pendingReset = audioFilterResetRunnable
        // The effect stays on until this posted reset runs after duration, unless stopAudioFilter
        // switches it off first; a later start supersedes this reset.
        MainHandler.postDelayed(audioFilterResetRunnable, duration)
    }

    /**
     * 主动关闭音频魔法，不用等待超时
     */
    fun stopAudioFilter() {
        Log2.LogFacade.info(TAG, "stopAudioFilter called")
        // 0 is the same off value that the timed reset passes.
        PluginLiveServiceProxy.setVoiceChanger(0)
    }

    class AudioFilterResetRunnable(reference: AudioFilterManager) :
        WeakRunnable<AudioFilterManager>(reference) {
        override fun run(target: AudioFilterManager) {
            runReset(target)
        }

        fun runReset(reference: AudioFilterManager) {
            Log2.LogFacade.info(TAG, "AudioFilterResetRunnable run called")
            // Identity check: a reset posted by an earlier start finds a newer runnable stored
            // here and returns without touching the effect.
            if (reference.pendingReset !== this) {
                return
            }
            reference.pendingReset = null
            PluginLiveServiceProxy.setVoiceChanger(0)
        }
    }

    companion object {
        private const val TAG = "AudioFilterManager"
    }
}
