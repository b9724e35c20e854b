/*
 * Menu entry "镜像" whose behaviour comes from the caller: the icon is resId, which defaults to 0,
 * and a click runs the onClick lambda after the base handling.
 */
package com.yy.love.newmulti.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo

class MirrorAction(
    private val actionType: Int,
    private val resId: Int = 0,
    private val onClick: () -> Boolean
) : MenuAction() {

    init {
        setData(MenuInfo("镜像", resId, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_MirrorAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))
        super.onClick(context, fragmentManager, callback)
        // The lambda's result is inverted before it is passed on: returning true gives
        // onClickFinished(false), and returning false gives onClickFinished(true).
        val isClose = onClick.invoke()
        callback.onClickFinished(!isClose)
    }
}
