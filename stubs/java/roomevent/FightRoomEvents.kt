// Stand-ins for the live host's room events that the video fight's seat grid handles
// (roomevent.VideoFightRefreshEvent, roomevent.VoiceInfoEvent), which no registry serves.
package roomevent

/** Asks the fight's views to refresh from the fight's state. */
class VideoFightRefreshEvent

/** A user's voice level (0 to 100) as the host's audio reports it. */
class VoiceInfoEvent(@JvmField val uid: Long, @JvmField val level: Int)
