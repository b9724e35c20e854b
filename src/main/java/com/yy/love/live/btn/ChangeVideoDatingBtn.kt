/*
 * A button with a constant label and accessibility id, read by the base constructor. On click it
 * only looks up GameCenterModel through LoveModelManager and returns in either case.
 */
package com.yy.love.live.btn

import android.content.Context
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

class ChangeVideoDatingBtn(
    context: Context
) : CommonButtonBase(context) {
    override val label: String
        get() = "多人视频"
    override val accessibilityId: String
        get() = "live_change_2_videodating"

    /**
     * Does nothing, whether or not GameCenterModel is registered.
     */
    override fun performAction() {
        if (LoveModelManager.getModel(GameCenterModel::class.java) == null) {
            return
        }
    }
}
