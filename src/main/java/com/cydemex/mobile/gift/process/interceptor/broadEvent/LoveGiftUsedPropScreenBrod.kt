package com.cydemex.mobile.gift.process.interceptor.broadEvent

import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.solvario.gift.buss.bean.CCSendGiftExpand
import com.solvario.gift.buss.bean.GiftExpandParser
import tv.athena.gift.core.giftapi.bean.UsedPropScreenEvent

/**
 * Props used in a channel, as one aggregated screen line, run through the receive chain.
 * expand is the sender's extension read from the event, or null when it has none.
 */
class LoveGiftUsedPropScreenBrod(
    val appId: Int,
    val usedChannel: Long,
    val usedPropScreenEvent: UsedPropScreenEvent
) : BaseReceiveGiftRequest() {

    val expand: CCSendGiftExpand? by lazy { GiftExpandParser.parse(usedPropScreenEvent.expand) }

    override fun toString(): String = "LoveGiftUsedPropScreenBrod(appId=$appId, usedChannel=$usedChannel, event=$usedPropScreenEvent)"
}
