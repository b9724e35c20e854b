/*
 * Exposes one lazily created NewGridVideoRewardProvider as the shared RewardProviderView for the
 * grid video play type.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

/**
 * 宫格视频玩法的奖励提供者（单例）
 */
class NewGridVideoRewardProvider private constructor() : NewBaseRewardProvider(){

    companion object{
        /**
         * The synchronized lazy block builds the instance and logs "init" once, on first access.
         */
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Logger.info("NewGridVideoRewardProvider", "init")
            NewGridVideoRewardProvider()
        }
    }

}
