/*
 * Hosts the love-room gift panel on top of QuadeLioComponentWrapper: it supplies the component
 * list, the item view factory and the ROOM_LOVE room type, and it acts as the GraffitiTabHost for
 * graffiti uploads. onCreateView sets up the tab data, revenue and confession receiving before the
 * base view is built. onViewCreatedInited then adds the send-result delegate, GiftSender and the
 * seal-gift listener, and onDestroyView tears all of these down. Open and close requests arrive
 * through handlers bound by CydaRixEventProxy, and each one ends in showPanel or hidePanel with
 * its own report code. Graffiti uploads run through an RxJava chain whose outcome goes back on the
 * caller's SingleEmitter.
 */
package com.cydemex.dreamer.quadelio

import com.cydemex.dreamer.quadelio.datasource.instance
import graffiti.UpLoadSvga2Params
import graffiti.UpLoadSvga2Result

import giftcomponent.CameraService
import giftcomponent.QuadeLioInteractApi
import giftcomponent.HideGiftComboEvent

import channel.ChannelSessionApi
import channel.SealGiftStateListener

import channelevent.ChannelComponentsGiftBtnClickEvent

import app.dreamer.impl.LoveFlavorApi
import app.love.CydeMexToastUtil as LoveToastUtil

import giftevent.ShowGiftPanelEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.DefaultQuadeLioBannerApi
import com.solvario.giftlib.uiwrapper.DefaultQuadeLioTabComApi
import com.solvario.giftlib.uiwrapper.DefaultQuadeLioTabExpireBarComApi
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.solvario.giftlib.uiwrapper.QuadeLioComponent.Companion.FROM
import com.solvario.giftlib.uiwrapper.QuadeLioComponentConfig
import com.solvario.giftlib.uiwrapper.QuadeLioComponentWrapper
import com.solvario.giftlib.uiwrapper.holder.QuadeLioItemViewHolderFactory
import com.solvario.gifttab.graffititab.GraffitiTabApi
import com.solvario.gifttab.graffititab.GraffitiTabHost
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.model.FtsGraffitiSecurityRepairModel
import com.google.gson.JsonObject
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.fennero.core.api.IConfessionReceiver
import com.yy.mobile.plugin.fennero.core.reven.RevenueManager
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.dreamer.quadelio.api.CydaRixBottomApi
import com.cydemex.dreamer.quadelio.bottom.GiftSendResultCallback
import com.cydemex.dreamer.quadelio.bottom.GiftSendResultDelegate
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataSender
import com.cydemex.dreamer.quadelio.rewardProvider.LoveRewardComApi
import com.cydemex.mobile.gift.OpenQuadeLioEvent
import com.cydemex.mobile.gift.process.sender.GiftSender
import love.gift.panel.CydaRixItemViewHolderFactory
import seal.SealPluginModel

import inject.svga.convertToMyMovieParams
import inject.svga.convertToMySpriteEntityList

