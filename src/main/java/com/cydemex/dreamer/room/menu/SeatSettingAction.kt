/*
 * A seat-settings menu action that opens the IChannelSeltaDexApi component in the current
 * activity. It passes a flag to hide the emoji panel only for special-seat users when the game
 * type is 0.
 */
package com.cydemex.dreamer.room.menu

import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.api.IChannelSeltaDexApi
import com.yy.mobile.ylink.bridge.CoreApiManager

class SeatSettingAction : MenuAction() {

    init {
        // Label and local drawable are set at construction, so every instance carries the same
        // menu content.
        data = MenuInfo("上座设置", R.drawable.cydemex_ic_seat_setting)
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, dismissCallback: DismissCallback) {
        LogInjectManager.info("Inject_SeatSettingAction", arrayOf<Any?>("onClick", context, fragmentManager, dismissCallback))
        super.onClick(context, fragmentManager, dismissCallback)
        // A missing GameCenterModel makes this compare null == 0, which is false, so isHomey is
        // false.
        val isHomey = LoveModelManager.getModel(GameCenterModel::class.java)?.gameType == 0
        val loveEngagementModel = if (isHomey) {
            LoveModelManager.getModel(LoveEngagementModel::class.java)
        } else null
        // LoveEngagementModel is looked up only when isHomey; otherwise specials stays null.
        val specials = loveEngagementModel?.specialSeatUids
        // False when the model or its uid list is null, or when the logged-in uid is not in the
        // list.
        val isMySpecialSit = specials?.contains(LoginManager.getUid()) ?: false

        if (context is FragmentActivity) {
            val iChannelSeltaDexApi = CoreApiManager.getInstance().getApi(IChannelSeltaDexApi::class.java)
            iChannelSeltaDexApi?.showSeltaDexComponent(context, context.supportFragmentManager, if (isHomey && isMySpecialSit) bundleOf("EXTRA_HIDE_EMOJI_PANEL" to true) else Bundle())
        }

        // Dismisses the menu whether or not the component was shown.
        dismissCallback.onClickFinished(true)
    }
}
