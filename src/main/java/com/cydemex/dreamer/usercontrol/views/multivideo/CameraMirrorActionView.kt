/*
 * Shows a camera mirror action to a seated video-dating user, built like its sibling views. Its
 * menu object is also tied to the window lifecycle: it is initialized on attach and released on
 * detach.
 */
package com.cydemex.dreamer.usercontrol.views.multivideo

import android.content.Context
import android.view.View
import com.yy.love.multi.base.menu.CameraMirrorAction
import com.cydemex.dreamer.room.menu.MenuEntryIds

/**
 * 镜像的操作
 */
class CameraMirrorActionView(context: Context) : BaseMultiVideoOperaView(context) {
    private val menu = CameraMirrorAction(context, MenuEntryIds.getImageCameraEntryId(), reloadAction)

    override fun doLogic() {
        if (!isMeOnSeat()) {
            visibility = View.GONE
            return
        }
        // A new menu item is created on every doLogic call, so label and icon reflect the menu's
        // current state.
        val action = menu.createMenuItem()

        val data = action.data!!
        text.text = data.menuName
        icon.setImageResource(data.resId)
        this.setOnClickListener {
            this.delegate?.provideActivity()?.let { activity ->
                action.onClick(activity, activity.supportFragmentManager, dismissCallback)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with onRelease in onDetachedFromWindow, so a view attached to a window again
        // initializes the menu again.
        menu.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        menu.onRelease()
    }
}
