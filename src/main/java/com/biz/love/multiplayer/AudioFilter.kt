package com.biz.love.multiplayer

/** A play's audio punishment: the room's voice changer (AudioFilterManager) for a while. */
class AudioFilter {
    private val manager = AudioFilterManager()

    /** Changes the voice to the given type for durationMs. */
    fun start(voiceType: Int, durationMs: Long) = manager.startAudioFilter(voiceType, durationMs)

    fun stop() = manager.stopAudioFilter()
}
