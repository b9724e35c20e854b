/*
 * Serializable extra prop settings: the maximum prop count, the prop IDs whose broadcast tips are
 * hidden, and a week-gift grouping.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class PropInfosExpand : Serializable {
    val maxPropsNum: Int = 0
    val hideAppBroadcastAllSidTipsProps: List<Int>? = null
    val giftType: WeekGiftType? = null
}
