package com.duowan.cydemex.gift.strategy

import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

/**
 *Package: com.duowan.cydemex.gift.strategy
 *FileName: SettlementStrategyUtils
 */
object SettlementStrategyUtils {

    /**
     * Returns the current compere's SettlementUser, or an empty one when it is not available.
     */
    fun getSettlementUser(selectedUid: Long, ): SettlementUser {
        // Without the game center model there is no current compere uid, so this falls through to
        // the empty user.
        val model = LoveModelManager.getModelNullable(GameCenterModel::class.java)

        model?.let {
            val info = CompereSettlementStrategy().
                    getSettltmentUser(model.currentCompereUid, selectedUid)
            info?.let {
                return info
            }
        }

        // Never returns null. Callers get a default SettlementUser when the model or the cached
        // compere info is missing.
        return SettlementUser()

    }

}
