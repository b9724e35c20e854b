/*
 * Gives engagement menu views two role checks read from shared play models: whether the logged-in
 * user owns the game center, acting as compere, and whether the user holds an engagement seat.
 * Both checks return false when the model is not registered.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import android.content.Context
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.bizmodel.login.LoginManager
import com.cydemex.dreamer.usercontrol.views.BaseOperaView

abstract class BaseEngagementOperaView (context: Context): BaseOperaView(context) {
    protected fun isLoginUserAsCompere(): Boolean {
        val gameCenterModel: GameCenterModel? = LoveModelManager.getModel(GameCenterModel::class.java)
        return gameCenterModel != null && gameCenterModel.ownerUid == LoginManager.getLoginUid()
    }

    /**
     * This is open so subclasses can override it, and it is recomputed on each read, so it follows
     * the model's current seat state.
     */
    protected open val isMeOnSeat: Boolean get() {
        val loveEngagementModel: LoveEngagementModel? = LoveModelManager.getModel(LoveEngagementModel::class.java)
        return loveEngagementModel != null && loveEngagementModel.isOnSeat
    }
}
