/*
 * Beauty menu button for a seated user. It takes its label from its menu item, and a click runs
 * that item's action in the host activity.
 */
package com.cydemex.dreamer.usercontrol.views.newmultivideo

import android.content.Context

import com.yy.love.newmulti.base.menu.BeautyMenuFactory
import com.cydemex.dreamer.room.menu.MenuEntryIds

class BeautyActionView(context: Context) : BaseNewMultiVideoOperaView(context) {

    private val menuItem = BeautyMenuFactory(
        MenuEntryIds.getBeautyEntryId(),
        reloadAction
    )

    override fun doLogic() {
        if (!isMeOnSeat()) {
            visibility = GONE
            return
        }
        val menuAction = menuItem.createMenuItem()
        menuAction.data!!.let {
            text.text = it.menuName
            icon.setImageResource(it.resId)
        }
        // If the delegate gives no activity, a click does nothing. Otherwise the menu action gets
        // the activity, its fragment manager and the shared dismiss callback.
        setOnClickListener {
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
