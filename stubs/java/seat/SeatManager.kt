// Stand-in for the host's seat registry (seat): the seat views and seat view holders the room's seat
// areas register, and the seat view of a user. A seat view is tagged with its user's uid.
package seat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object SeatManager {

    private val seatViews = LinkedHashSet<ViewGroup>()
    private val seatViewHolders = LinkedHashSet<RecyclerView.ViewHolder>()

    fun addSeatView(view: ViewGroup) {
        seatViews.add(view)
    }

    fun removeSeatView(view: ViewGroup) {
        seatViews.remove(view)
    }

    fun addSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        seatViewHolders.add(viewHolder)
    }

    fun removeSeatViewHolder(viewHolder: RecyclerView.ViewHolder) {
        seatViewHolders.remove(viewHolder)
    }

    fun removeAllSeatViewHolder() {
        seatViewHolders.clear()
    }

    /** The registered view tagged with the uid, or null when the user sits on no seat. */
    fun findSeatView(uid: Long): View? {
        val roots = seatViews + seatViewHolders.map { it.itemView }
        for (root in roots) {
            val found = root.findViewWithTag<View>(uid)
            if (found != null) {
                return found
            }
        }
        return null
    }
}
