/*
 * A generic menu entry with a label and icon given by the caller. A click runs the base handling,
 * then the supplied callback, and always reports the click finished with true.
 */
package com.yy.love.newmulti.base.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger

class CameraOptAction(private val menuId: Int,
                      private val name: String,
                      private val iconRes: Int = 0,
                      private val onClick: () -> Unit) : MenuAction() {
    init {
        setData(MenuInfo(name, iconRes, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_CameraOptAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))

        Logger.debug("TAG", "CameraOptAction onClick")
        super.onClick(context, fragmentManager, callback)
        // The callback runs before the sheet is told the click is finished, so any refresh it
        // starts comes first.
        onClick()
        callback.onClickFinished(true)
    }
}
