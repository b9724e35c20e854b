/*
 * A menu action that calls setCompereOfflineOperation on the LiveStartEntrance found through
 * ServiceLocator, then dismisses the menu.
 */
package com.cydemex.dreamer.room.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import services.ServiceLocator
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import livestart.LiveStartEntrance

/**
 * 升为观众
 */
class LoveOfflineLiveAction : MenuAction() {
    companion object {
        private const val URL_FIGHT_ICON = "https://static.example/fts/mobile/allador/leave_compere_role_menu_action.png"
    }

    /**
     * Created once per instance, and getData hands out this same object each time. resId is set to
     * 0 alongside the image URL.
     */
    private val menuInfo = MenuInfo().apply {
        imageUrl = URL_FIGHT_ICON
        menuName = "下播"
        resId = 0
    }

    override fun getData(): MenuInfo {
        LogInjectManager.info("Inject_LoveOfflineLiveAction", arrayOf<Any?>("getData"))
        return menuInfo
    }

    override fun onClick(
        context: Context?,
        fragmentManager: FragmentManager,
        dismissCallback: DismissCallback
    ) {
        LogInjectManager.info("Inject_LoveOfflineLiveAction", arrayOf<Any?>("onClick", context, fragmentManager, dismissCallback))
        super.onClick(context, fragmentManager, dismissCallback)

        // If no LiveStartEntrance is registered, the ?. call is skipped and the menu is still
        // dismissed below.
        ServiceLocator.getService(LiveStartEntrance::class.java)?.setCompereOfflineOperation()

        // Runs every time, after any offline request.
        dismissCallback.onClickFinished(true)
    }
}
