/*
 * A fixed-label mirror menu entry whose click runs the base handling and then a callback supplied
 * by the caller, with an optional icon.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo

class MirrorMenuItem(private val menuId: Int, private val iconRes: Int = 0,
                     private val onClick: () -> Boolean) : MenuAction() {
    init {
        setData(MenuInfo("镜像", iconRes, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_MirrorAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))
        super.onClick(context, fragmentManager, callback)

        // The callback's result is inverted. In CameraMirrorAction it returns true when mirroring
        // is forbidden, so the sheet then receives false.
        callback.onClickFinished(!onClick())
    }
}
