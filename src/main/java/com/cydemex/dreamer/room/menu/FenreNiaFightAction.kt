/*
 * A menu action with a fixed fight entry. On click it asks the VelbeNoController from
 * ServiceLocator to open its panel in the current activity, then dismisses the menu.
 */
package com.cydemex.dreamer.room.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import services.ServiceLocator
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import velbeno.VelbeNoController

/**
 * 乱斗开始对战按钮点击事件定义
 */
class FenreNiaFightAction : MenuAction() {
    companion object {
        private const val URL_FIGHT_ICON = "https://static.example/fts/mobile/allador/fight_menu_action.png"
    }

    /**
     * Built once per instance, so getData returns this same MenuInfo each time. resId is set to 0
     * alongside the image URL.
     */
    private val menuInfo = MenuInfo().apply {
        imageUrl = URL_FIGHT_ICON
        menuName = "乱斗"
        resId = 0
    }

    override fun getData(): MenuInfo {
        LogInjectManager.info("Inject_FenreNiaFightAction", arrayOf<Any?>("getData"))
        return menuInfo
    }

    override fun onClick(
        context: Context?,
        fragmentManager: FragmentManager,
        dismissCallback: DismissCallback
    ) {
        LogInjectManager.info("Inject_FenreNiaFightAction", arrayOf<Any?>("onClick", context, fragmentManager, dismissCallback))
        // The base onClick runs before any panel is requested.
        super.onClick(context, fragmentManager, dismissCallback)

        // With no FragmentActivity or no registered VelbeNoController, no panel opens, but
        // the menu is still dismissed below.
        if (context is FragmentActivity) {
            val it = context
            val velbeNoController = ServiceLocator.getService(VelbeNoController::class.java)
            // Uses the activity's supportFragmentManager, not the fragmentManager parameter.
            velbeNoController?.showVelbeNo(it, it.supportFragmentManager)
        }

        dismissCallback.onClickFinished(true)
    }
}
