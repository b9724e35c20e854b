package com.cydemex.dreamer.quadelio

import com.cydemex.mobile.gift.process.sender.GiftSender
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher

// The gift panel reads the sender and the tab position under these names.

internal val GiftSender.instance: GiftSender
    get() = this

internal val GiftTabEnum.index: Int
    get() = getIndex()
