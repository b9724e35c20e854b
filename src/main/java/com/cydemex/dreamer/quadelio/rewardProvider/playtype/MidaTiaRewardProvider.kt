/*
 * Team PK rewards reuse the engagement reward logic unchanged. Each lifecycle call, seat lookup,
 * view registration and gift selection is forwarded to EngageRewardProvider.instance, and the only
 * state held here is that delegate reference, so behaviour and call order are the delegate's.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

/**
 * 组队PK的打赏，全部委托给 EngageRewardProvider 处理
 */
class MidaTiaRewardProvider private constructor() : RewardProviderView {

    /**
     * Resolved once, when this singleton is built, so every later call reaches that same delegate
     * object.
     */
    private val delegate = EngageRewardProvider.instance;

    companion object {
        val instance: RewardProviderView
            get() = instanceLazy.value

        /**
         * A SYNCHRONIZED lazy builds at most one instance even under concurrent first access; with
         * the private constructor, instance is the only way to obtain one.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MidaTiaRewardProvider()
        }
    }

    override fun onCreate() {
        delegate.onCreate()
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun querySeatItemIndexByUid(uid: Long): Int {
        return delegate.querySeatItemIndexByUid(uid)
    }

    override fun queryTargetCompereByUid(uid: Long): Long {
        return delegate.queryTargetCompereByUid(uid)
    }

    override fun queryTargetSeatNameByUid(uid: Long): String {
        return delegate.queryTargetSeatNameByUid(uid)
    }

    override fun isUserInReWardList(uid: Long): Boolean {
        return delegate.isUserInReWardList(uid)
    }

    override fun addReWardView(view: MicRewardListView?) {
        delegate.addReWardView(view)
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        delegate.onSelectedGift(info)
    }


}
