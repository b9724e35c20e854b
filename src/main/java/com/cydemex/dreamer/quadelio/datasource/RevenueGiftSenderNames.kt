package com.cydemex.dreamer.quadelio.datasource

import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

// The gift sender reads the broadcast under these names.

internal val GiftNormalReceiveBroadInfo.isLoveDragonSend: Boolean
    get() = isLoveDragonSend()

/** The panel, its providers and the game SDK reach the data source as RevenueGiftDataFetcher.instance. */
val RevenueGiftDataFetcher.instance: RevenueGiftDataFetcher
    get() = this
