/*
 * Chooses the reward provider for the current play type from the engagement model's activity id.
 * Any id not listed falls back to the engagement provider.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.AllaDorRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.EngageRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.New3PVideoRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewEngageRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewMidaTiaRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewEvdaNexRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.SingleVideoRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.MidaTiaRewardProvider

object RewardProviderFactory {
    fun getRewardProvider(): RewardProviderView {
        // The engagement model must be registered, because a null result makes the non-null
        // assertion throw a NullPointerException.
        val engagementModel = LoveModelManager.getModel2(LoveEngagementModel::class.java)!!
        val activityId = engagementModel.activityId
        // Example: activity id 26 selects NewMidaTiaRewardProvider, while 3 or 0 falls to the
        // default branch.
        return when(activityId) {
            2 -> {
                MidaTiaRewardProvider.getInstanceLazy()
            }
            7 -> {
                AllaDorRewardProvider.getInstanceLazy()
            }
            24 -> SingleVideoRewardProvider.getInstanceLazy()
            25 -> NewEngageRewardProvider.getInstanceLazy()
            26 -> NewMidaTiaRewardProvider.getInstanceLazy()
            27 -> NewEvdaNexRewardProvider.getInstanceLazy()
            28 -> New3PVideoRewardProvider.getInstanceLazy()
            else -> {
                EngageRewardProvider.getInstanceLazy()
            }
        }
    }
}
