package com.cydemex.dreamer.quadelio.datasource

import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.hiidostatistic.MetricFactory

// The gift sender reads the broadcast and the metric factory under these names.

internal val GiftNormalReceiveBroadInfo.isLoveDragonSend: Boolean
    get() = isLoveDragonSend()

internal fun MetricFactory.Companion.getInstanceLazy(): MetricFactory = getInstance()

internal val RevenueGiftDataFetcher.instance: RevenueGiftDataFetcher
    get() = this
