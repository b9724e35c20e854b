package com.yy.love.live.btn

import app.gameapi.GameApi
import app.ui.ToastHelper
import android.content.Context
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class DownLiveBtn(
    context: Context
) : CommonButtonBase(context) {
    override val label: String
        get() = "下播"
    override val accessibilityId: String
        get() = "live_down_mic"

    /**
     * Does nothing if GameCenterModel is not registered. Only the current owner, whose ownerUid equals
     * the logged-in uid, requests a snapshot. Anyone else gets a tip.
     */
    override fun performAction() {
        val model = LoveModelManager.getModel(GameCenterModel::class.java)
        if (model == null) {
            return
        }

        if (model.ownerUid == GameApi.instance.loginApi.myUid()) {
            model.requestSnapshot()
        } else {
            ToastHelper.showTipsNoOffset("你还没上主持位, 或者主持不是你")
        }
    }
}
