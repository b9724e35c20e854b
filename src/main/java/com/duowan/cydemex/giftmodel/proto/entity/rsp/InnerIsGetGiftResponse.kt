/*
 * Shrink-protected reply listing prop items with their claimed state. message and result are var,
 * so callers may change them, unlike propsList and seq.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

import com.duowan.cydemex.giftmodel.proto.entity.props.PropItem

/**
 * 获取亲密值奖励是否领取
 */
@Keep
class InnerIsGetGiftResponse {
    val propsList: List<PropItem>? = null       // 礼物Id列表
    val seq: Long = 0L         //序列号
    var message: String? = ""  /////msg
    var result: Int = 0     // 0成功，其他失败
}
