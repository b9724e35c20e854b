package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

@Keep
// 首充是否有效返回
class IsPayedIn1MonthRespose {
    val seq: Long = 0          //序列号
    val result: Int = 0    // 0成功，其他失败
    val message: String? = ""  /////msg
    /**
     * Read this only when result is 0. It stays false if the field is absent.
     */
    val hasPay: Boolean = false // true : 首充在有效期
}
