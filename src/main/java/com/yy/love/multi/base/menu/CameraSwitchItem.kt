/*
 * Menu entry labelled 切换摄像头 whose icon and enabled flag are fixed for its lifetime; it runs its
 * click callback only when enabled.
 */
package com.yy.love.multi.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo

class CameraSwitchItem(
    private val position: Int,
    private val iconRes: Int = 0,
    private val enabled: Boolean = true,
    private val onClick: () -> Unit
) : MenuAction() {
    init {
        setData(MenuInfo("切换摄像头", iconRes, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_CameraSwitchAction", "onClick", context, fragmentManager, callback)
        super.onClick(context, fragmentManager, callback)
        // When disabled, super.onClick still runs, but neither the callback nor onClickFinished is
        // called.
        if (enabled) {
            onClick.invoke()
            callback.onClickFinished(true)
        }
    }
}
