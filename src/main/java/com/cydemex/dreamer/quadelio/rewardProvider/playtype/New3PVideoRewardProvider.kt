/*
 * Exposes a lazily created single provider whose behaviour comes wholly from
 * NewBaseRewardProvider; the private constructor leaves INSTANCE as the only way in.
 */
package com.cydemex.dreamer.quadelio.rewardProvider.playtype

import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.quadelio.rewardProvider.RewardProviderView

internal class New3PVideoRewardProvider private constructor(): NewBaseRewardProvider() {
    companion object {
        val INSTANCE: RewardProviderView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Logger.info("New3PVideoRewardProvider", "init")
            New3PVideoRewardProvider()
        }
    }
}
