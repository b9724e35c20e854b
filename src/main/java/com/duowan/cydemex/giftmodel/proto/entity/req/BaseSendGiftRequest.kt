/*
 * Open base for send requests, holding a props id, a count, a pay-gate order id and optional
 * expand data.
 */
package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.giftmodel.utils.JsonHelper

@Keep
open class BaseSendGiftRequest(
    val propsId: Long = 0L,
    val count: Int = 0,
    @Transient val giftExpand: GiftExpand? = null,
    val payGateOrderId: String? = "",
) {

    /**
     * Computed once at construction from giftExpand, which is transient. It is null when
     * giftExpand is null.
     */
    val expand: String? = giftExpand?.let { JsonHelper.toJson(it) }
}
