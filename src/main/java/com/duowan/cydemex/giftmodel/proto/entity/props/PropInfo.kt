/*
 * Serializable description of one prop: its identity, name, pricing list, pricing type and display
 * flags.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class PropInfo : Serializable {
    val appId: Int = 0
    val desc: GiftDesc? = null
    val name: String? = null   // "月末服务改版"
    val pricingList: List<GiftPriceInfo>? = null   //实际定价列表
    val propsId: Int = 0      //礼物ID
    val type: Int = 0         //定价类型 0:有效期活动，否则永久型
    /**
     * Visibility and usability are strings rather than Booleans. visible defaults to "true" and
     * usable to null.
     */
    val visible: String? = "true"       //是否显示
    val usable: String? = null      //是否可用，true:可用，不填表示不可用
}
