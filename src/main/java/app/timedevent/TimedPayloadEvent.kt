package app.timedevent

/** A payload shown for [time] seconds; -1 with no payload ends it. */
class TimedPayloadEvent(val time: Long, val payload: Any?)
