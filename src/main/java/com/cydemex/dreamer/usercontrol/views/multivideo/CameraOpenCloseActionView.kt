/*
 * Shows a camera on/off action to a seated video-dating user. Unlike the other seat actions, it
 * also hides itself when the menu returns no item. It writes debug log lines when it binds and
 * when it is clicked.
 */
package com.cydemex.dreamer.usercontrol.views.multivideo

import android.content.Context
import com.yy.love.multi.base.menu.CameraOpenCloseAction
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.room.menu.MenuEntryIds

/**
 * 摄像头开关的操作
 */
class CameraOpenCloseActionView(context: Context) : BaseMultiVideoOperaView(context) {

    private val menu: CameraOpenCloseAction = CameraOpenCloseAction(MenuEntryIds.getCameraOptEntryId(), reloadAction)

    override fun doLogic() {
        if (!isMeOnSeat()) {
            visibility = GONE
            return
        }
        // A null item means there is nothing to show, so the view hides and returns before any
        // binding.
        val action = menu.createMenuItem() ?: run {
            visibility = GONE
            return
        }

        // Reached only for a seated user with a non-null menu item.
        Logger.debug("TAG", "CameraOpenCloseActionView doLogic")
        val data = action.data!!
        text.text = data.menuName
        icon.setImageResource(data.resId)
        this.setOnClickListener {
            Logger.debug("TAG", "CameraOpenCloseActionView setOnClickListener")
            this.delegate?.provideActivity()?.let { activity ->
                action.onClick(activity, activity.supportFragmentManager, dismissCallback)
            }
        }
    }
}
