/*
 * Shows a camera preview switch action only to a seated video-dating user. Its label, icon and
 * click come from the menu item, and the click opens through the host activity's fragment manager.
 */
package com.cydemex.dreamer.usercontrol.views.multivideo

import android.content.Context
import com.yy.love.multi.base.menu.CameraPreviewSwitchAction
import com.cydemex.dreamer.room.menu.MenuEntryIds

/**
 * 翻转的操作
 *
 */
class CameraPreviewSwitchActionView(context: Context) : BaseMultiVideoOperaView(context) {

    private val menu = CameraPreviewSwitchAction(MenuEntryIds.getCameraEntryId(), reloadAction)

    override fun doLogic() {
        if (!isMeOnSeat()) {
            visibility = GONE
            return
        }
        // The item is rebuilt on each call, picking up the menu's current data.
        val action = menu.createMenuItem()

        val data = action.data!!
        text.text = data.menuName
        icon.setImageResource(data.resId)
        this.setOnClickListener {
            // Without a delegate or activity the click does nothing.
            this.delegate?.provideActivity()?.let { activity ->
                action.onClick(activity, activity.supportFragmentManager, dismissCallback)
            }
        }
    }

}
