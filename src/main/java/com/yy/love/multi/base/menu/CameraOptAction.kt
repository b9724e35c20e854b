/*
 * Generic menu entry whose name and icon come from the caller. A click logs, runs the base click
 * handling, then the supplied clickAction, and only after that reports the click to the listener
 * as finished with true.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger

class CameraOptAction(private val position: Int, private val menuName: String, private val iconRes: Int = 0, private val clickAction: () -> Unit) : ClickAction() {
    init {
        setData(MenuInfo(menuName, iconRes, false, ""))
    }
    override fun onClick(activity: FragmentActivity?, callback: ClickFinishedListener) {
        Logger.debug("TAG", "CameraOptAction onClick")
        super.onClick(activity, callback)
        clickAction.invoke()
        callback.onClickFinished(true)
    }
}
