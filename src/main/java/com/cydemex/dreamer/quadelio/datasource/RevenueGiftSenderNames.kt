package com.cydemex.dreamer.quadelio.datasource

import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.hiidostatistic.MetricFactory

// The gift sender reads the broadcast and the metric factory under these names.

internal val GiftNormalReceiveBroadInfo.isLoveDragonSend: Boolean
    get() = isLoveDragonSend()

internal fun MetricFactory.Companion.getInstanceLazy(): MetricFactory = getInstance()

/** The panel, its providers and the game SDK reach the data source as RevenueGiftDataFetcher.instance. */
val RevenueGiftDataFetcher.instance: RevenueGiftDataFetcher
    get() = this
