/*
 * Shows and hides a LiveDialog in the given FragmentManager under the fixed tag "liveDialog". Both
 * methods first remove any added BasePopupComponent found under that tag, and showing then adds a
 * new LiveDialog.
 */
package livedialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.gameapi.LiveDialogController
import com.yy.love.live.LiveDialog
import com.cydemex.mobile.compoment.base.BasePopupComponent

class LiveDialogManager : LiveDialogController {

    private val dialogTag = "liveDialog"

    override fun showLiveDialog(manager: FragmentManager) {
        val fragment = manager.findFragmentByTag(dialogTag)
        // A fragment under this tag that is not added, or is not a BasePopupComponent, is left in
        // place.
        if (fragment != null && fragment.isAdded && fragment is BasePopupComponent) {
            fragment.removeFragment()
        }

        // The new dialog reuses the tag, so later show or hide calls find it.
        LiveDialog().show(manager, dialogTag)
    }

    override fun hideLiveDialog(manager: FragmentManager) {
        val fragment = manager.findFragmentByTag(dialogTag)
        if (fragment != null && fragment.isAdded && fragment is BasePopupComponent) {
            fragment.removeFragment()
        }
    }
}
