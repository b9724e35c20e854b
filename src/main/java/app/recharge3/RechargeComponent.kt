/*
 * A recharge bar for a gift panel that lazily builds its layout, shows balances and opens a
 * recharge dialog. getContainer must run before initView, because initView looks up the button and
 * tip image inside containerView and attaches click handlers to them; if it runs first, the fields
 * stay null and no handlers are set. The presenter is given this component as its RechargeView,
 * and the show/hide overrides below toggle the currency, YB and first-recharge views. onResume
 * swaps the recharge button for a first-recharge tip image whenever a cached tip URL exists.
 */
package app.recharge3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.channel.api.ChannelNavigationApi
import app.dreamer.impl.LoveFlavorApi
import services.ServiceLocator
import app.recharge2.RechargeView
import app.redcrystal.RedCrystalService
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.tab.GiftTabHelper
import com.duowan.mobile.basemedia.watchlive.newslide.ViewUtils
import com.duowan.mobile.dispatcher.GameCenterDispatcher
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.common.Image.ImageManager
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.fennero.ui.components.gift.first.FirstRechargeCache
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.DialogLauncher
import com.yy.peiwan.util.GlobleActivityManager
import com.garvato.core.CoreManager

/**
 * roomBizType is only handed to the presenter; hostContext is used for inflation and exposed
 * through context.
 */
class RechargeComponent(roomBizType: RoomType, private val hostContext: Context) : RechargeView {

