package helper

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cydemex.gameapi.service.SeatRole

/**
 * Opens a seated user's data card with the centre view the seat grid builds (the user's
 * contributors). The own card and others' differ only in the flags (own: mine, others: can act).
 */
object DataCardLayoutHelper {

    /** Contributors show as a grid for guests (a list otherwise). */
    @JvmStatic
    fun isGridLayoutEnabled(): Boolean = true

    @JvmStatic
    fun show(
        uid: Long,
        activity: Activity,
        centreView: (FragmentManager) -> View?,
        mine: Boolean,
        canAct: Boolean,
        role: SeatRole
    ) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val view = centreView(fragments) ?: return
        AlertDialog.Builder(activity)
            .setTitle(if (mine) "我的贡献榜" else "贡献榜")
            .setView(view)
            .show()
    }
}
