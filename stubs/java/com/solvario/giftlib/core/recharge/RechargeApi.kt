// Stand-in for the outside gift library (com.solvario.giftlib): the wallet the panel's recharge
// zone shows, handed in through Darts by the gift library. The pay service is not rebuilt; with no
// wallet registered the zone shows its empty balance.
package com.solvario.giftlib.core.recharge

import com.duowan.mobile.dispatcher.model.RoomType
import com.solvario.giftlib.core.bean.WalletType
import io.reactivex.Observable

/** The balances of the wallet by currency, and which currency is shown first and second. */
class BalanceChange(
    val balances: Map<WalletType.CurrentType, Double>,
    val primaryType: WalletType.CurrentType,
    val secondaryType: WalletType.CurrentType
)

interface RechargeApi {
    fun queryConsumeModes(roomType: RoomType)

    fun queryCurrency(roomType: RoomType): Observable<BalanceChange>

    fun observeLoveBalance(): Observable<BalanceChange>

    fun observeJinzhuanBalance(): Observable<Map<WalletType.CurrentType, Double>>

    fun observeBalanceChange(): Observable<BalanceChange>

    fun release()
}
