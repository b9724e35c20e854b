/*
 * Manages the recharge and balance area of a gift panel. It asks wallet and game-center services
 * for data and passes formatted amounts, or a first-recharge prompt, to the view. onCreate opens a
 * long-lived balance-change stream, onResume runs the per-tab queries, and onDestroy releases the
 * API and disposes the subscriptions. The entry query and the balance stream meet in
 * firstRechargeId and balanceText, which updateYBOrFirstRechargeView reads to choose what to show.
 * The Union tab skips the consume-mode and currency queries and observes the gold-coin balance
 * instead.
 */
package app.recharge3

import app.recharge2.RechargeView
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.bean.WalletType
import com.solvario.giftlib.core.recharge.RechargeApi
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.core.api.IChannelBottomSheetApi
import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import com.yy.mobile.plugin.fennero.ui.utils.CurrencyFormatter
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RechargePresenter(private val roomBizType: RoomType, private val mView: RechargeView): EventCompat {
    private val tag = "RechargePresenter"
    /**
     * Holds every subscription, so that onDestroy can end all of them with a single clear().
     */
    private val disposables = CompositeDisposable()
    /**
     * -1 means no matching entry, so the view shows the balance; any value of 0 or more shows the
     * first-recharge view.
     */
    private var firstRechargeId = -1
    private val targetEntityType = 3
    private var entriesDisposable: Disposable? = null
    private var jinzhuanDisposable: Disposable? = null
    /**
     * Cached so that both the balance stream and the entry query can redraw the balance view with
     * the latest primary amount.
     */
    private var balanceText = "0.00"

    private fun queryConsumeModes(tab: GiftTabEnum) {
        if(tab == GiftTabEnum.Union) {
            return
        }
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        api?.queryConsumeModes(roomBizType)
    }

    private fun queryCurrency(tab: GiftTabEnum) {
        if(tab == GiftTabEnum.Union) {
            queryJinzhuanBalanceChange()
            return
        }
        Logger.debug(tag, "queryCurrency: tab=$tab , roomBizType=$roomBizType")
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        // The success value is ignored and errors are only logged; this call only starts the
        // query.
        api?.queryCurrency(roomBizType)?.onTerminateDetach()?.subscribe({
        }, {
            Logger.warn(tag, "ignore error nothing todo")
        })?.run {
            disposables.add(this)
        }
    }

    private fun queryGameEntryAndRedDot() {
        val gameCenterModel: GameCenterModel? = LoveModelManager.getModel2(GameCenterModel::class.java)
        gameCenterModel?.let {
            val gameType = it.gameType
            val subType = it.subType
            Logger.debug(tag, "queryDynamicEntries....")
            // Cancels any delayed query that is still pending, so several onResume calls within
            // 200 ms start only one request.
            DisposableUtil.dispose(entriesDisposable)
            entriesDisposable = Flowable.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe {
                    // This inner subscription goes into the shared composite, while
                    // entriesDisposable only covers the 200 ms timer.
                    disposables.add((CoreApiManager.getInstance().getApi(IChannelBottomSheetApi::class.java) as IChannelBottomSheetApi)
                        .queryGameEntryAndRedDot(RoomGameType(gameType, subType))
                        .observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach()
                        .subscribe({ playEntities ->
                            Logger.info(tag, "origin entities size " + playEntities.size)
                            var one = playEntities.firstOrNull { entry ->
                                entry.entity.entityType == targetEntityType
                            }
                            if (one != null) {
                                // The stored value is the matched entry's entityType, which always
                                // equals targetEntityType, so a match gives showFirstRecharge(3).
                                firstRechargeId = one.entity.entityType
                            } else {
                                firstRechargeId = -1
                            }
                            updateYBOrFirstRechargeView(firstRechargeId)
                        }, {
                        }))
                }
        }
    }

    fun queryLoveBalanceChange() {
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        api?.observeLoveBalance()?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                //接收数据
            }, {

            })
            ?.run {
                disposables.add(this)
            }
    }

    fun queryJinzhuanBalanceChange() {
        // CompositeDisposable.remove also disposes the earlier gold-coin subscription, so each
        // Union resume keeps only one live observer.
        jinzhuanDisposable?.let { disposables.remove(it) }
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        api?.observeJinzhuanBalance()?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                Logger.debug(tag, "subScribeJinzhuanBalanceChange: $it")
                //接收数据
                it[WalletType.CurrentType.GoldCoin]?.run {
                    updateSecondaryView(WalletType.CurrentType.GoldCoin, this)
                    return@subscribe
                }
                updateSecondaryView(WalletType.CurrentType.GoldCoin, 0.0)
            }, {

            })
            ?.run {
                jinzhuanDisposable = this
                disposables.add(this)
            }
    }

    private fun subscribeBalanceChange() {
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        api?.observeBalanceChange()?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                Logger.debug(
                    tag,
                    "subScribeBalanceChange: $it, mNeedShowFirstRechargeId:$firstRechargeId"
                )
                //接收数据
                balanceText = it.balances[it.primaryType]?.let { num ->
                    CurrencyFormatter.formatAmount(num.toDouble())
                } ?: "0.00"
                val secondaryNums = it.balances[it.secondaryType]
                // Redraws with the current firstRechargeId, so a first-recharge prompt stays in
                // place when balances arrive, and the new balanceText appears only while the id is
                // -1.
                updateYBOrFirstRechargeView(firstRechargeId)
                updateSecondaryView(it.secondaryType, secondaryNums)
            }, {

            })
            ?.run {
                disposables.add(this)
            }
    }

    private fun updateSecondaryView(type: WalletType.CurrentType, secondaryNums: Double?) {
        // 根据房间的类型和不同货币的Type，更新二级的显示
        val res = when(roomBizType) {
            RoomType.ROOM_LOVE -> {
                when(type) {
                    WalletType.CurrentType.LoveTeamGold -> R.drawable.gift_icon_team_gold
                    WalletType.CurrentType.PurpleGold -> R.drawable.gift_icon_purple_gold
                    WalletType.CurrentType.GoldCoin -> R.drawable.svga_icon_gold_coin
                    WalletType.CurrentType.RedCrystal -> R.drawable.icon_red_crystal
                    else -> R.drawable.cydemex_icon_diamond
                }
            }
            else -> 0
        }
        // A non-zero amount such as 1500.0 goes through formatCoin, while an amount of exactly 0.0
        // shows the literal "0".
        val coin = if(secondaryNums ?: 0 != 0.0) {
            CurrencyFormatter.formatCoin(secondaryNums ?: 0.0)
        } else {
            "0"
        }
        Logger.debug(tag, "updateSecondaryView res:$res, coin:$coin, type: $type")
        mView.showOtherCurrencyView(res, coin)
    }

    private fun updateYBOrFirstRechargeView(id: Int) {
        Logger.debug(tag, "updateYBOrFirstRechargeView id:$id, first:$firstRechargeId, coin:$balanceText")
        // The id, not the cached field, chooses the view, though every caller in this class passes
        // firstRechargeId.
        if (id >= 0) {
            mView.showFirstRecharge(id)
        } else {
            mView.showYBView(balanceText)
        }
    }
    fun onResume(tab: GiftTabEnum) {
        Logger.info(tag, "onResume")
        // Consume modes, game entries and currency are queried again on every resume, so the data
        // follows the tab currently shown.
        queryConsumeModes(tab);
        queryGameEntryAndRedDot()
        queryCurrency(tab)
    }

    fun onCreate() {
        onEventBind()
        // The balance stream is subscribed once per onCreate, and onResume does not subscribe to
        // it again.
        subscribeBalanceChange()
    }

    fun onDestroy() {
        onEventUnBind()
        val api = DartsApi.getDartsNullable(RechargeApi::class.java)
        // The API is released before the local subscriptions are disposed; every subscription here
        // goes through onTerminateDetach.
        api?.release()
        DisposableUtil.dispose(entriesDisposable)
        // clear() disposes everything it holds but keeps the container usable, so onCreate could
        // subscribe again afterwards.
        disposables.clear()
    }

    override fun onEventBind() {

    }

    override fun onEventUnBind() {

    }
}
