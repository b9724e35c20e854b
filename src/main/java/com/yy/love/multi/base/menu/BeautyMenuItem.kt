/*
 * A bottom-sheet menu entry with a fixed label and beauty icon. A click first logs the call and
 * runs the base MenuAction handling, then does its own work, and ends by reporting the click as
 * finished.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.multivideo.event.MultiVideoEventB
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.event.EventApi
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.EventBus

/**
 * Menu entry that reports a times event and posts MultiVideoEventB on the "plugin_cydemex" plugin
 * bus.
 */
class BeautyMenuItem(private val menuId: Int) : MenuAction() {
    init {
        // The menu data is set once, when the item is built.
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_EnableBeautyAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))
        super.onClick(context, fragmentManager, callback)

        CydeMexPluginModel.reportTimesEvent("0120")
        val pluginBus = EventApi.getPluginBus("plugin_cydemex")
        (pluginBus as EventBus).post(MultiVideoEventB())
        // This always passes true, unlike MirrorMenuItem, which passes a value it computes.
        callback.onClickFinished(true)
    }
}
