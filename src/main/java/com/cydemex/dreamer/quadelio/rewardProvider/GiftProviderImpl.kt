/*
 * Passes the seat and compere lookups the gift code asks for to whichever reward provider the
 * factory picks at call time, so each query follows the current play type.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import app.gift.SeatInfoProvider
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.room.RoomCompereSource
import io.reactivex.Observable

/**
 * 相当于映射
 */
class GiftProviderImpl : SeatInfoProvider,
    RoomCompereSource {
    override fun querySeatItemIndexByUid(uid: Long): Int {
        return RewardProviderFactory.getRewardProvider().querySeatItemIndexByUid(uid)
    }

    override fun queryTargetCompereByUid(uid: Long): Long {
        return RewardProviderFactory.getRewardProvider().queryTargetCompereByUid(uid)
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        return RewardProviderFactory.getRewardProvider().queryTargetSeatNameByUid(uid)
    }

    override val contractCompereUid: Observable<Long>
        get() {
            // Emits the game-center owner uid, or 0 when that model is absent, then completes; the
            // value is read again on each subscription.
            return Observable.create<Long> {
                it.onNext(
                    LoveModelManager.getModel2(GameCenterModel::class.java)?.ownerUid ?: 0L
                )
                it.onComplete()
            }
        }
}
