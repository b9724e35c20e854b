// Stand-in for the live host's speaker volume report (voice.VoiceInfo): a speaking user and the
// volume the audio side measured.
package voice

class VoiceInfo(@JvmField val uid: Long, @JvmField val volume: Int)
