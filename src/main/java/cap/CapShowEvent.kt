package cap

/** Asks the seats to show (or hide) the crown of the given user. */
class CapShowEvent(@JvmField val uid: Long, @JvmField val show: Boolean)
