// Stand-in for the video library's seat records (videoseat): which user sits on which video seat.
package videoseat

/** A user on a video seat; index is the seat's position in the room's video layout. */
data class SeatUid(val uid: Long, val index: Int)

/** The room session's view of one video seat: its user, position and, in fights, which side. */
data class VideoSeatInfo(
    val uid: Long,
    val pos: Int,
    val isEnemy: Boolean = false,
    val sid: Long = 0,
    val ssid: Long = 0,
)
