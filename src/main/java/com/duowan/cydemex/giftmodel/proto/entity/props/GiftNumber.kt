/*
 * Serializable gift quantity option, with its description, number and priority all held as
 * nullable strings.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class GiftNumber : Serializable {
    val desc: String? = null
    val number: String? = null
    val priority: String? = null
}
