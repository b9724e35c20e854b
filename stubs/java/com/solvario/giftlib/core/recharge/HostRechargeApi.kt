// Stand-in for the host's recharge service behind the gift library's RechargeApi (handed in through
// Darts by the host; a billing service, not rebuilt). It buys nothing and grants no currency: the
// balances it answers are the ones the app's own wallet model (PayModel: Y money and purple ticket,
// as the pay server last sent them) already holds, 0 before any answer.
package com.solvario.giftlib.core.recharge

import com.duowan.cydemex.GlobalAppManager
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.pay.PayModel
import com.solvario.giftlib.core.bean.WalletType
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HostRechargeApi : RechargeApi {
    private val balanceChanges = PublishSubject.create<BalanceChange>()

    /** What the wallet holds: Y money first, the purple ticket beside it. */
    private fun walletBalances(): BalanceChange {
        val wallet = GlobalAppManager.mModelManager?.getModel(PayModel::class.java)
        return BalanceChange(
            mapOf(
                WalletType.CurrentType.YB to (wallet?.yMoney ?: 0.0),
                WalletType.CurrentType.PurpleGold to (wallet?.purpleTicket ?: 0L).toDouble()
            ),
            WalletType.CurrentType.YB,
            WalletType.CurrentType.PurpleGold
        )
    }

    override fun queryConsumeModes(roomType: RoomType) {
        Logger.info("HostRechargeApi", "queryConsumeModes $roomType: no pay service, no consume modes")
    }

    /** Answers the wallet's balances and hands them to the balance watchers too. */
    override fun queryCurrency(roomType: RoomType): Observable<BalanceChange> =
        Observable.fromCallable { walletBalances() }.doOnNext { balanceChanges.onNext(it) }

    override fun observeLoveBalance(): Observable<BalanceChange> = Observable.fromCallable { walletBalances() }

    override fun observeJinzhuanBalance(): Observable<Map<WalletType.CurrentType, Double>> =
        Observable.fromCallable { walletBalances().balances }

    override fun observeBalanceChange(): Observable<BalanceChange> = balanceChanges

    /** Nothing is held per panel: the watchers are dropped by their own disposables. */
    override fun release() {
    }
}
