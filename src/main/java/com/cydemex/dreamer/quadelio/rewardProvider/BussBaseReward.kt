/*
 * Shared base for the reward providers. It holds the reward list view passed to addReWardView,
 * binds itself to the event bus while alive, and sends every refresh request to
 * processRewardUser2, which subclasses override to redraw. onCreate binds events. onDestroy
 * unbinds them, releases the view and drops the reference, so the view must be added again after
 * any later onCreate. A RequestBasicUserInfoEvent triggers the same redraw as refreshRewardUser
 * and refreshRewardList.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import android.annotation.SuppressLint
import quadelio.QuadeLioGuide
import services.ServiceLocator
import app.user.event.RequestBasicUserInfoEvent
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.util.log.Logger
import com.garvato.core.user.UserInfo

abstract class BussBaseReward : RewardProviderView, EventCompat {
    @JvmField protected var rewardListView: MicRewardListView? = null
    /**
     * Created on the first bind and kept afterwards, so later binds reuse the same proxy.
     */
    private  var eventBinder: EventBinder? = null

    protected fun getAvatarUrl(info: UserInfo): String {
        // Gives an empty string when the plugin model or its lookup yields null.
        return CydeMexPluginModel.getInstance()?.getAvatarUrlByUserInfo(info) ?: ""
    }

    protected fun getRewardListView(): MicRewardListView? {
        return rewardListView
    }

    protected fun isSelectedHouSaiLei(): Boolean {
        // A missing guide, gift, show info or id counts as 0, so this is true only when the
        // selected gift's id is exactly 20069.
        return (ServiceLocator.get(QuadeLioGuide::class.java)?.selectedGift?.giftShowInfo?.id
            ?: 0).toInt() == 20069
    }

    override fun addReWardView(view: MicRewardListView?) {
        Logger.debug("BussBaseReward", "addReWardView")
        this.rewardListView = view
    }

    override fun onCreate() {
        Logger.debug("BussBaseReward", "BussBaseReward")
        onEventBind()
    }

    override fun onDestroy() {
        Logger.debug("BussBaseReward", "onDestroy")
        onEventUnBind()
        rewardListView?.release()
        rewardListView = null
    }

    @SuppressLint("MemberVisibilityCanBePrivate")
    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = BasicUserInfoEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    @SuppressLint("MemberVisibilityCanBePrivate")
    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    /**
     * The default false is passed straight through as isAllReward, so both refresh methods and the
     * event handler redraw with false.
     */
    open fun processRewardUser(showList: Boolean = false) = processRewardUser2(showList)

    /** The name some play types give the redraw; the default one draws nothing. */
    open fun processRewardUser2(isAllReward: Boolean = false) {}

    fun refreshRewardUser() = processRewardUser()

    fun refreshRewardList() = processRewardUser()

    @BusEvent
    fun onRequestBasicUserInfo(event: RequestBasicUserInfoEvent) {
        processRewardUser()
    }

    override fun isUserInReWardList(uid: Long): Boolean {
        // False when no view is attached; otherwise the ids of all entries are mapped and searched
        // linearly.
        return rewardListView?.allRewardListInfo?.map { it.userId }?.contains(uid) ?: false
    }

    companion object {

    }
}
