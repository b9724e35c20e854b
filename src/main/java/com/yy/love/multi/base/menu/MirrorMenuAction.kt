/*
 * Mirror menu entry. A click runs toggleAction, whose Boolean result means mirroring is forbidden.
 * A forbidden toggle reports onClickFinished(false), and a real toggle reports true.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import com.yy.dreamer.bottomsheet.model.MenuInfo

class MirrorMenuAction(private val position: Int, private val iconRes: Int = 0, private val toggleAction: () -> Boolean) : ClickAction() {
    init {
        setData(MenuInfo("镜像", iconRes, false, ""))
    }

    override fun onClick(activity: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(activity, callback)
        val forbidMirror = toggleAction.invoke()
        callback.onClickFinished(!forbidMirror)
    }
}
