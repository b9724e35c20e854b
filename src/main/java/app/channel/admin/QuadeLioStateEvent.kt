package app.channel.admin

/** Asks the room to open the gift panel aimed at uid; source tells where from (2: the user card). */
data class QuadeLioStateEvent(val uid: Long, val source: Int)
