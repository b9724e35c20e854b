/*
 * Camera open/close button for a seated user. It also hides when its menu item yields no action.
 * Otherwise the label, icon and click handler come from that action, with log lines on setup and
 * on click.
 */
package com.cydemex.dreamer.usercontrol.views.newmultivideo

import android.content.Context

import com.yy.love.newmulti.base.menu.CameraOpenCloseAction
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.room.menu.MenuEntryIds

class CameraOpenCloseActionView(context: Context) : BaseNewMultiVideoOperaView(context) {

    private val menuItem = CameraOpenCloseAction(MenuEntryIds.getCameraOptEntryId(),
                                                  reloadAction)

    override fun doLogic() {
        if (!isMeOnSeat()) {
            visibility = GONE
            return
        }
        val menuAction = menuItem.createMenuItem()
        // A null action leaves nothing to show, so the view hides and sets no listener.
        if (menuAction == null) {
            visibility = GONE
            return
        }
        Logger.log("TAG", "CameraOpenCloseActionView doLogic")
        menuAction.data!!.let {
            text.text = it.menuName
            icon.setImageResource(it.resId)
        }
        setOnClickListener {
            Logger.log("TAG", "CameraOpenCloseActionView setOnClickListener")
            // If the delegate gives no activity, the click is only logged.
            delegate?.provideActivity()?.run {
                      menuAction.onClick(
                          this,
                          this.supportFragmentManager,
                          dismissCallback
                      )
            }
        }
    }
}
