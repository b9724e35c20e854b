// Stand-in for the host's user-card module (cardevent): the event that a user card was shown for uid.
package cardevent

data class ShowCardEvent(val uid: Long, val type: Int)
