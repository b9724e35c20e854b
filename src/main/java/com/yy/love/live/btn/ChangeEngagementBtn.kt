/*
 * A live-grid button that switches the game type. It gives the base constructor a constant label
 * and accessibility id through getters.
 */
package com.yy.love.live.btn

import android.content.Context
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class ChangeEngagementBtn(
    context: Context
) : CommonButtonBase(context) {
    override val label: String
        get() = "相亲"
    override val accessibilityId: String
        get() = "live_change_2_engagement"

    /**
     * Does nothing if GameCenterModel is not registered.
     * Otherwise requests play type 0.
     */
    override fun performAction() {
        // The lookup is repeated per click instead of cached, so the model registered at that
        // moment is the one used.
        val model = LoveModelManager.getModel(GameCenterModel::class.java)
        if (model == null) {
            return
        }
        model.updateGameType(0)
    }
}
