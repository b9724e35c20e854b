// Stand-in for the outside gift library (com.solvario.giftlib): the gift panel a room puts in its
// panel container. It builds the view from the parts of the room's config (tab row, mic row, bottom
// bar, ...) and a grid of the gifts of the tab shown (the lists the gift library last loaded; the
// room's item holder factory makes the cells), stays hidden until the room shows it (then as a sheet
// at the bottom of its container, on a white surface that takes the taps on it; a tap above the sheet
// closes it), and gives the
// room's guide lookups (QuadeLioGuide, GiftPanelGuide) what the panel has selected; its seal tab asks
// the room's RevenueGiftData for the user's seals.
package com.solvario.giftlib.uiwrapper

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.duowan.mobile.dispatcher.model.RoomType
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.tab.GiftTabHelper
import com.solvario.giftlib.uiwrapper.holder.QuadeLioItem
import com.solvario.giftlib.uiwrapper.holder.QuadeLioItemViewHolderFactory
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.solvario.giftlib.core.bean.GiftBeanUtil
import com.yy.mobile.EventBus
import dialog.DialogManager
import giftevent.SealListUpdateEvent
import prirebex.GiftListReceiveEvent
import tv.athena.gift.core.giftapi.bean.GiftInfo
import giftamount.GiftAmountInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import panel.GiftPanelGuide
import panel.PanelSelectedGift
import quadelio.QuadeLioGuide
import quadelio.SelectedGift
import quadelio.SelectedGiftShowInfo

/**
 * A room component (the host template's Component), so that the room's component loader, which
 * makes each listed class and casts it to Component, loads the panel into its container; the
 * component base binds the room's events from create to destroy.
 */
abstract class QuadeLioComponentWrapper : Component<MvpPresenter<MvpView>, MvpView>() {
    private var parts: List<Any> = emptyList()
    private val disposables = CompositeDisposable()
    private var tab: GiftTabEnum = GiftTabEnum.Gift
    private var grid: LinearLayout? = null
    private var itemFactory: QuadeLioItemViewHolderFactory? = null

    /** The gift lists the panel shows, by tab. */
    private val gifts = mutableMapOf<GiftTabEnum, List<GiftShowInfo>>()

    /** The gift the panel selects when it opens (none: null). */
    var giftShowInfo: GiftShowInfo? = null
        protected set

    /** The uid the panel was last opened on (0: no one). */
    var target: Long = 0L
        private set

    var from: QuadeLioComponent.Companion.FROM = QuadeLioComponent.Companion.FROM.GIFT
        private set

    val dialogManager: DialogManager by lazy { CommonDialog(requireActivity()) }

    abstract fun createComponentConfig(): QuadeLioComponentConfig.Builder

    open fun createItemViewHolderFactory(): QuadeLioItemViewHolderFactory = QuadeLioItemViewHolderFactory()

    open fun getRoomBizType(): RoomType = RoomType.ROOM_LOVE

    open fun getTargetSelectedTab(currentTab: GiftTabEnum?): GiftTabEnum = currentTab ?: GiftTabEnum.Gift

    val currentTab: GiftTabEnum
        @JvmName("currentTabValue") get() = tab

    fun getCurrentTab(): GiftTabEnum = tab

    fun setCurrentTab(current: GiftTabEnum) {
        tab = current
        GiftLibWrapper.selectTab(current)
        GiftTabHelper.setTab(getRoomBizType(), current)
    }

    /** The index of the tab of the given type in the tab row; the current tab's when none is. */
    fun getTabIndex(tabType: Int): Int =
        GiftTabEnum.values().getOrNull(tabType)?.getIndex()?.takeIf { it >= 0 } ?: tab.getIndex()

    /** The gifts the panel lists under a tab (the lists the gift library loaded). */
    fun setGiftList(tabEnum: GiftTabEnum, list: List<GiftShowInfo>) {
        gifts[tabEnum] = list
        if (tabEnum == tab) {
            showGrid()
        }
    }

