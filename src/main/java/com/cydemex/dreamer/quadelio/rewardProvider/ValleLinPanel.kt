/*
 * Hosts the reward list view in the gift panel and ties it to a BubbleCallback from
 * RewardProviderFactory. createView builds the view, then calls the provider's onCreate and
 * addReWardView and registers the all-mic callback. onAttach binds bus events and resumes the
 * provider, and onDestroy unbinds them, destroys the provider and clears the global all-mic
 * callback. When the game type changes, the provider is replaced by repeating the same sequence.
 * Gift selections go to the provider and decide whether GiftUiWrapper offers the all-mic option.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.data.RewardGuestProvider
import com.solvario.giftlib.uiwrapper.QuadeLioBase
import com.solvario.giftlib.uiwrapper.GiftUiWrapper
import com.duowan.cydemex.playmodel.GameTypeNotify
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.rewardProvider.QuadeLioState
import services.ServiceLocator
import playevents.AllMicEvent

class ValleLinPanel : QuadeLioBase(), EventCompat {

    private var provider: BubbleCallback? = null
    private var eventBinder:EventBinder? = null

    override fun onAttach(activity: Activity?, rootView: View?, messageContainer: View?, fragmentManager: FragmentManager):Unit {
        super.onAttach(activity, rootView, messageContainer, fragmentManager)
        onEventBind()
        provider?.onResume()
    }

    override fun onDestroy(): Unit {
        super.onDestroy()
        onEventUnBind()
        provider?.onDestroy()
        GiftUiWrapper.setAllMicCallback(null)
    }

    fun createView(activity: Activity?): View? {
        activity?.let {
            // The callback stores whether the all-mic option was clicked in QuadeLioState.
            val view = LoveMicRewardListView(it) {
                ServiceLocator.get(QuadeLioState::class.java).setClickAllMic(it)
            }
            rewardView = view
            val isOpenGame = OpenGameService.openGameVisible
            // The all-mic option is hidden while an open game is visible.
            rewardView?.setAllMicViewVisible(!isOpenGame)
        }

        provider = RewardProviderFactory.getRewardProvider()

        // With no provider, the view is returned without a provider or all-mic callback attached.
        if (null!= provider) {
            provider?.onCreate()
            provider?.addReWardView(rewardView)
            registerAllMicCallback()
        }
        return rewardView
    }

    fun onGiftSelected(info: GiftShowInfo) {
        provider?.onSelectedGift(info)
        val isSupportAllMic = isAllMicGift(info)
        Logger.debug(panelName, "onSelectedGift() called with: info.id = ${info.id} , info.name = ${info.name}"
                +" isSupportAllMic :$isSupportAllMic")
        GiftUiWrapper.setSupportAllMic(isSupportAllMic)
    }

    @BusEvent
    fun handleAllMicEvent(event: AllMicEvent) {
        // Clicking all-mic hides the option, and it shows again when the event reports it
        // unclicked.
        rewardView?.setAllMicViewVisible(!event.allMicClicked)
    }

    @BusEvent
    fun onPlayModelChanged(arg: GameTypeNotify) {
        // A notify with an unchanged type keeps the current provider. Otherwise the old provider
        // is destroyed first, which unbinds its events, and the new one gets the same view.
        if (arg.currentType != arg.previousType) {
            provider?.onDestroy()
            provider = RewardProviderFactory.getRewardProvider()
            provider?.onCreate()
            provider?.addReWardView(rewardView)
            registerAllMicCallback()
            provider?.onResume()
        }
    }

    fun getMicListView(): MicRewardListView? {
        return rewardView
    }

    private fun  isAllMicGift(info: GiftShowInfo): Boolean {
        // The result is false when the state is missing, the tab is not Gift, Package or Union,
        // RewardGuestProvider is missing, or the id list is null.
        val currentTab = ServiceLocator.get(QuadeLioState::class.java)?.currentTab ?: return false
         if (currentTab == GiftTabEnum.Gift ||
                 currentTab == GiftTabEnum.Package ||
                 currentTab == GiftTabEnum.Union) {
             // allMicPropIds is a comma-separated list matched by exact string. With "101,202", id
             // 202 matches, but an entry " 202" with a space would not. A split failure counts as
             // an empty list.
             return DartsApi.getDartsNullable(RewardGuestProvider::class.java)?.allMicPropIds?.let {
                 allSupportGiftId ->
                 try {
                     allSupportGiftId.split(",")
                 } catch (e: Throwable) {
                     listOf<String>()
                 }.contains(info.id.toString())  }?: false
         }
        return false
    }

    private fun registerAllMicCallback(): Unit {
        GiftUiWrapper.setAllMicCallback(AllMicCallback())
    }

    override fun onEventBind() {
        // The binder is created once, so binding again after a later onAttach reuses it.
        if (null == eventBinder) {
            eventBinder = GiftEventSubscriber()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

}
