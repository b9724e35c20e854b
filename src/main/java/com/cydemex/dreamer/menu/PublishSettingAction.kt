/*
 * Provides a bottom-sheet menu item that opens GalbeTiaHost's dialog on the current activity and
 * then reports the click finished.
 */
package com.cydemex.dreamer.menu

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.GlobleActivityManager
import app.galbetia.GalbeTiaHost

class PublishSettingAction : MenuAction() {
    private val tag = "PublishSettingAction"

    init {
        val data = MenuInfo(
            "开播设置", R.drawable.cydemex_ic_publish_setting
        )
        setData(data)
    }

    override fun onClick(
        context: Context?,
        fragmentManager: FragmentManager,
        callback: DismissCallback
    ) {
        LogInjectManager.info(
            "Inject_PublishSettingAction",
            arrayOf<Any?>("onClick", context, fragmentManager, callback)
        )
        super.onClick(context, fragmentManager, callback)
        Logger.info(tag, "onClick")

        // The dialog uses the current activity and its own supportFragmentManager, not the
        // fragmentManager passed in. If the current activity is missing or not a FragmentActivity,
        // nothing is shown.
        val activity: FragmentActivity? = GlobleActivityManager.getCurrentActivity() as? FragmentActivity
        if (activity != null) {
            val galbeTiaHost = DartsApi.getDartsNullable(GalbeTiaHost::class.java)
            // With no GalbeTiaHost registered, the call is skipped.
            galbeTiaHost?.showGalbeTiaDialog(activity, activity.supportFragmentManager)
        }

        // Reported finished in every case, whether or not the dialog opened.
        callback.onClickFinished(true)
    }
}
