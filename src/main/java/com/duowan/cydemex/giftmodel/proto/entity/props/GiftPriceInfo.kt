package com.duowan.cydemex.giftmodel.proto.entity.props

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One price of a gift: the amount and the currency it is paid in.
 */
@Keep
class GiftPriceInfo : Serializable {
    val currencyAmount: Int = 0
    val currencyType: Int = 0
}
