/*
 * Plain data result of a get-gift call: sequence, result code and message.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

data class GetGiftResponse(val seq: Long = 0          //序列号
                           , val result: Int = 0    // 0成功，其他失败
                           , val message: String? = ""  /////msg
)
