// Stand-in for the media SDK's mixed video positions (mixvideo): the place and seat of each video
// in the anchor's mixed picture, by draw index, kept for the media side that publishes it.
package mixvideo

import videoseat.VideoSeat
import java.util.concurrent.ConcurrentHashMap

object MixVideoPositions {
    object Store {
        private val positions = ConcurrentHashMap<Int, IntArray>()
        private val seats = ConcurrentHashMap<Int, VideoSeat>()

        @JvmStatic
        fun savePositionArray(index: Int, position: IntArray) {
            positions[index] = position
        }

        @JvmStatic
        fun saveVideoSeat(index: Int, seat: VideoSeat) {
            seats[index] = seat
        }
    }
}
