package seatdelegate

import android.view.ViewGroup
import com.cydemex.gameapi.service.SeatRole
import seatview.SeatFloatView
import userapi.UserApiDelegate

/** A guest seat's floats: the seat's view is handed to the user API, which the games float over. */
class GuestSeatDelegate(val role: SeatRole) : SeatFloatView {
    var uid: Long = 0L
        private set

    override fun onCreateView(seat: ViewGroup) {
        UserApiDelegate.addSeatView(seat)
    }

    override fun onDestroyView(seat: ViewGroup) {
        UserApiDelegate.removeSeatView(seat)
    }

    override fun onSeatUserChanged(uid: Long) {
        this.uid = uid
    }
}