    private val logTag = "RechargeComponent"
    private val presenter = RechargePresenter(roomBizType, this)
    private var containerView: View? = null
    private var firstRechargeTip: ImageView? = null
    private var rechargeButton: YYTextView? = null
    /**
     * Each read of context logs the access and returns hostContext unchanged.
     */
    val context: Context
        get() {
            LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("getContext"))
            return hostContext
        }

    /**
     * Exactly one of the tip image and the recharge button ends up visible: a null or empty cached
     * tip URL shows the button, any other URL loads it into the tip image and hides the button.
     * Before initView both view fields are null and the visibility and load calls have no view to
     * act on.
     */
    private fun checkIsNeedUpdateTip() {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("checkIsNeedUpdateTip"))
        val firstRechargeCache = ServiceLocator.getService(FirstRechargeCache::class.java)
        val firstRechargeInfo = firstRechargeCache?.firstRechargeGiftPackageInfoByCache
        val firstRechargeTipUrl = firstRechargeInfo?.present?.tipUrl
        if (firstRechargeTipUrl.isNullOrEmpty()) {
            firstRechargeTip?.visibility = View.GONE
            rechargeButton?.visibility = View.VISIBLE
        } else {
            ImageManager.instance().loadImage(firstRechargeInfo?.present?.tipUrl ?: "", firstRechargeTip, 0)
            firstRechargeTip?.visibility = View.VISIBLE
            rechargeButton?.visibility = View.GONE
        }
    }

    /**
     * Chooses one of three dialogs: jinzuan when the gift tab for ROOM_LOVE is Union, otherwise
     * red crystal when it is supported and the game type is 28, otherwise amethyst. For example,
     * with no RedCrystalService registered and game type 28 the amethyst dialog opens. The tab is
     * looked up for ROOM_LOVE, not for the room type given to the constructor. Without
     * ChannelNavigationApi nothing opens.
     */
    private fun navigateToRechargeDialog() {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("navigateToRechargeDialog"))
        val iplugin = ServiceLocator.getService(ChannelNavigationApi::class.java)
        if (iplugin == null) {
            Logger.warn(logTag, "navigateToRechargeDialog: IPluginChannelCore is null, skip recharge")
            return
        }

        val redCrystalService = DartsApi.getDartsNullable(RedCrystalService::class.java)
        // Comparing with true turns a missing service into false.
        val isRedCrystalEnable = redCrystalService?.isSupportRedCrystalRecharge() == true

        if (GiftTabHelper.getTabByRoomType(RoomType.ROOM_LOVE) == GiftTabEnum.Union) {
            iplugin.toRechargeJinzuanDialog()
        } else {
            // Red crystal recharge is only offered for game type 28
            if (isRedCrystalEnable && GameCenterDispatcher.getInstance().getGameType() == 28) {
                iplugin.toRechargeRedCrystalDialog()
            }else{
                iplugin.toRechargeAmethystDialog()
            }

        }
    }

    /**
     * presenter.onCreate runs before the views are looked up, and both lookups depend on
     * getContainer having already inflated containerView.
     */
    fun initView() {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("initView"))
        Logger.info(logTag, "initView")
        presenter.onCreate()
        firstRechargeTip = containerView?.findViewById(R.id.first_recharge_tip)
        rechargeButton = containerView?.findViewById(R.id.quadeLioRecharge)
        rechargeButton?.setOnClickListener {
            LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("initView\$lambda-1", this, it))
            // The button needs a current activity and a non-repeated click, while the tip image
            // below checks only for a fast click.
            if (GlobleActivityManager.lifeCallback.getCurrentActivity() != null && !DialogLauncher.isFastClick(it.id)) {
                navigateToRechargeDialog()
            }
        }
        firstRechargeTip?.setOnClickListener {
            LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("initView\$lambda-2", this, it))
            if (!DialogLauncher.isFastClick(it.id)) {
                navigateToRechargeDialog()
            }
        }
    }

    fun onDestroy() {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("onDestroy"))
        Logger.info(logTag, "onDestroy")
        presenter.onDestroy()
    }

    /**
     * The presenter is resumed only while the container is visible, but the tip check runs on
     * every resume so the tip image and button match the current cache.
     */
    fun onResume(tab: GiftTabEnum) {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("onResume", tab))
        Logger.debug(logTag, "onResume: " + (containerView?.visibility == View.VISIBLE))
        if (containerView?.visibility == View.VISIBLE) {
            presenter.onResume(tab)
        }
        checkIsNeedUpdateTip()
    }

    /**
     * The Union tab refreshes the jinzhuan balance; every other tab refreshes the love balance.
     */
    fun onTabChanged(currentTab: GiftTabEnum) {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("onTabChanged", currentTab))
        if (currentTab == GiftTabEnum.Union) {
            presenter.queryJinzhuanBalanceChange()
        } else {
            presenter.queryLoveBalanceChange()
        }
    }

    /**
     * The layout is inflated once without a parent and reused afterwards, while adaptLayout runs
     * again on every call. The non-null assertion holds because containerView is assigned just
     * above when it is null.
     */
    override fun getContainer(): View {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("getContainer"))
        Logger.info(logTag, "getContainer")
        if (containerView == null) {
            containerView = LayoutInflater.from(hostContext).inflate(R.layout.gift_recharge_layout_wrapper, null)
        }
        containerView?.let { ViewUtils.adaptLayout(it) }
        return containerView!!
    }

    /**
     * Hides the diamond balance text and its icon; this matches the else branch of
     * showOtherCurrencyView.
     */
    override fun hideOtherCurrencyView() {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("hideOtherCurrencyView"))
        Logger.info(logTag, "hideOtherCurrencyView")
        containerView?.findViewById<YYTextView>(R.id.quadeLioDiamondBalance)?.visibility = View.GONE
        containerView?.findViewById<ImageView>(R.id.gift_diamond_tag_view)?.visibility = View.GONE
    }

    /**
     * Passes the container to LoveFlavorApi to render the first-recharge view; if there is no
     * container or no service, nothing happens.
     */
    override fun showFirstRecharge(payType: Int) {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("showFirstRecharge", payType))
        Logger.info(logTag, "showFirstRecharge")
        containerView?.let {
            CoreManager.getService(LoveFlavorApi::class.java)?.showFirstRecharge(
                payType,
                it
            )
        }
    }

    /**
     * The views are shown only when LoveFlavorApi reports showRechargeDiamondShow as true, so a
     * missing service hides them. Each line repeats its findViewById lookup.
     */
    override fun showOtherCurrencyView(iconRes: Int, value: String) {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("showOtherCurrencyView", iconRes, value))
        if (ServiceLocator.getService(LoveFlavorApi::class.java)?.showRechargeDiamondShow() == true) {
            Logger.info(logTag, "showOtherCurrencyView")
            containerView?.findViewById<YYTextView>(R.id.quadeLioDiamondBalance)?.visibility = View.VISIBLE
            containerView?.findViewById<ImageView>(R.id.gift_diamond_tag_view)?.visibility = View.VISIBLE
            containerView?.findViewById<ImageView>(R.id.gift_diamond_tag_view)?.setImageResource(iconRes)
            containerView?.findViewById<YYTextView>(R.id.quadeLioDiamondBalance)?.text = value
        } else {
            containerView?.findViewById<YYTextView>(R.id.quadeLioDiamondBalance)?.visibility = View.GONE
            containerView?.findViewById<ImageView>(R.id.gift_diamond_tag_view)?.visibility = View.GONE
        }
    }

    /**
     * Showing the YB balance always hides the first-recharge view, so the two never appear
     * together after this call.
     */
    override fun showYBView(value: String) {
        LogInjectManager.info("Inject_RechargeComponent", arrayOf<Any?>("showYBView", value))
        Logger.info(logTag, "showYBView")
        containerView?.findViewById<View>(R.id.gift_first_recharge)?.visibility = View.GONE
        containerView?.findViewById<YYTextView>(R.id.quadeLioYbBalance)?.visibility = View.VISIBLE
        containerView?.findViewById<YYTextView>(R.id.quadeLioYbBalance)?.text = value
    }
}
