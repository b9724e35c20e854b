/*
 * Shrink-protected anchor contract reply. anchorUid and the contract SIDs are mutable, while
 * sequence, result and message stay read-only.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

@Keep
class InnerGetAnchorContractResponse {
    val seq: Long = 0          //序列号
    val result: Int = 0    // 0成功，其他失败
    val message: String? = ""  /////msg
    var anchorUid: Long = 0
    var contractSid: Long = 0
    var contractAsid: Long = 0
}
