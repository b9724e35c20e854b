/*
 * Shrink-protected claim reply that carries only a sequence, a result code and a message, all
 * read-only.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

/**
 * 领取亲密值礼物返回
 */
@Keep
class InnerGetGiftResponse {
    val seq: Long = 0          //序列号
    val result: Int = 0    // 0成功，其他失败
    val message: String? = ""  /////msg
}