    fun getShownGifts(): List<GiftShowInfo> = gifts[tab].orEmpty()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        parts = createComponentConfig().build().parts
        itemFactory = createItemViewHolderFactory()
        DartsApi.register(QuadeLioGuide::class.java, guide)
        DartsApi.register(GiftPanelGuide::class.java, panelGuide)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }
        // the room above the sheet: a tap there closes the panel
        val outside = FrameLayout(context).apply { setOnClickListener { onCloseEvent() } }
        outside.addView(root)
        parts.filterIsInstance<DefaultQuadeLioTabComApi>().forEach { it.onTabClick = { t -> selectTab(t) } }
        parts.filterIsInstance<GiftWrapperBase>().forEach { part ->
            part.getView(context)?.let { root.addView(it) }
        }
        grid = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it, 1.coerceAtMost(root.childCount)) }
        outside.visibility = View.GONE
        return outside
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the lists the gift service loaded (the filter names the tab's list; the whole list goes to
        // the gift tab), and the room's seal list
        addDisposable(EventBus.getDefault().register(GiftListReceiveEvent::class.java).subscribe { event ->
            val tabEnum = GiftTabEnum.values().firstOrNull { it.type.filterType == event.filterType } ?: GiftTabEnum.Gift
            event.result?.giftList?.let { list -> setGiftList(tabEnum, list.map { it.toShowInfo() }) }
        })
        addDisposable(EventBus.getDefault().register(SealListUpdateEvent::class.java).subscribe {
            setGiftList(GiftTabEnum.Seal, it.list)
        })
        parts.filterIsInstance<GiftWrapperBase>().forEach {
            it.attach(requireContext(), view, view, childFragmentManager)
        }
        GiftLibWrapper.panelVisibilityListener = { show -> view.visibility = if (show) View.VISIBLE else View.GONE }
        onViewCreatedInited()
    }

    open fun onViewCreatedInited() {
    }


    /** Opens the panel on a uid, a tab (its index in the row) and a gift (-1: none). */
    fun showPanel(
        target: Long,
        tabIndex: Int,
        giftId: Long,
        countDownStartTime: String?,
        from: QuadeLioComponent.Companion.FROM = QuadeLioComponent.Companion.FROM.GIFT,
        callback: (() -> Unit)? = null
    ) {
        this.target = target
        this.from = from
        parts.filterIsInstance<GiftUiApi>().forEach { it.sessionInfo = from }
        val tabs = parts.filterIsInstance<DefaultQuadeLioTabComApi>().flatMap { it.tabs }
        val wanted = tabs.firstOrNull { it.index == tabIndex }?.tab
        setCurrentTab(getTargetSelectedTab(wanted))
        parts.filterIsInstance<DefaultQuadeLioTabComApi>().forEach { it.rebuild(tab) }
        showGrid()
        getShownGifts().firstOrNull { it.id == giftId }?.let { selectGift(it) }
        // the uid the panel opens on is the gift's receiver, where the mic row lists them
        if (target > 0) GiftLibWrapper.select(target, true)
        GiftLibWrapper.updateVisibility(true)
        parts.filterIsInstance<GiftWrapperBase>().forEach { it.onQuadeLioShow(tab.getIndex(), target) }
        callback?.invoke()
    }

    fun hidePanel(reason: Any?) {
        GiftLibWrapper.hide(reason)
    }

    fun isPanelShown(): Boolean = view?.visibility == View.VISIBLE

    /** The panel's close control or the back key. */
    open fun onCloseEvent() {
        hidePanel(null)
    }

    open fun updateSendBtn(enable: Boolean) {
    }

    private fun selectTab(t: GiftTabEnum) {
        setCurrentTab(t)
        // the seal tab asks the room for the user's seals (their list comes back as SealListUpdateEvent)
        if (t == GiftTabEnum.Seal) DartsApi.getDartsNullable(com.solvario.giftlib.core.data.RevenueGiftData::class.java)?.getSealGift()
        parts.filterIsInstance<GiftWrapperBase>().forEach { it.onTabChanged(t) }
        parts.filterIsInstance<DefaultQuadeLioTabComApi>().forEach { it.rebuild(t) }
        showGrid()
    }

    private fun selectGift(info: GiftShowInfo) {
        GiftLibWrapper.selectGift(info)
        parts.filterIsInstance<GiftWrapperBase>().forEach { it.onSelectedGift(info) }
    }

    private fun showGrid() {
        val view = grid ?: return
        view.removeAllViews()
        getShownGifts().forEach { info ->
            val holder = itemFactory?.onCreateQuadeLioItemViewHolder(tab) ?: return@forEach
            holder.bind(QuadeLioItem(1, info))
            view.addView(TextView(view.context).apply {
                text = info.name
                setOnClickListener {
                    holder.onItemSingleClick(false)
                    GiftLibWrapper.selectedGift?.let { selectGift(it) }
                }
            })
        }
    }

    /** Drops what the panel holds: its parts, its selection and the guides it gave the room. */
    fun release() {
        disposables.clear()
        GiftLibWrapper.selectGift(null)
        DartsApi.register(QuadeLioGuide::class.java, null)
        DartsApi.register(GiftPanelGuide::class.java, null)
    }

    override fun onDestroyView() {
        GiftLibWrapper.panelVisibilityListener = null
        parts.filterIsInstance<GiftUiApi>().forEach { it.onDestroy() }
        parts.filterIsInstance<GiftWrapperBase>().forEach { it.detach() }
        super.onDestroyView()
    }

    private val guide = object : QuadeLioGuide {
        override val currentTab: GiftTabEnum?
            get() = tab

        override fun getSelectedGift(): SelectedGift? =
            GiftLibWrapper.selectedGift?.let { SelectedGift(SelectedGiftShowInfo(it.giftId, it.name)) }

        override fun setClickAllMic(clicked: Boolean) {
            GiftLibWrapper.clickAllMic = clicked
        }
    }

    private val panelGuide = object : GiftPanelGuide {
        override fun getSelectedGift(): PanelSelectedGift? = GiftLibWrapper.selectedGift?.let { PanelSelectedGift(it) }

        override fun getAmountInfo(): GiftAmountInfo = GiftAmountInfo()

        override fun getCurrentTab(): GiftTabEnum? = tab
    }
}

private fun GiftInfo.toShowInfo(): GiftShowInfo =
    GiftShowInfo(originData = this, giftId = propsId, giftUrl = GiftBeanUtil.getIconUrl(this), giftShowName = name)
        .also { it.type = type }
