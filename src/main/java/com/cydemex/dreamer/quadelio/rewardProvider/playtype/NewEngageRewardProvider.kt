/*
 * Provides the engage play type's lazily created singleton RewardProviderView, and every override
 * here passes its call unchanged to NewBaseRewardProvider.INSTANCE. baseProvider is set during
 * construction, so first access to this INSTANCE also builds the shared base provider if it does
 * not exist yet.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

/**
 * Pure delegate to the shared NewBaseRewardProvider instance. Lifecycle calls and the attached
 * view therefore reach the same object that NewMidaTiaRewardProvider uses.
 */
class NewEngageRewardProvider private constructor(): RewardProviderView {
    companion object {
        /**
         * The lock lets this block run only once, so "init" is logged a single time even if
         * several threads race on first access.
         */
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Logger.info("NewEngageRewardProvider", "init")
            NewEngageRewardProvider()
        }
    }

    override fun onResume() {
        baseProvider.onResume()
    }

    private val baseProvider:RewardProviderView= NewBaseRewardProvider.INSTANCE
    private val TAG="NewEngageRewardProvider"

    override fun onCreate() {
        baseProvider.onCreate()
    }

    override fun onDestroy() {
        baseProvider.onDestroy()
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        baseProvider.onSelectedGift(info)
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        return baseProvider.queryTargetSeatNameByUid(uid)
    }

    override fun isUserInReWardList(uid: Long): Boolean {
        return baseProvider.isUserInReWardList(uid)
    }

    override fun queryTargetCompereByUid(uid: Long): Long {
        return baseProvider.queryTargetCompereByUid(uid)
    }
    override fun querySeatItemIndexByUid(uid: Long): Int {
        return baseProvider.querySeatItemIndexByUid(uid)
    }

    /**
     * The view is stored on the shared base instance, which also serves NewMidaTiaRewardProvider.
     */
    override fun addReWardView(rewardListView: MicRewardListView?) {
        baseProvider.addReWardView(rewardListView)
    }
}
