/*
 * Record of one granted prop: its ID, count, claimed flag, sequence number and two timestamps.
 * Unlike most prop classes here, it is not Serializable.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

@Keep
class PropItem {
    val propsId: Int = 0        // 礼物id
    val propCnt: Int = 0         // 礼物个数
    val hasGet: Boolean = false       // 是否领取
    val seq: Long = 0         // 序列号
    val time: Long = 0          // skyeye推过来的赠送的时间，非本客户端的时间
    val getTime: Long = 0
}
