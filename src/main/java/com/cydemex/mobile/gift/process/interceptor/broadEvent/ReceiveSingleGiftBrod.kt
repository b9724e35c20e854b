package com.cydemex.mobile.gift.process.interceptor.broadEvent

import com.cydemex.mobile.gift.model.data.UsedMultipleMessage
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import gift.torlatec.queue.GiftAllServiceBroadcast
import tv.athena.gift.core.giftapi.bean.GiftBroInfo
import tv.athena.gift.core.giftapi.bean.MultiGiftInfo

/**
 * A gift broadcast received in the room: a single gift (normalBroadNormal and giftBroInfo), a gift
 * sent to all mics (allMicBro and multiGiftInfo) or an all-service broadcast (giftAllServiceBrod).
 * Posted on the plugin bus and run through the receive interceptor chain.
 */
data class ReceiveSingleGiftBrod(
    val normalBroadNormal: GiftNormalReceiveBroadInfo? = null,
    val giftBroInfo: GiftBroInfo? = null,
    val allMicBro: UsedMultipleMessage? = null,
    val multiGiftInfo: MultiGiftInfo? = null,
    val giftAllServiceBrod: GiftAllServiceBroadcast? = null
) : BaseReceiveGiftRequest()
