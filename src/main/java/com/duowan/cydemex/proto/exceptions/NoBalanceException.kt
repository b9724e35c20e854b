/*
 * Gift error for a lacking balance, keeping the response code and message.
 */
package com.duowan.cydemex.proto.exceptions

class NoBalanceException(code: Int, msg: String) : GiftException(code, msg)
