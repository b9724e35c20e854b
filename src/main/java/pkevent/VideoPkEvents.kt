package pkevent

/** The video PK's key info changed; the seats and panel read it again from the model. */
open class VideoPkKeyInfoEvent

/** The user asked to leave the video seats. */
class QuitVideoDatingEvent
