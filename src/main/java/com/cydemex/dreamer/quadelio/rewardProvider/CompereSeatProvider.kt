/*
 * Answers seat queries by forwarding each call to the provider that RewardProviderFactory returns
 * at that moment, so answers follow the current provider. contractCompereUid builds a new
 * Observable on each access; each subscription emits one uid from GameCenterModel and then
 * completes.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.plugin.fennero.core.room.RoomSeatQuery
import app.gift.api.SeatQueryApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class CompereSeatProvider: SeatQueryApi, RoomSeatQuery {
    override val contractCompereUid: Observable<Long>
        get () = Observable.create {
            emitContractCompereUid(it)
        }

    override fun querySeatItemIndexByUid(uid: Long): Int {
        return RewardProviderFactory.getRewardProvider().querySeatItemIndexByUid(uid)
    }

    override fun queryTargetCompereByUid(uid: Long): Long {
        return RewardProviderFactory.getRewardProvider().queryTargetCompereByUid(uid)
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        return RewardProviderFactory.getRewardProvider().queryTargetSeatNameByUid(uid)
    }

    private fun emitContractCompereUid(emitter: ObservableEmitter<Long>) {
        val gameCenterModel = ModelRegistry.get(GameCenterModel::class.java) as GameCenterModel?
        emitter.onNext(gameCenterModel?.getContractCompereUid() ?: 0L)
        emitter.onComplete()
    }
}
