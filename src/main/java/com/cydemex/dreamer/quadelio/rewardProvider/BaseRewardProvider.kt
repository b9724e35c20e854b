/*
 * Gives reward providers a shared lifecycle: it keeps the reward list view passed to
 * addReWardView, binds bus events in onCreate, and in onDestroy unbinds them, releases the view
 * and drops it. While bound, each BasicUserInfoEvent calls the subclass's processRewardUser with
 * its default false argument.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.util.log.Logger
import com.garvato.core.user.UserInfo
import com.cydemex.dreamer.quadelio.rewardProvider.QuadeLioState
import services.ServiceLocator
import userinfoevents.BasicUserInfoEvent

abstract class BaseRewardProvider : BubbleCallback, EventCompat {
    companion object {
    }
    private var rewardView: MicRewardListView? = null
    private var eventBinder: EventBinder? = null

    protected fun getUserDisplayName(u: UserInfo): String {
        // Returns what getAvatarUrlOrDefault gives for the user, or an empty string when the model
        // instance is null.
        return LovePluginModel.getInstance()?.getAvatarUrlOrDefault(u) ?: ""
    }

    protected fun getRewardView(): MicRewardListView? {
        return rewardView
    }

    protected fun isSpecialGiftSelected(): Boolean {
        // A null anywhere in the chain makes the left side null and the result false; it is true
        // only when the id as Int equals 20069.
        return ServiceLocator.get(QuadeLioState::class.java)?.selectedGift?.giftInfo?.id?.toInt() == 20069
    }

    override fun addReWardView(view: MicRewardListView?) {
        Logger.debug("BussBaseReward", "addReWardView")
        rewardView = view
    }

    // 是否存在该用户
    override fun isUserInReWardList(uid: Long): Boolean {
        // A null view or null list gives false; otherwise the result is true when any entry's uid
        // matches.
        val rewardViewTemp = rewardView
        val allRewardListInfo = rewardViewTemp?.getAllRewardListInfo()
        if (allRewardListInfo != null &&
                allRewardListInfo.map { it.uid }.contains(uid)) {
            return true
        }

        return false
    }

    override fun onCreate() {
        Logger.debug("BussBaseReward", "BussBaseReward")
        onEventBind()
    }

    override fun onDestroy() {
        Logger.debug("BussBaseReward", "onDestroy")
        // Events are unbound before the view is released and cleared, and once cleared,
        // isUserInReWardList returns false.
        onEventUnBind()
        rewardView?.release()
        rewardView = null
    }

    override open fun onEventBind() {
        // The binder is created once and reused on later binds.
        if (null == eventBinder) {
            eventBinder = RewardEventSubscriber()
        }
        eventBinder?.bindEvent(this)
    }

    override open fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    abstract fun processRewardUser(selected:Boolean = false)

    @BusEvent
    fun onRequestBasicUserInfo(arg: BasicUserInfoEvent) {
        processRewardUser()
    }
}
