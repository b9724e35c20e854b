/*
 * Holds one gift combo's state: current hits, whole-channel broadcast thresholds, next hits and
 * broadcast type. isFinishCombo is text that defaults to "false", not a Boolean.
 */
package com.duowan.cydemex.giftmodel.proto.entity

import android.support.annotation.Keep

@Keep
class ComboInfo constructor(
        val comboHits: Int = 0, // 当前accid在 此channelId和propsId下的正在进行中的的连击次
        val needComboHitsToBroadcastAllSid: Int = 0, //判断满足继续连击的条件
        val needVirtPriceSumToBroadcastAllSid: Int = 0, // 判断满足继续连击的条件 ,价格限制 单位金币
        val isFinishCombo: String? = "false", // true表示某个连击结束或者过期了， false表示连击依然进行中
        val nextComboHits: Int = 0,
        val nextBroadcastType: Int = 0 // 下一次连击有哪些属性可以发广播
)
