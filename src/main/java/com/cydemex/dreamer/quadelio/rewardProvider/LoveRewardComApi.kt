/*
 * Manages the gift panel's reward list for the love play types. getView builds the list view and
 * gets a reward provider from the factory, which then receives gift selections and lifecycle
 * calls. attach binds this object to the event bus and resumes the provider; detach unbinds,
 * destroys the provider and clears the one-mic listener. When the play type changes, the provider
 * is destroyed and a fresh one is fetched and wired to the same list view. It also decides for
 * each selected gift whether the all-mic option is offered, and hides that option while an open
 * game runs.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import android.annotation.SuppressLint
import quadelio.QuadeLioGuide
import services.ServiceLocator
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.data.GiftShowWrapper
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.solvario.giftlib.uiwrapper.GiftWrapperBase
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.util.log.Logger
import com.duowan.cydemex.playmodel.SubSidPair
import app.game.model.OpenGameLoadEvent

/**
 * 恋爱面板管理类
 */
class LoveRewardComApi : GiftWrapperBase(), EventCompat {

    /**
     * Set in getView and replaced on a play type change; while it is null, attach, detach and gift
     * selection reach no provider.
     */
    private var presenter: RewardProviderView? = null
    private var eventBinder: EventBinder? = null

    /**
     * All-mic applies only on the Gift, Package and Union tabs, and only if the gift id is a whole
     * entry of the comma-separated allMicPropIds. Example: with "5,12" a gift of id 12 matches,
     * but id 1 does not.
     */
    private fun isSupportAllMic(giftInfo: GiftShowInfo) : Boolean {
        return when (ServiceLocator.get(QuadeLioGuide::class.java)?.currentTab) {
            GiftTabEnum.Gift,
            GiftTabEnum.Package,
            GiftTabEnum.Union -> {
                DartsApi.getDartsNullable(GiftShowWrapper::class.java)?.allMicPropIds?.let { allMicPropIds ->
                    val idList = with(allMicPropIds) {
                        runCatching { split(",") }.getOrDefault(listOf())
                    }
                    return idList.contains("${giftInfo.id}")
                }
                // Reached when the wrapper or its id list is null.
                false
            }
            else -> false
        }
    }

    private fun onRegisterListener() {
        // Registered again each time a provider is wired; detach sets it back to null.
        GiftLibWrapper.setOneMicCanSelectListener(object : MicRewardListener() {
            override fun onOneMicCanSelect(): Boolean {
                return false
            }
        })
    }

    override fun attach(
        context: Context?,
        firstView: View?,
        secondView: View?,
        fragmentManager: FragmentManager
    ) {
        super.attach(context, firstView, secondView, fragmentManager)
        onEventBind()
        presenter?.onResume()
    }

    override fun detach() {
        super.detach()
        onEventUnBind()
        presenter?.onDestroy()
        GiftLibWrapper.setOneMicCanSelectListener(null)
    }

    override fun getView(context: Context?): View? {
        if (context != null) {
            // The callback forwards the all-mic click state to the guide, and the all-mic view
            // starts hidden while an open game is visible.
            setListView(LoveMicRewardListView(context, callback = {
                ServiceLocator.get(QuadeLioGuide::class.java).setClickAllMic(it)
            }))
            getListView()?.setAllMicViewVisible(OpenGameService.openGameVisible.not())
        }

        // presenter
        presenter = RewardProviderFactory.getRewardProvider()
        presenter?.onCreate()
        presenter?.addReWardView(getListView())
        onRegisterListener()
        return getListView()
    }

    override fun onSelectedGift(giftInfo: GiftShowInfo) {
        presenter?.onSelectedGift(giftInfo)
        // The provider hears of the gift before the all-mic support flag is recomputed and pushed
        // to the gift library.
        val isSupportAllMic = isSupportAllMic(giftInfo)
        Logger.debug(logTag, "onSelectedGift() called with: info.id = ${giftInfo.id} , info.name = ${giftInfo.name} isSupportAllMic :$isSupportAllMic")
        GiftLibWrapper.setSupportAllMic(isSupportAllMic)
    }

    @BusEvent
    fun OnOpenGameLoadEvent(event: OpenGameLoadEvent) {
        // Hides the all-mic view once the open game has started, and shows it otherwise.
        getListView()?.setAllMicViewVisible(event.started.not())
    }

    @BusEvent
    fun onReceivePlayTypeChanged(arg: SubSidPair) {
        // When both values of the pair are equal, nothing is rebuilt and the current provider is
        // kept.
        if (arg.first != arg.second) {
            // The old provider is destroyed before its replacement is created, and the replacement
            // is resumed right away instead of waiting for the next attach.
            presenter?.onDestroy()
            // reset
            presenter = RewardProviderFactory.getRewardProvider()
            presenter?.onCreate()
            presenter?.addReWardView(getListView())
            onRegisterListener()
            presenter?.onResume()
        }
    }

    fun getMicListView(): MicRewardListView? {
        return getListView()
    }

    @SuppressLint("MemberVisibilityCanBePrivate")
    override fun onEventBind() {
        if (eventBinder == null) {
            // Created once and reused across attach and detach cycles.
            eventBinder = RewardProviderPluginProxy()
        }
        eventBinder?.bindEvent(this)
    }

    @SuppressLint("MemberVisibilityCanBePrivate")
    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

}
