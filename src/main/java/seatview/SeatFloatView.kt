package seatview

import android.view.ViewGroup

/** What floats over a seat (the games' widgets): made with the seat's view, told its user. */
interface SeatFloatView {
    fun onCreateView(seat: ViewGroup)
    fun onDestroyView(seat: ViewGroup)
    fun onSeatUserChanged(uid: Long)
}
