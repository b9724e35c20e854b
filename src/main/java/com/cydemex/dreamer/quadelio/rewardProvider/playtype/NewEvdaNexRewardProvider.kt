/*
 * New video PK rewards are handled entirely by NewBaseRewardProvider.instance. Every lifecycle
 * call, seat and host lookup, reward-list view registration and gift selection is passed straight
 * through, so this class adds no behaviour or state beyond the delegate reference.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListView
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

/**
 * 新视频PK的打赏，全部委托给 NewBaseRewardProvider 处理
 */
class NewEvdaNexRewardProvider private constructor() : RewardProviderView {

    /**
     * Captured when the singleton is first built, so all forwarded calls then reach that one
     * delegate.
     */
    private val delegate = NewBaseRewardProvider.instance;
    private val tag = "NewEvdaNexRewardProvider"

    companion object {
        val instance: RewardProviderView
            get() = instanceLazy.value
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Logged only once, on the first read of instance, because the lazy block runs a
            // single time.
            Logger.i("NewEvdaNexRewardProvider", "init")
            NewEvdaNexRewardProvider()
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

    /**
     * A null view is passed through unchanged, and the delegate decides what it means.
     */
    override fun addReWardView(view: MicRewardListView?) {
        delegate.addReWardView(view)
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        delegate.onSelectedGift(info)
    }


}
