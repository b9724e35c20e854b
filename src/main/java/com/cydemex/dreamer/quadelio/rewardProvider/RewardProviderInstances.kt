/*
 * Gives each of the eight play types' reward provider companions a getInstanceLazy() that returns
 * the object its class already holds, typed as RewardProviderView. With this, the factory can ask
 * every provider the same way. No function builds a provider; each one only reads a property. The
 * providers spell that property differently, as instance or INSTANCE.
 */
package com.cydemex.dreamer.quadelio.rewardProvider

import com.cydemex.dreamer.quadelio.rewardProvider.playtype.AllaDorRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.EngageRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.MidaTiaRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.New3PVideoRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewEngageRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewEvdaNexRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.NewMidaTiaRewardProvider
import com.cydemex.dreamer.quadelio.rewardProvider.playtype.SingleVideoRewardProvider

// The factory asks each play type's provider for its single instance as getInstanceLazy().

internal fun MidaTiaRewardProvider.Companion.getInstanceLazy(): RewardProviderView = MidaTiaRewardProvider.instance

/**
 * This one reads INSTANCE, while MidaTiaRewardProvider above reads instance. Each line has to use
 * the spelling its own provider declares.
 */
internal fun AllaDorRewardProvider.Companion.getInstanceLazy(): RewardProviderView = AllaDorRewardProvider.INSTANCE

internal fun SingleVideoRewardProvider.Companion.getInstanceLazy(): RewardProviderView = SingleVideoRewardProvider.instance

internal fun NewEngageRewardProvider.Companion.getInstanceLazy(): RewardProviderView = NewEngageRewardProvider.INSTANCE

internal fun NewMidaTiaRewardProvider.Companion.getInstanceLazy(): RewardProviderView = NewMidaTiaRewardProvider.INSTANCE

internal fun NewEvdaNexRewardProvider.Companion.getInstanceLazy(): RewardProviderView = NewEvdaNexRewardProvider.instance

internal fun New3PVideoRewardProvider.Companion.getInstanceLazy(): RewardProviderView = New3PVideoRewardProvider.INSTANCE

internal fun EngageRewardProvider.Companion.getInstanceLazy(): RewardProviderView = EngageRewardProvider.INSTANCE
