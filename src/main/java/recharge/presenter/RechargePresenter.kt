/*
 * Drives the recharge area: on create it subscribes to balance changes, and on each resume it
 * loads consumption modes, asks for a balance refresh and, after a short delay, looks up game
 * entries to see whether a first-recharge entry is offered. Two shared fields join these streams:
 * balanceText from the balance relay and needShowFirstRechargeId from the entry lookup. Because of
 * this, whichever result arrives last still renders the primary slot correctly. The secondary slot
 * shows an icon chosen by room type and currency, plus a formatted amount. Call onCreate before
 * onResume, and onDestroy to release the API and dispose the subscriptions.
 */
package recharge.presenter

import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.bean.WalletType.CurrentType
import com.solvario.giftlib.core.recharge.BalanceChange
import com.solvario.giftlib.core.recharge.RechargeApi
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.ModelProvider
import com.yy.mobile.plugin.fennero.core.api.IChannelBottomSheetApi
import com.yy.mobile.plugin.fennero.core.config.GameEntryQuery
import com.yy.mobile.plugin.fennero.core.config.RoomBizType
import com.yy.mobile.plugin.fennero.ui.utils.BalanceFormatter
import com.yy.mobile.util.Disposables
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RechargePresenter(
    private val roomBizType: RoomBizType,
    private val mView: RechargeView
) : EventCompat {
    private val TAG = "RechargePresenter"

    private val disposables = CompositeDisposable()

    /**
     * Kept outside the composite so a later resume can cancel an entry lookup still waiting out
     * its delay.
     */
    private var mEntryDisposable : Disposable? = null

    /**
     * Remembered so the next call can drop the previous GoldCoin subscription.
     */
    private var jinzhuanDisposable : Disposable? = null

    /**
     * Only a game entry with this id switches the primary slot to the first-recharge view.
     */
    private val firstRechargeEntityId : Int = 3
    /**
     * -1 means no first-recharge entry, and any value of 0 or more goes to showFirstRecharge, so
     * in practice this holds either 3 or -1.
     */
    private var needShowFirstRechargeId = -1

    /**
     * Last formatted primary balance; it stays "0.00" until the relay emits, and also when the
     * primary currency is absent from the map.
     */
    private var balanceText : String = "0.00"

    fun onResume(tab: GiftTabEnum) {
        Logger.info(TAG, "onResume")
        queryConsumeModes(tab)
        queryGameEntryAndRedDot()
        queryCurrency(tab)
    }

    private fun queryConsumeModes(tab: GiftTabEnum) {
        // The Union tab skips loading consumption modes; for other tabs, a missing RechargeApi
        // makes the call a no-op through the safe calls.
        if (tab == GiftTabEnum.Union) {
            return
        }
        DartsApi.getDartsNullable(RechargeApi::class.java)?.loadConsumeModes(roomBizType)
    }

    private fun queryCurrency(tab: GiftTabEnum) {
        if (tab == GiftTabEnum.Union) {
            queryJinzhuanBalanceChange()
        } else {
            Logger.debug(TAG, "queryCurrency: tab=$tab , roomBizType=$roomBizType")
            // The emitted value is not read here; the subscription is kept in the composite so
            // onDestroy disposes it, and errors are only logged.
            DartsApi.getDartsNullable(RechargeApi::class.java)
                ?.queryBalance(roomBizType)
                ?.onTerminateDetach()
                ?.subscribe({
                }, {
                    Logger.warn(TAG, "ignore error nothing todo")
                })?.let {
                    disposables.add(it)
                }
        }
    }

    /**
     * Public so it can be called directly; each call replaces the previous subscription.
     */
    fun queryJinzhuanBalanceChange() {
        // CompositeDisposable.remove also disposes what it removes, so only one GoldCoin stream
        // stays live.
        jinzhuanDisposable?.let { disposables.remove(it) }
        DartsApi.getDartsNullable(RechargeApi::class.java)?.jinzhuanBalanceChanges()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                Logger.debug(TAG, "subScribeJinzhuanBalanceChange: $it")
                // A map with no GoldCoin entry gives 0.0; for example, an empty map yields 0.0.
                val res = it[CurrentType.GoldCoin] ?: 0.0
                updateSecondaryView(CurrentType.GoldCoin, res)
            }, {

            })?.let {
                jinzhuanDisposable = it
                disposables.add(it)
            }
    }

    /**
     * Each call adds another subscription to the composite, and all of them are disposed in
     * onDestroy.
     */
    fun queryLoveBalanceChange() {
        DartsApi.getDartsNullable(RechargeApi::class.java)?.loveBalanceChanges()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
            }, {

            })?.let {
                disposables.add(it)
            }
    }

    private fun queryGameEntryAndRedDot() {
        val gameCenterModel = ModelProvider.getModel(GameCenterModel::class.java)
        gameCenterModel?.let {
            val topEntryId = it.topEntryId
            val bottomEntryId = it.bottomEntryId
            Logger.debug(TAG, "queryDynamicEntries....")
            // Disposing the previous handle cancels a lookup still in its delay, so several
            // resumes within 200 ms lead to one request.
            Disposables.dispose(mEntryDisposable)
            // delay runs on RxJava's computation scheduler, so the inner request starts off the
            // main thread and its results return through observeOn.
            mEntryDisposable = Flowable.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe({
                    CoreApiManager.getInstance().getApi(IChannelBottomSheetApi::class.java)
                        .queryGameEntryAndRedDot(GameEntryQuery(topEntryId, bottomEntryId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .subscribe({ listEntity ->
                            Logger.info(TAG, "origin entities size ${listEntity.size}")
                            // With entity ids [1, 3, 5] this gives 3 and the first-recharge view;
                            // with [1, 2] it gives -1 and the balance view.
                            val entity = listEntity.firstOrNull { e -> e.entity.entityId == firstRechargeEntityId}
                            entity?.let { e ->
                                needShowFirstRechargeId = e.entity.entityId
                            } ?: run {
                                needShowFirstRechargeId = -1
                            }
                            updateYBOrFirstRechargeView(needShowFirstRechargeId)
                        }, {

                        })?.also { entryDis ->
                            disposables.add(entryDis)
                        }
                })
        }
    }

    override fun onEventBind() {
    }

    override fun onEventUnBind() {
    }

    fun onCreate() {
        onEventBind()
        subscribeBalanceChange()
    }

    private fun subscribeBalanceChange() {
        DartsApi.getDartsNullable(RechargeApi::class.java)?.balanceChangeRelay()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                Logger.debug(TAG, "subScribeBalanceChange: $it, mNeedShowFirstRechargeId:$needShowFirstRechargeId")
                // If balances maps the primary type to 12.5, BalanceFormatter formats 12.5; a map
                // without the primary key leaves "0.00".
                balanceText = it.balances[it.primaryType]?.let { num ->
                    BalanceFormatter.format(num)
                } ?: "0.00"
                // This may be null when the secondary currency has no entry, and
                // updateSecondaryView then formats it as 0.0.
                val secondary = it.balances[it.secondaryType]
                // The stored entry result is reused here so that a balance update does not replace
                // a first-recharge view with the balance view.
                updateYBOrFirstRechargeView(needShowFirstRechargeId)
                updateSecondaryView(it.secondaryType, secondary)
            }, {

            })?.let {
                disposables.add(it)
            }
    }

    /**
     * Chooses between two views: an id of 0 or more shows first recharge, otherwise the last
     * formatted balance is shown.
     */
    private fun updateYBOrFirstRechargeView(id: Int) {
        Logger.debug(TAG, "updateYBOrFirstRechargeView id:$id, first:$needShowFirstRechargeId, coin:$balanceText")
        if (id >= 0) {
            mView.showFirstRecharge(id)
        } else {
            mView.showYBView(balanceText)
        }
    }

    private fun updateSecondaryView(type: CurrentType, coin: Double?) {
        // The icon depends on room type first, then currency: for example, LIVE_WORLD with
        // GoldCoin falls through to the rubies icon, and any unlisted room type yields resource id
        // 0.
        val res = when (roomBizType) {
            RoomBizType.LOVE -> {
                when (type) {
                    CurrentType.LoveTeamGold -> {
                        R.drawable.gift_icon_team_gold
                    }
                    CurrentType.PurpleGold -> {
                        R.drawable.gift_icon_purple_gold
                    }
                    CurrentType.GoldCoin -> {
                        R.drawable.gift_icon_gold
                    }
                    else -> {
                        R.drawable.cydemex_icon_diamond
                    }
                }
            }
            RoomBizType.LIVE_WORLD -> {
                when (type) {
                    CurrentType.LiveTeamGold -> {
                        R.drawable.gift_icon_team_gold
                    }
                    else -> {
                        R.drawable.gift_ico_rubies
                    }
                }
            }
            RoomBizType.MIMI -> {
                when (type) {
                    CurrentType.MimiTeamGold -> {
                        R.drawable.gift_icon_team_gold
                    }
                    else -> {
                        R.drawable.gift_icon_redshell
                    }
                }
            }
            else -> {
                0
            }
        }
        // a missing amount is formatted, only an explicit zero shows as "0"
        val coinX = if (coin != null && coin == 0.0) "0" else BalanceFormatter.formatCoin(coin ?: 0.0)
        Logger.debug(TAG, "updateSecondaryView res:$res, coin:$coinX")
        mView.showOtherCurrencyView(res, coinX)
    }

    /**
     * mEntryDisposable is disposed on its own because it is not in the composite; clear disposes
     * every composite subscription but leaves the composite usable.
     */
    fun onDestroy() {
        onEventUnBind()
        DartsApi.getDartsNullable(RechargeApi::class.java)?.release()
        Disposables.dispose(mEntryDisposable)
        disposables.clear()
    }
}
