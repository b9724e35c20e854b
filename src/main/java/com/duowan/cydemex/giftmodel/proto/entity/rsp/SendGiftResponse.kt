/*
 * Send-gift reply; the repository also builds one locally when it rejects a request's arguments.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

class SendGiftResponse(
        val seq: Long = 0L,
        val result: Int = 0,
        val message: String? = "",
        val propsId: Long = 0L) {
}
