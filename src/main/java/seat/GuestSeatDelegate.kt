/*
 * Adds one hidden text mark to a seat's container on create and removes it on destroy. On each
 * seat-user change it shows the mark only for the guest role with the signed-in uid.
 */
package seat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydemex.gameapi.service.SeatRole
import com.yy.mobile.bizmodel.login.LoginManager
import overlay.SeatFloatView

/** A guest seat's layer: marks the user's own seat ("我") while the user sits on it. */
class GuestSeatDelegate(private val role: SeatRole) : SeatFloatView {
    private var mark: TextView? = null

    override fun onCreateView(container: ViewGroup) {
        // A second create call keeps the existing mark instead of adding another.
        if (mark != null) return
        mark = TextView(container.context).apply {
            text = "我"
            visibility = View.GONE
            container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView(container: ViewGroup) {
        mark?.let { container.removeView(it) }
        mark = null
    }

    override fun onSeatUserChanged(uid: Long) {
        // uid > 0 keeps an empty seat's uid 0 from matching.
        val mine = role == SeatRole.GUEST && uid > 0 && uid == LoginManager.getUid()
        mark?.visibility = if (mine) View.VISIBLE else View.GONE
    }
}
