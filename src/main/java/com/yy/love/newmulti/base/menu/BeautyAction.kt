/*
 * Builds the beauty item for the more-menu. On click it reports statistic "0120" and asks the
 * camera controller whether the plugin is active. If it is, it registers
 * LoveBeautifyFilterComponent with the dynamic load manager, placed under TopComponent in
 * love_beauty_filter_layout, and then submits. The click always ends by reporting finished with
 * true, whether or not the component was added.
 */
package com.yy.love.newmulti.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import app.camera.LiveCameraController
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.dlc.DynamicLoadManager
import com.cydemex.mobile.beautyfilter.LoveBeautifyFilterComponent
import services.ServiceLocator

class BeautyAction(
    private val position: Int
) : ClickAction() {

    init {
        // Sets the label and the enabled beauty icon; the false and empty arguments go to MenuInfo
        // as they are.
        val menuInfo = MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty, false, "")
        this.setData(menuInfo)
    }

    override fun onClick(fa: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(fa, callback)
        LovePluginModel.reportStatistic("0120")
        val liveController = ServiceLocator.get(
            LiveCameraController::class.java
        )
        if (liveController.isMelveTecPluginActived) {
            Logger.info("DefaultMenuAction", "addFilterComponent")
            val dynamicLoad = DynamicLoadManager.getInstance()
            // The class is queued with addClass and then submit is called, both only when the
            // plugin check passes.
            dynamicLoad.addClass(
                LoveBeautifyFilterComponent::class.java,
                TopComponent::class.java,
                R.id.love_beauty_filter_layout,
                false
            )
            dynamicLoad.submit()
        }
        // Runs on both branches, so the listener gets true even when no filter was added.
        callback.onClickFinished(true)
    }
}
