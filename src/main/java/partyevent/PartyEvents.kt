package partyevent

/** The own seat's publishing switched (video or audio only). */
class VideoPublishStateEvent(@JvmField val videoPublish: Boolean)

/** The user's real-name status (3: being reviewed). */
class RealNameVerifyEvent(@JvmField val status: Int)
