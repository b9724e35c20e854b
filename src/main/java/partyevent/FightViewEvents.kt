package partyevent

/** The room's play type became [type] (19: the video fight, whose first time shows a camera tip). */
class VideoFightEvent(@JvmField val type: Int)

/** The user's video publishing started or stopped. */
class VideoPublishEvent

