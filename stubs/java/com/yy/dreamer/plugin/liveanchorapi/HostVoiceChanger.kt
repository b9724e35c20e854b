// Stand-in for the live anchor SDK's voice changer behind VoiceChangerApi, a media engine that is not
// part of this app: it keeps the voice model last chosen and changes no sound.
package com.yy.dreamer.plugin.liveanchorapi

class HostVoiceChanger : VoiceChangerApi {
    var model = 0
        private set

    override fun setVoiceChanger(model: Int) {
        this.model = model
    }
}
