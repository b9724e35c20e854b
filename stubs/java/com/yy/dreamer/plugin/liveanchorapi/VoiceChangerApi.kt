// Stand-in for the live anchor SDK's voice changer (com.yy.dreamer.plugin.liveanchorapi): picks the
// voice model by number. No media engine here; HostVoiceChanger is the one registered at start.
package com.yy.dreamer.plugin.liveanchorapi

interface VoiceChangerApi {
    fun setVoiceChanger(model: Int)
}
