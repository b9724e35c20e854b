/*
 * Serializable wrapper around one optional WeekGift. Its toString embeds that object's own
 * toString, or null.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class WeekGiftType : Serializable {
    val weekGifts: WeekGift? = null

    override fun toString(): String = "WeekGiftType:{weekGifts:$weekGifts}"
}
