/*
 * A fixed-label camera switch entry. A click runs the base handling, and runs the callback only if
 * the entry was enabled when it was built.
 */
package com.yy.love.newmulti.base.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo

class CameraSwitchAction(private val menuId: Int, private val iconRes: Int = 0,
                         private val enabled: Boolean = true,
                         private val onClick: () -> Unit) : MenuAction() {
    init {
        setData(MenuInfo("切换摄像头", iconRes, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_CameraSwitchAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))

        super.onClick(context, fragmentManager, callback)
        // When disabled, the click goes no further: the callback does not run and onClickFinished
        // is never called.
        if (enabled) {
            onClick()
            callback.onClickFinished(true)
        }
    }
}
