/*
 * Menu entry for the camera on/off action. Its label and icon are fixed at construction, and a
 * click runs the supplied callback before reporting the click as finished.
 */
package com.yy.love.multi.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger

/**
 * 摄像头开关菜单项
 */
class CameraOptItem(
    private val position: Int,
    private val name: String,
    private val iconRes: Int = 0,
    private val onClick: () -> Unit,
) : MenuAction() {
    init {
        setData(MenuInfo(name, iconRes, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_CameraOptAction", "onClick", context, fragmentManager, callback)
        Logger.debug("TAG", "CameraOptAction onClick")
        // The base handling runs before the action, and onClickFinished(true) is called only after
        // onClick has returned.
        super.onClick(context, fragmentManager, callback)
        onClick.invoke()
        callback.onClickFinished(true)
    }
}
