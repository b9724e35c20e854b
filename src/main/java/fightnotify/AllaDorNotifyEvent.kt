package fightnotify

/** A notice of the video fight's server, shown to the room as a toast. */
class AllaDorNotifyEvent(@JvmField val message: String)
