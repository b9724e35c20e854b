// Stand-in for the platform bottom sheet's action factory (actionfactory), a host type that no registry serves: the
// host builds its own menu entries (share, report, ...) by id. The host's entries are not rebuilt: an entry of this
// stand-in carries its id and closes the sheet when clicked.
package actionfactory

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction

open class ActionFactory {
    class HostAction(val actionId: Int) : MenuAction() {
        override fun onClick(context: Context?, fragmentManager: FragmentManager, dismissCallback: DismissCallback) {
            super.onClick(context, fragmentManager, dismissCallback)
            dismissCallback.onClickFinished(true)
        }
    }

    open fun createAction(actionId: Int): MenuAction = HostAction(actionId)
}
