/*
 * Camera switch button for a seated user, labelled from the item its factory creates. A click
 * hands the host activity, its fragment manager and the dismiss callback to that item's action.
 */
package com.cydemex.dreamer.usercontrol.views.newmultivideo

import android.content.Context

import com.yy.love.newmulti.base.menu.CameraSwitchActionFactory
import com.cydemex.dreamer.room.menu.MenuEntryIds

class CameraPreviewSwitchActionView(context: Context) : BaseNewMultiVideoOperaView(context) {

    /**
     * Passes reloadAction so the menu action can trigger the delegate's reload.
     */
    private val menuItem = CameraSwitchActionFactory(MenuEntryIds.getCameraEntryId(),
                                                      reloadAction)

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
