/*
 * Camera-switch menu entry with a fixed label. The enabled flag, set at construction, decides
 * whether a click does anything beyond the base handling.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import com.yy.dreamer.bottomsheet.model.MenuInfo

class CameraSwitchAction(private val position: Int, private val iconRes: Int = 0, private val enabled: Boolean = true, private val clickAction: () -> Unit) : ClickAction() {
    init {
        setData(MenuInfo("切换摄像头", iconRes, false, ""))
    }

    override fun onClick(activity: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(activity, callback)

        // When disabled, no action runs and onClickFinished is never called, so the listener gets
        // no completion.
        if (enabled) {
            clickAction.invoke()
            callback.onClickFinished(true)
        }
    }
}
