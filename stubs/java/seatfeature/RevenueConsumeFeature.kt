// Stand-in for the live host's seat feature (seatfeature): the view of a mic seat. The seats are the room's
// own, so it hands on to the room's seat registry.
package seatfeature

import android.view.View

object RevenueConsumeFeature {
    object SeatManager {
        fun getSeatView(seatId: Long): View? = seat.SeatManager.findSeatView(seatId)
    }
}
