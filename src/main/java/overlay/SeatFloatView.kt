package overlay

import android.view.ViewGroup

/** A layer over a seat (its role's marks), created with the seat's view and told who sits there. */
interface SeatFloatView {
    fun onCreateView(container: ViewGroup)
    fun onDestroyView(container: ViewGroup)
    fun onSeatUserChanged(uid: Long)
}
