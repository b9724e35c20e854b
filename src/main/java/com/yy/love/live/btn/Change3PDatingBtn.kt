/*
 * A live-grid button that switches the game type. The base constructor reads its label and
 * accessibility id, so both are getters over constants.
 */
package com.yy.love.live.btn

import android.content.Context
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class Change3PDatingBtn(
    context: Context
) : CommonButtonBase(context) {
    override val label: String
        get() = "3人视频"
    override val accessibilityId: String
        get() = "live_change_2_3pvideodating"

    /**
     * Does nothing if GameCenterModel is not registered.
     * Otherwise requests play type 28.
     */
    override fun performAction() {
        // The model is looked up on each click rather than at construction, so a model registered
        // later is still found.
        val model = LoveModelManager.getModel(GameCenterModel::class.java)
        if (model == null) {
            return
        }
        model.updateGameType(28)
    }
}
