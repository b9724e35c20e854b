/*
 * A singleton that keeps the gift panel's optional graffiti, seal and union tabs in step with room
 * state, and turns gift and seal list results into bus events and reports. initialize binds the
 * event handlers through a proxy, subscribes to the union-tab relay and takes a snapshot of the
 * current tab visibility; release undoes the binding and the subscription. Several handlers lead
 * into reBuildIfNeed, which works out all three tab flags again and asks GiftLibWrapper to rebuild
 * the tabs only when a flag has changed. All state lives in mutable fields of the object and is
 * shared by every caller.
 */
package com.cydemex.dreamer.quadelio.datasource

import giftevent.ChannelGiftPackageBuyEvent
import giftevent.FirstRechargePackageEvent
import prirebex.GiftListReceiveEvent
import prirebex.PrireBexEvent as GiftReceiveEvent
import giftevent.SealListUpdateEvent
import giftreport.GiftReporter
import grablove.GrabLoveTypeChangeEvent
import services.ServiceLocator

import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.data.GiftDataApi
import com.solvario.giftlib.core.data.report.ReportTabType
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.model.LiveRoomConfigModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.gift.RoomRevenueType
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.model.CydeMexGamePluginModel
import com.cydemex.mobile.room.graffiti.GraffitiSuccessEvent

import app.dreamer.impl.LoveFlavorApi
import app.seal.toGiftShowInfoList
import fts.crossplay.FtsZalbeTroModel
import gift.props.PropsResponse
import seal.SealPluginModel

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tv.athena.gift.core.giftapi.callbackresult.LoadAllGiftResult

/**
 * 负责:
 * 1. 礼物列表中的 Tab 数据
 * 2. 获取礼包列表
 */
object RevenueGiftDataFetcher : EventCompat {

    private val TAG = "RevenueGiftDataFetcher"

    /**
     * Last tab visibility seen by reBuildIfNeed and used for its comparison; initialize overwrites
     * these values. Seal starts as true, which matches hasSealTab's result when the seal model is
     * missing.
     */
    private var lastGraffitiTabStatus = false
    private var lastSealTabStatus = true
    private var lastUnionTabStatus = false

    /**
     * 是否微互动游戏打开
     */
    private var danmuGameOpen = false

    /**
     * Held so that release can dispose the union-tab relay subscription.
     */
    private var unionTabSubscription: Disposable? = null

    private var eventBinder: EventBinder? = null

    fun getLastGraffitiTabStatus(): Boolean {
        return lastGraffitiTabStatus
    }

    fun getDanmuGameOpen(): Boolean {
        return danmuGameOpen
    }

    /**
     * Only stores the flag; it does not trigger a tab rebuild.
     */
    fun setDanmuGameOpen(danmuGameOpen: Boolean) {
        RevenueGiftDataFetcher.danmuGameOpen = danmuGameOpen
    }

    fun getLastSealTabStatus(): Boolean {
        return lastSealTabStatus
    }

    fun getLastUnionTabStatus(): Boolean {
        return lastUnionTabStatus
    }

    /**
     * Handlers are bound and the relay subscribed before the snapshot, so later calls to
     * reBuildIfNeed compare against the state at start-up.
     */
    fun initialize() {
        Logger.debug(TAG, "initialize")
        onEventBind()
        subscribeUnionTabStatus()
        lastGraffitiTabStatus = hasGraffitiTab()
        lastSealTabStatus = hasSealTab()
        lastUnionTabStatus = hasUnionTab()
    }

    /**
     * The flags and the binder are kept, so a later initialize reuses the same proxy and takes a
     * new snapshot.
     */
    fun release() {
        onEventUnBind()
        unionTabSubscription?.dispose()
        Logger.debug(TAG, "release")
    }

