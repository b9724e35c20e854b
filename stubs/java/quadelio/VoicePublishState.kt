// Stand-in for the gift library's voice publish notice (quadelio): whether the own voice is
// published in the multi-channel room, made by the name QuadeLioGuide(flag).
package quadelio

class VoicePublishState(val flag: Boolean) {
    override fun toString(): String = "VoicePublishState(flag=$flag)"
}

fun QuadeLioGuide(flag: Boolean): VoicePublishState = VoicePublishState(flag)
