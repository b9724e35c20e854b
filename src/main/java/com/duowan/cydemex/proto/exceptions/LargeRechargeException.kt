/*
 * Gift error for a large recharge, keeping the response code and message.
 */
package com.duowan.cydemex.proto.exceptions

class LargeRechargeException(code: Int, msg: String) : GiftException(code, msg)