    /**
     * Posts the parse-complete event first, then runs reBuildIfNeed on the main dispatcher,
     * because list events can arrive on other threads (the log records which one). The Boolean
     * result of the rebuild is discarded.
     */
    private fun handleAllGiftResult(result: LoadAllGiftResult) {
        Logger.info(
            TAG,
            "[礼物列表] handleAllGiftResult ${Thread.currentThread()} size=${result.giftList?.size}"
        )
        app.plugin.event.PluginEventPoster.postEvent(events.PropListParseCompleteEvent())
        CoroutineScope(Dispatchers.Main).launch { reBuildIfNeed() }
    }

    private fun hasSealTab(): Boolean {
        val sealModel = SealPluginModel.getInstance()
        // A missing seal model counts as open, so the seal tab shows by default.
        val isSealModelOpen = sealModel?.isSwitchOpen ?: true
        Logger.format(TAG, "hasSealTab %b", isSealModelOpen)

        return isSealModelOpen

    }

    private fun hasUnionTab(): Boolean {
        return DartsApi.getDartsNullable(LoveFlavorApi::class.java)?.hasUnionTab() ?: false
    }

    private fun hasGraffitiTab(): Boolean {
        // Without a graffiti server config the tab is never shown.
        val config = LiveRoomConfigModel.getInstance().getGraffitiServerConfig() ?: return false
        val graffitiGameModel = CydeMexGamePluginModel.getInstance()
        // A missing game model counts as state 0.
        val graffitiGameCurrentState = graffitiGameModel?.gameStatus ?: 0
        // check state
        val showTab = (DartsApi.getDartsNullable(LoveFlavorApi::class.java)
            ?.isNotShowGraffitiTab(graffitiGameCurrentState)
            ?: true)
        // showTab is actually true when the tab should be hidden, and it falls back to true when
        // LoveFlavorApi is absent. For example, master switch on and API missing gives true &&
        // !true = false, so the tab is hidden.
        val configShowTab = config.isMasterSwitch && !showTab
        Logger.debug(TAG, "hasGraffitiTab called  configShowTab:$configShowTab, ")
        return configShowTab
    }


    /**
     * Returns true only when a rebuild was requested. Example: the stored flags are (false, true,
     * false) and the seal switch turns off, giving (false, false, false); the flags differ, so
     * they are stored and the tabs rebuilt.
     */
    private fun reBuildIfNeed(): Boolean {
        val showGraffiti: Boolean = hasGraffitiTab()
        val showSeal: Boolean = hasSealTab()
        val showUnion: Boolean = hasUnionTab()
        Logger.debug(
            TAG,
            """reBuildIfNeed() called |
            mLastGraffitiTabStatus:$lastGraffitiTabStatus mLastSealTabStatus:$lastSealTabStatus 
            showGraffiti$showGraffiti showSeal:$showSeal showUnion:$showUnion""".trimMargin()
        )

        // If all three flags match the stored ones, nothing happens, so repeated events are cheap.
        if (lastGraffitiTabStatus == showGraffiti && lastSealTabStatus == showSeal && lastUnionTabStatus == showUnion) {
            return false
        }

        // The new flags are stored before the rebuild, so an identical follow-up call returns
        // false.
        lastGraffitiTabStatus = showGraffiti
        lastSealTabStatus = showSeal
        lastUnionTabStatus = showUnion

        GiftLibWrapper.rebuildTabComponent()
        return true
    }


    /**
     * 监听联盟tab状态，更新礼物列表
     */
    private fun subscribeUnionTabStatus() {
        val model =
            LoveModelManager.getModel<FtsZalbeTroModel?>(FtsZalbeTroModel::class.java)
        // The emitted value is ignored, because reBuildIfNeed reads the union state from
        // LoveFlavorApi again. If the model is missing, the subscription stays null.
        unionTabSubscription =
            model?.subscribeRelay()?.subscribe { unionTabStatus: Boolean? ->
                // 当联盟状态发生变化，重新check礼包tab数据
                this.reBuildIfNeed()
            }
    }