import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CydaRixComponentWrapper : QuadeLioComponentWrapper(), GraffitiTabHost {
    private val tag: String = "CydaRixComponentWrapper"
    /**
     * This is lateinit and only assigned in onCreateView, so reading it earlier, as
     * createComponentConfig does, throws UninitializedPropertyAccessException.
     */
    private lateinit var tabModel: LovePanelTabDataProvider
    /**
     * Stays null when the fragment had no activity at init time, so every use goes through a safe
     * call.
     */
    private var sendResultDelegate: GiftSendResultDelegate? = null
    /**
     * Created and started in onCreateView and stopped in onDestroyView.
     */
    private var giftCache: LovePanelTabGameDataProvider? = null

    /**
     * Built lazily on the first bind and reused for later bind and unbind cycles.
     */
    private var eventBinder: EventBinder? = null

    /**
     * The guide component is optional: it is added only when LoveFlavorApi resolves and returns a
     * non-null guide. GraffitiTabApi gets this wrapper as its host, so the graffiti tab asks
     * hasGraffitiTab and uploadSvgaParamsToServer here.
     */
    override fun createComponentConfig(): QuadeLioComponentConfig.Builder {
        Logger.debug(tag, "configCondition")
        return QuadeLioComponentConfig.Builder().apply {
            add(CameraService())
            add(DefaultQuadeLioBannerApi())
            add(HideGiftComboEvent())
            add(QuadeLioInteractApi())
            add(LoveRewardComApi())
            // Reads the lateinit tabModel, so this builder must only run after onCreateView has
            // assigned it.
            add(DefaultQuadeLioTabComApi(tabModel))
            add(DefaultQuadeLioTabExpireBarComApi())
            add(CydaRixBottomApi())
            val loveRoomApi = DartsApi.getDartsNullable(LoveFlavorApi::class.java)
            loveRoomApi?.getLoveRoomQuadeLioGuide()?.let {
                add(it)
            }
            add(GraffitiTabApi(this@CydaRixComponentWrapper))
        }
    }

    override fun createItemViewHolderFactory(): QuadeLioItemViewHolderFactory {
        return CydaRixItemViewHolderFactory()
    }

    override fun getRoomBizType(): RoomType = RoomType.ROOM_LOVE

    /**
     * The graffiti tab is never restored as the start tab. For example, null becomes Gift and
     * Graffiti becomes Gift, while any other tab is kept. The choice is stored through
     * setCurrentTab, and the method returns whatever getCurrentTab then reports.
     */
    override fun getTargetSelectedTab(currentTab: GiftTabEnum?): GiftTabEnum {
        var selectTabEnum = currentTab ?: GiftTabEnum.Gift
        if (selectTabEnum == GiftTabEnum.Graffiti) {
            selectTabEnum = GiftTabEnum.Gift
        }
        setCurrentTab(selectTabEnum)
        return getCurrentTab()
    }

    override fun onViewCreatedInited() {
        super.onViewCreatedInited()
        //初始化送礼结果回调
        initSendResultDelegate()
        // GiftSender is only initialised when a context is attached; onDestroyView pairs this with
        // GiftSender.instance.unInit().
        context?.let { GiftSender.instance.init(it) }
        // Registers a fresh SealGiftStateProvider on the channel session each time the view is
        // initialised.
        ChannelSessionApi.setSealGiftStateListener(SealGiftStateProvider())
    }

    /**
     * If activity is null the delegate stays null and onCreate is skipped, and onDestroyView's
     * safe call then does nothing. The callback only logs the response.
     */
    private fun initSendResultDelegate() {
        sendResultDelegate = activity?.let {
            GiftSendResultDelegate(it, dialogManager, object : GiftSendResultCallback {
                override fun onReceiveSendGiftRsp() {
                    Logger.debug(tag, "mGiftSendResultDelegate onReceiveSendGiftRsp BACK")
                }
            })
        }
        sendResultDelegate?.onCreate()
    }

    // sourceType 1: user info card, 2: old user card, otherwise the plain gift entry
    fun onChannelComponentsGiftBtnClick(args: ChannelComponentsGiftBtnClickEvent) {
        Logger.debug(tag, "onChannelComponentsGiftBtnClickEvent target:$${args.target}")
        // Any sourceType other than 1 or 2, including 0 or negative values, falls back to
        // FROM.GIFT.
        val from = when (args.sourceType) {
            1 -> FROM.FROM_USERINFOCARD
            2 -> FROM.GIFT_OLD_USERCARD
            else -> FROM.GIFT
        }
        // With no gift show info, the panel opens with giftId -1 and a null countDownStartTime on
        // the current tab; the show is reported with code "0".
        val giftShowInfo = giftShowInfo
        showPanel(target = args.target,
                tabIndex = currentTab.index,
                giftId = giftShowInfo?.id ?: -1,
                countDownStartTime = giftShowInfo?.countDownStartTime,
                from = from,
                callback = {
                    Logger.debug(tag, "showPanel CALLBACK")
                    DreamerStatReporter.reportQuadeLioShow("0")
                })
    }

    //打开礼物面板
    fun onReceiveShowQuadeLio(event: ShowGiftPanelEvent) {
        Logger.debug(tag, "onReceiveShowQuadeLioEvent called uid:${event.uid}, tab:${event.tab}, giftId:${event.giftId}")
        // The event's tab is turned into an index, and the panel opens on the event uid with an
        // empty countDownStartTime; the show is reported with code "1".
        val index = getTabIndex(event.tab)
        showPanel(target = event.uid, tabIndex = index, giftId = event.giftId, countDownStartTime = "", callback = {
            Logger.debug(tag, "showPanel callback")
            DreamerStatReporter.reportQuadeLioShow("1")
        })
    }

    fun receiveOpenQuadeLio(event: OpenQuadeLioEvent) {
        Logger.debug(tag, "receiveOpenQuadeLioEvent open:${event.getOpen()}")
        // An OpenQuadeLioEvent with open false closes the panel instead of opening it.
        if (!event.getOpen()) {
            hidePanel(null)
            return
        }
        // Opens on target 0 and the current tab, using the same giftId -1 fallback as the button
        // click; the show is reported with code "99".
        val giftShowInfo = giftShowInfo
        showPanel(target = 0,
                tabIndex = currentTab.index,
                giftId = giftShowInfo?.id ?: -1,
                countDownStartTime = giftShowInfo?.countDownStartTime,
                callback = {
                    Logger.debug(tag, "showPanel CALLBACK")
                    DreamerStatReporter.reportQuadeLioShow("99")
                })
    }

    /**
     * Returns the graffiti tab status last cached by RevenueGiftDataFetcher, not a fresh query.
     */
    override fun hasGraffitiTab(): Boolean {
        return RevenueGiftDataFetcher.instance.getLastGraffitiTabStatus()
    }

    override fun onCloseEvent() {
        Logger.debug(tag, "onCloseEvent")
        hidePanel(null)
    }

    /**
     * Revenue, data fetcher, data sender and confession receiving are all started before
     * super.onCreateView, so they are ready when the base view is built. The confession API result
     * is cast without a null check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        tabModel = LovePanelTabDataProvider()
        giftCache = LovePanelTabGameDataProvider()
        giftCache?.onCreate()
        with(RevenueManager.getInstance()) {
            doInit(RoomType.ROOM_LOVE)
        }
        RevenueGiftDataFetcher.instance.initialize()

        RevenueGiftDataSender.initialize()
        //confession
        val confession = CoreApiManager.getInstance().getApi(IConfessionReceiver::class.java) as IConfessionReceiver
        confession.startReceive()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Undoes onCreateView and onViewCreatedInited in roughly reverse order, then calls release()
     * last, after every collaborator has been shut down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(tag, "onDestroyView")
        giftCache?.onDestroy()
        val revenueManager = RevenueManager.getInstance()
        revenueManager.doUnInit(RoomType.ROOM_LOVE)
        GiftSender.instance.unInit()
        RevenueGiftDataFetcher.instance.release()
        sendResultDelegate?.onDestroy()

        //confession
        val confession = CoreApiManager.getInstance().getApi(IConfessionReceiver::class.java) as IConfessionReceiver
        confession.stopReceive()

        release()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The null check keeps one proxy across repeated onEventBind calls; onEventUnBind unbinds
        // it but keeps the instance.
        if (eventBinder == null) {
            eventBinder = CydaRixEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun updateSendBtn(enable: Boolean) {
        Logger.debug(tag, "updateSendBtn enable:$enable")
        GiftLibWrapper.setSendBtnEnabled(enable)
    }

    /**
     * The upload's success and error callbacks run on the io scheduler set by observeOn. Every
     * failure path shows a toast and signals onError on the emitter. The resulting Disposable is
     * registered with addDisposable so it can be cleared with the wrapper.
     */
    override fun uploadSvgaParamsToServer(propsId: Long, upLoadSvga2Params: UpLoadSvga2Params, emitter: SingleEmitter<UpLoadSvga2Result>) {
        val subscribe = FtsGraffitiSecurityRepairModel.getInstance()?.uploadSvga2Paramas(
                upLoadSvga2Params.key,
                convertToMyMovieParams(upLoadSvga2Params.movieParams),
                convertToMySpriteEntityList(upLoadSvga2Params.spriteEntities),
                propsId,
                System.currentTimeMillis())
                ?.observeOn(Schedulers.io())
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Logger.info(tag, "UpLoadSvga2Result success ：%s",
                            if (it != null) {
                                it.toString()
                            } else {
                                null
                            })
                    // A null result, a missing header or a non-zero header code all count as
                    // failure, even though the stream itself succeeded.
                    if (it == null || it.header == null || it.header.code != 0) {
                        showSendGraffitiFail(propsId, null)
                        emitter.onError(IllegalStateException("UpLoadSvga2Result failed"))
                    } else {
                        //这里是两个参数，没有第三个参数
                        val jsonObject = JsonObject()
                        // For example, seqId 42 with 3 sprite entities emits
                        // {"SeqId":42,"Amount":3} as the result string.
                        jsonObject.addProperty("SeqId", it.seqId)
                        jsonObject.addProperty("Amount", upLoadSvga2Params.spriteEntities.size)
                        emitter.onSuccess(UpLoadSvga2Result(jsonObject.toString()))
                    }
                }, {
                    Logger.error(tag, "UpLoadSvga2Result is cause throwable", it)
                    showSendGraffitiFail(propsId, null)
                    emitter.onError(it)
                })
        if (subscribe != null) {
            addDisposable(subscribe)
        }
    }

    /**
     * A null or empty msg falls back to the built-in failure text; propsId is not used in the
     * message.
     */
    private fun showSendGraffitiFail(propsId: Long, msg: String?) {
        // The upload answer is handled on an io thread; a toast needs the main thread.
        AndroidSchedulers.mainThread().scheduleDirect {
            LoveToastUtil.showInfo(
                    if (msg?.isNotEmpty() == true) {
                        msg
                    } else {
                        "赠送涂鸦礼物失败"
                    }
            )
        }
    }

    /**
     * Looks up the props item by id in SealPluginModel's table. The first value tells whether the
     * id is known there, and the second whether its type equals 6: an unknown id gives (false,
     * false), type 6 gives (true, true), and any other type gives (true, false).
     */
    class SealGiftStateProvider : SealGiftStateListener {
        override fun isSealGift(propsId: Int): Pair<Boolean, Boolean> {
            val propsItem = SealPluginModel.getInstance()?.getPropsById()?.get(propsId)
            return if (propsItem != null) {
                if (propsItem.type == 6) Pair(true, true) else Pair(true, false)
            } else {
                Pair(false, false)
            }
        }
    }
}
