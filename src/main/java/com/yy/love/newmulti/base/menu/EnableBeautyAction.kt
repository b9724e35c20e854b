/*
 * Enabled variant of the "美颜" menu entry. A click logs, runs the base handling and reports a times
 * event. Then, only when the LiveCameraController from ServiceLocator reports
 * isMelveTecPluginActived, it adds LoveBeautifyFilterComponent under TopComponent in the
 * love_beauty_filter_layout container through the DynamicLoadManager singleton. The menu is told
 * the click finished with true in both cases.
 */
package com.yy.love.newmulti.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import app.camera.LiveCameraController
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.model.HagoLiveEvent
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.dlc.DynamicLoadManager
import com.cydemex.mobile.beautyfilter.LoveBeautifyFilterComponent
import services.ServiceLocator

/**
 * 开启美颜
 */
class EnableBeautyAction(private val actionType: Int) : MenuAction() {

    init {
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_EnableBeautyAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))
        super.onClick(context, fragmentManager, callback)
        HagoLiveEvent.reportTimesEvent("0120")
        val controller = ServiceLocator.getService(LiveCameraController::class.java)
        // When the plugin is not active, the click still ends with onClickFinished(true) but no
        // filter component is added, so the item does nothing visible beyond the report.
        if (controller.isMelveTecPluginActived) {
            Logger.debug("DefaultMenuAction", "addFilterComponent")
            val manager = DynamicLoadManager.getInstance()
            manager.addClass(
                LoveBeautifyFilterComponent::class.java,
                TopComponent::class.java,
                R.id.love_beauty_filter_layout,
                false
            )
            // The same singleton instance gets addClass and then submit, so the registration is in
            // place before submit runs.
            manager.submit()
        }
        callback.onClickFinished(true)
    }
}