    fun onReceiveSealListEvent(entry: PropsResponse) {
        Logger.debug(TAG, "onReceiveSealListEvent")
        // Code 0 means success. giftList becomes null when items or extra is null, and in that
        // case an empty list is posted so listeners still get an update. The success report is
        // sent even for an empty list.
        if (entry.code == 0) {
            val giftList = entry.items?.toList()?.let {
                entry.extra?.let { extra ->
                    it.toGiftShowInfoList(extra)
                }
            }
            if (giftList != null) {
                Logger.debug(TAG, "onReceiveSealListEvent update seal")
                EventBus.getDefault().post(SealListUpdateEvent(giftList))
            } else {
                Logger.error(TAG, "onReceiveSealListEvent empty")
                EventBus.getDefault().post(SealListUpdateEvent(mutableListOf()))
            }
            GiftReporter.report(true, RoomRevenueType.LOVE, ReportTabType.Gaizhang)
        } else {
            // On failure the report carries the message, or "失败" when it is null, together with
            // the numeric code as text.
            GiftReporter.report(false,
                RoomRevenueType.LOVE, ReportTabType.Gaizhang,
                entry.msg ?: "失败", entry.code.toString())
        }
    }

    fun onGetFirstRechargePackage(event: FirstRechargePackageEvent) {
        reBuildIfNeed()
    }

    fun onChannelGiftPackageBuyEvent(event: ChannelGiftPackageBuyEvent) {
        reBuildIfNeed()

    }

    fun onGraffitiServerConfig(event: GraffitiSuccessEvent) {
        if (event.success) {
            Logger.debug(TAG, "onGraffitiServerConfig() called with: event = ${event}")
            reBuildIfNeed()
        }
    }

    fun onGiftListReceive(event: GiftListReceiveEvent) {
        Logger.debug(
            TAG,
            "[礼物列表]onGiftListReceive called ${Thread.currentThread()} event=${event.result.toString()}, filter=${event.filterType}"
        )
        // A null result is only logged; no event is posted and no rebuild happens.
        if (event.result == null) {
            Logger.warn(TAG, "[礼物列表] onGiftListReceive gift null, add retry view?")
        } else {
            // Results for the Union filter type skip the parse-complete event and the tab rebuild.
            if (event.filterType != GiftTabEnum.Union.type.filterType) {
                handleAllGiftResult(event.result!!)
            }
        }
    }

    fun queryPackageGiftList() {
        // Asks the gift data service for the love-room package list; results come back through the
        // event handlers, not through a return value.
        val brick = ServiceLocator.get(GiftDataApi::class.java)
        brick.fetchPackageList(RoomType.ROOM_LOVE, true)
    }

    fun onPrireBex(event: GiftReceiveEvent) {
        Logger.debug(
            TAG,
            "[礼物列表]onPrireBex called ${Thread.currentThread()} event${event.result.toString()}"
        )
        if (event.result != null) {
            handleAllGiftResult(event.result!!)
        } else {
            Logger.warn(TAG, "[礼物列表] onPrireBex gift null, add retry view?")
        }
    }

    /**
     * Forwards the change as a new GrabLoveTypeChangeEvent on the default EventBus.
     */
    fun onGrabLoveTypeChangeNotify(info: SubSidPair?) {
        Logger.debug(TAG, "onGrabLoveTypeChangeNotify")
        val messageEvent = GrabLoveTypeChangeEvent()
        EventBus.getDefault().post(messageEvent)
    }

    fun isAnchorCanRecvProps(): Boolean {
        val model = DartsApi.getDartsNullable(GiftDataApi::class.java)
        // Comparing with != false makes a missing GiftDataApi, or a null answer from it, count as
        // true; only an explicit false returns false.
        return model?.isAnchorCanRecvProps() != false
    }


    override fun onEventBind() {
        // The proxy is created once, when first needed, and reused on every later bind.
        if (eventBinder == null) {
            eventBinder = RevenueGiftDataEventProxy()
        }
        eventBinder?.bindEvent(this)
    }


    override fun onEventUnBind() {
        // The binder reference is kept after unbinding, so onEventBind can bind the same proxy
        // again.
        val binder = eventBinder
        binder?.unBindEvent()
    }
}
