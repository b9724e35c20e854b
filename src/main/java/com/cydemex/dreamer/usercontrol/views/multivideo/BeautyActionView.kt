/*
 * Shows the beauty menu entry only while the user is on a seat in the video-dating template. The
 * label, icon and click handling all come from the item the menu creates.
 */
package com.cydemex.dreamer.usercontrol.views.multivideo

import android.content.Context
import android.view.View
import com.yy.love.multi.base.menu.BeautyMenuFactory
import com.cydemex.dreamer.room.menu.MenuEntryIds

/**
 * 美颜的操作
 */
class BeautyActionView(context: Context) : BaseMultiVideoOperaView(context) {

    private val menu = BeautyMenuFactory(MenuEntryIds.getBeautyEntryId(), reloadAction)

    override fun doLogic() {
        // Returning early skips the listener setup, so a hidden view has no click handler.
        if (!isMeOnSeat()) {
            visibility = View.GONE
            return
        }
        val action = menu.createMenuItem()

        val data = action.data!!
        text.text = data.menuName
        icon.setImageResource(data.resId)
        this.setOnClickListener {
            // The click is ignored when there is no delegate or activity.
            this.delegate?.provideActivity()?.let { activity ->
                action.onClick(activity, activity.supportFragmentManager, dismissCallback)
            }
        }
    }
}
