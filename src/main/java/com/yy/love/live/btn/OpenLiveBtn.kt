package com.yy.love.live.btn

import app.ui.ToastHelper
import android.content.Context
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class OpenLiveBtn(
    context: Context
) : CommonButtonBase(context) {
    override val label: String
        get() = "开播"
    override val accessibilityId: String
        get() = "live_up_mic"

    /**
     * Does nothing if GameCenterModel is not registered. Game settings are requested only while ownerUid
     * is 0. Any other ownerUid shows a tip.
     */
    override fun performAction() {
        val model = LoveModelManager.getModel(GameCenterModel::class.java)
        if (model == null) {
            return
        }

        if (model.ownerUid == 0L) {
            model.requestGameSettings()
        } else {
            ToastHelper.showTipsNoOffset("已有主持人了")
        }
    }
}
