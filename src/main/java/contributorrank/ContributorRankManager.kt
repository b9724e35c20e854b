package contributorrank

import android.view.View
import androidx.fragment.app.FragmentManager

/** What a user card's centre asks of the seat grid that opened it. */
interface ContributorCardListener {
    /** The card of [uid] opens: its contributor ranks go into the card's [fragmentManager]. */
    fun onLoadUserCardCenterView(uid: Long, fragmentManager: FragmentManager)

    fun onLoadUserCardCenterViewCancel()
}

/**
 * The open user card's contributor ranks: the seat grid that [register]s hears when a card opens
 * ([loadCenterView]) and [show]s the ranks' view in it.
 */
object ContributorRankManager {
    @JvmField
    val instance: ContributorRankManager = this

    private var listener: ContributorCardListener? = null
    private var shown: View? = null

    fun register(listener: ContributorCardListener) {
        this.listener = listener
    }

    fun unregister() {
        listener = null
        shown = null
    }

    /** A user card opened for [uid]; the registered grid fills its centre. */
    fun loadCenterView(uid: Long, fragmentManager: FragmentManager) {
        listener?.onLoadUserCardCenterView(uid, fragmentManager)
    }

    fun cancelCenterView() {
        listener?.onLoadUserCardCenterViewCancel()
        shown = null
    }

    fun show(view: View) {
        shown = view
    }

    /** The ranks' view the open card shows, if any. */
    fun shownView(): View? = shown
}
