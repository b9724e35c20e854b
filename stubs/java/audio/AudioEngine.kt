// Stand-in for the host's audio engine service (audio, handed in through Darts by the host): opens
// the anchor's mic to the room or to the group and sets the virtual mic volume. No media engine
// here; nothing registers it.
package audio

import com.yy.core.room.bean.ChannelOpenMicType

interface AudioEngine {
    val isOpenMic: Boolean

    fun setVirtualMicVolume(volume: Int)

    fun openMicPublish(type: ChannelOpenMicType)

    fun startPublishAudioToGroup(type: ChannelOpenMicType)
}
