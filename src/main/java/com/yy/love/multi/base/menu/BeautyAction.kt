package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import multivideo.ShowBeautyFilterEvent
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.yy.android.sniper.api.event.EventApi
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.RxBus

class BeautyAction(private val position: Int) : ClickAction() {
    init {
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty, false, ""))
    }

    override fun onClick(activity: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(activity, callback)

        // The statistic is reported before ShowBeautyFilterEvent is posted on the "plugin_cydemex"
        // bus. Only then is the click reported as finished.
        LovePluginModel.reportStatistic("0120")
        (EventApi.getPluginBus("plugin_cydemex") as RxBus).post(ShowBeautyFilterEvent())
        callback.onClickFinished(true)
    }
}
