/*
 * Camera mirror button for a seated user. Its menu item is built with the view's context, set up
 * on attach and released on detach, and a click runs its action in the host activity.
 */
package com.cydemex.dreamer.usercontrol.views.newmultivideo

import android.content.Context

import com.yy.love.newmulti.base.menu.CameraMirrorAction
import com.cydemex.dreamer.room.menu.MenuEntryIds

class CameraMirrorActionView(context: Context) : BaseNewMultiVideoOperaView(context) {

    private val menuItem = CameraMirrorAction(
        context,
        MenuEntryIds.getImageCameraEntryId(),
        reloadAction
    )

    override fun doLogic() {
        // Off a seat the view hides and returns before any click listener is set.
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        menuItem.init()
    }

    /**
     * Pairs with init in onAttachedToWindow, so each attach is matched by a release.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        menuItem.release()
    }
}
